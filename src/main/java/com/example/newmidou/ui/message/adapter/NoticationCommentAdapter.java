/*
 * Lists comment notifications, one NotificationDto.DataDTO per row, each row inflated from
 * item_notifice_comment. A row shows the avatar, nickname, content, creation time and a picture.
 * build only writes text and images into the row's views. The code matches NoticationPariseAdapter
 * except for the row layout.
 */
package com.example.newmidou.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.notication.NotificationDto;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * 功能描述: 通知-评论
 */

public class NoticationCommentAdapter extends MutiRecyclerAdapter<NotificationDto.DataDTO> {
    private MBaseActivity mContext;
    private OnRemoveListener removeListener;
    private OnItemListener itemListener;

    public void setRemoveListener(OnRemoveListener onRemoveListener) {
        this.removeListener = onRemoveListener;
    }

    public void setItemListener(OnItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Keeps the activity so that every ViewHolder created later receives it; the list itself goes
     * to MutiRecyclerAdapter.
     */
    public NoticationCommentAdapter(MBaseActivity context, List<NotificationDto.DataDTO> list) {
        super(list);
        mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notifice_comment, parent, false);
        // Each holder gets the adapter's activity, not parent.getContext(), which is used only for
        // inflation.
        return new ViewHolder(view, mContext);
    }

    class ViewHolder extends BaseViewHolder<NotificationDto.DataDTO> {
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.check_detail_tv)
        ImageView checkDetailTv;
        private MBaseActivity activity;
        Context context;

        public ViewHolder(View itemView, MBaseActivity context) {
            super(itemView);
            // Assigns the adapter's mContext from inside the holder; it is the same activity the
            // adapter was built with. activity keeps a holder-local reference to it.
            mContext = context;
            activity = context;

        }

        @Override
        public void build(NotificationDto.DataDTO data, int position) {
            // Every view is set on each bind, so a recycled row keeps nothing from its previous
            // item. createTime is shown as the DTO returns it, without formatting.
            mTvName.setText(data.getNickname());
            mTvContent.setText(data.getContent());
            mTvTime.setText(data.getCreateTime());
            // The avatar and the picture both load through GlideUtil, with
            // R.drawable.default_image passed along with each URL.
            GlideUtil.loadPicture(data.getAvatar(), mIvAvatar, R.drawable.default_image);
            GlideUtil.loadPicture(data.getPic(), checkDetailTv, R.drawable.default_image);
        }
    }

    public interface OnItemListener {
        void onItem(int positon);
    }

    public interface OnRemoveListener {
        void onClick(int positon);
    }
}
