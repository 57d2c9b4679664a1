/*
 * Shows the single-task list as RecyclerView rows. The list given to the constructor goes to the
 * superclass, and onCreateViewHolder inflates one item_sign row per holder. Each holder's build
 * then fills its row from one SingleTaskListDTO: the icon through the Glide helper, the title, the
 * subtitle, a points label, and button text chosen by the finish flag.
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

public class SignAdapter extends MutiRecyclerAdapter<TaskList.DataDTO.SingleTaskListDTO> {

    public SignAdapter(List<TaskList.DataDTO.SingleTaskListDTO> mList) {
        super(mList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout. Passing the parent with
        // attachToRoot false lets the row take the RecyclerView's layout params while leaving the
        // attaching to the RecyclerView.
        return new SignAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign, parent, false));

    }


    class ViewHolder extends BaseViewHolder<TaskList.DataDTO.SingleTaskListDTO> {

        @BindView(R.id.image)
        ImageView mImageView;
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.sub_title)
        TextView mSubTitle;
        @BindView(R.id.button)
        TextView mButton;
        @BindView(R.id.tv_jifen)
        TextView mTvJifen;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void build(TaskList.DataDTO.SingleTaskListDTO info, int position) {

            GlideUtil.loadPicture(info.getIcon(), mImageView);
            mTitle.setText(info.getTitle());
            mSubTitle.setText(info.getSubtitle());
            // The label is the prefix followed by the integral value; for example, integral 5
            // gives "积分+5".
            mTvJifen.setText("积分+" + info.getIntegral());
            // A finish value of exactly 1 shows "去完成", and any other value, including 0, shows
            // "已完成". Both branches set the text, so a recycled row never keeps the previous item's
            // label.
            if (info.getFinish() == 1) {
                mButton.setText("去完成");
            }else {
                mButton.setText("已完成");
            }
        }
    }
}
