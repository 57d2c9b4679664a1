/*
 * Shows order notifications as rows of avatar, nickname, time, content and a picture. Each row is
 * built from a NotificationDto.DataDTO by a ViewHolder whose build fills the views and sets the
 * click handler. Only one layout is used: every row inflates item_notifice_order.
 */
package com.example.newmidou.ui.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.notication.NotificationDto;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * 功能描述: 通知-订单. A row tap goes to the item listener with the row's position.
 */
public class NoticationOrderAdapter extends MutiRecyclerAdapter<NotificationDto.DataDTO> {
    /**
     * Read when a row is tapped rather than when it is bound, so a listener set after binding
     * still receives taps; while it is null, taps do nothing.
     */
    private OnItemListener itemListener;

    public NoticationOrderAdapter(MBaseActivity context, List<NotificationDto.DataDTO> list) {
        super(list);
    }

    public void setItemListener(OnItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notifice_order, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<NotificationDto.DataDTO> {
        ImageView mIvAvatar;
        TextView mTvName;
        TextView mTvTime;
        TextView mTvContent;
        ImageView mIvPic;

        ViewHolder(View itemView) {
            super(itemView);
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mIvPic = itemView.findViewById(R.id.iv_pic);
        }

        @Override
        public void build(NotificationDto.DataDTO data, int position) {
            mTvName.setText(data.getNickname());
            mTvContent.setText(data.getContent());
            mTvTime.setText(data.getCreateTime());
            // Avatar and picture are loaded separately, each with default_image as the drawable
            // argument.
            GlideUtil.loadPicture(data.getAvatar(), mIvAvatar, R.drawable.default_image);
            GlideUtil.loadPicture(data.getPic(), mIvPic, R.drawable.default_image);
            // Each bind replaces the row's click listener, and getLayoutPosition is read at tap
            // time. After inserts or removals, the reported position therefore follows the row's
            // current place, not the position it was bound at.
            itemView.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onItem(getLayoutPosition());
                }
            });
        }
    }

    public interface OnItemListener {
        void onItem(int position);
    }
}
