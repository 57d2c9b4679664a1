/*
 * Shows the daily-task list, using the same item_sign row layout as SignAdapter. build fills the
 * icon, title, subtitle and points label and picks the button text from the finish flag, as the
 * single-task rows do. It also shows a progress count for three particular task ids and hides that
 * view for all others.
 */
package com.example.newmidou.ui.sign.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.TaskList;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

public class SignDailyAdapter extends MutiRecyclerAdapter<TaskList.DataDTO.DailyTaskListDTO> {


    public SignDailyAdapter(List<TaskList.DataDTO.DailyTaskListDTO> mList) {
        super(mList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is shared with SignAdapter, and viewType is ignored, so all daily rows
        // look alike.
        return new SignDailyAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign, parent, false));

    }

    class ViewHolder extends BaseViewHolder<TaskList.DataDTO.DailyTaskListDTO> {

        @BindView(R.id.image)
        ImageView mImageView;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.sub_title)
        TextView mSubTitle;
        @BindView(R.id.button)
        TextView mButton;

        @BindView(R.id.tv_jindu)
        TextView mTvJindu;

        @BindView(R.id.tv_jifen)
        TextView mTvJifen;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void build(TaskList.DataDTO.DailyTaskListDTO info, int position) {

            GlideUtil.loadPicture(info.getIcon(), mImageView);
            mTitle.setText(info.getTitle());
            mSubTitle.setText(info.getSubtitle());
            // only these tasks show a progress count
            if (info.getTaskId() == 8 || info.getTaskId() == 11 || info.getTaskId() == 6) {
                mTvJindu.setVisibility(View.VISIBLE);
                // Progress is the user's count over the required count; for example,
                // userFinishCount 2 and finishCount 5 give "2/5".
                mTvJindu.setText(info.getUserFinishCount() + "/" + info.getFinishCount());
            } else {
                // GONE removes the view's space as well as hiding it. Setting visibility in both
                // branches matters because a recycled holder may still be VISIBLE from an earlier
                // row.
                mTvJindu.setVisibility(View.GONE);
            }
            // The points label is the prefix followed by integral; for example, integral 10 gives
            // "积分+10".
            mTvJifen.setText("积分+" + info.getIntegral());
            // Only a finish value of 1 shows "去完成"; every other value shows "已完成". Both branches
            // overwrite the text, which keeps recycled rows correct.
            if (info.getFinish() == 1) {
                mButton.setText("去完成");
            }else {
                mButton.setText("已完成");
            }
        }
    }
}
