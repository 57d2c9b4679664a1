/*
 * Lists the replies under one comment. Each holder registers an avatar tap and a row tap once, in
 * its constructor, and both report getLayoutPosition at tap time to the one listener set through
 * setListener. build only copies the avatar, name, content and a relative time from the reply onto
 * the row.
 */
package com.example.newmidou.ui.Dyminc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.SecondDynamicCommonDto;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.DateUtil;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * Replies under one comment: avatar, name, text and time; avatar and row taps go to the listener
 * by position.
 */
public class ReplyAdapter extends MutiRecyclerAdapter<SecondDynamicCommonDto.DataDTO.GetSecondDynamicCommonListDTO.GetSecondDynamicCommonDtosDTO> {
    /**
     * Null until setListener is called; taps made before that are dropped.
     */
    private onItemLongClickListener mListener;

    public interface onItemLongClickListener {
        void onItemAvatar(int position);

        void onItemClick(int position);
    }

    /**
     * The list is handed to the base adapter; rows follow its order.
     */
    public ReplyAdapter(List<SecondDynamicCommonDto.DataDTO.GetSecondDynamicCommonListDTO.GetSecondDynamicCommonDtosDTO> list) {
        super(list);
    }

    public void setListener(onItemLongClickListener listener) {
        mListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply, parent, false));
    }

    class ViewHolder extends BaseViewHolder<SecondDynamicCommonDto.DataDTO.GetSecondDynamicCommonListDTO.GetSecondDynamicCommonDtosDTO> {
        private final CircleImageView mIvAvatar;
        private final TextView mTvName;
        private final TextView mTvContent;
        private final TextView mTvTime;

        ViewHolder(View itemView) {
            super(itemView);
            mIvAvatar = itemView.findViewById(R.id.iv_avatar);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mTvTime = itemView.findViewById(R.id.tv_time);
            // The avatar has its own click listener, which consumes the tap, so an avatar tap
            // reaches onItemAvatar and not onItemClick.
            mIvAvatar.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemAvatar(getLayoutPosition());
                }
            });
            // A tap anywhere else on the row reports onItemClick.
            itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(getLayoutPosition());
                }
            });
        }

        @Override
        public void build(SecondDynamicCommonDto.DataDTO.GetSecondDynamicCommonListDTO.GetSecondDynamicCommonDtosDTO object, int position) {
            GlideUtil.loadPicture(object.getAvatar(), mIvAvatar, R.drawable.default_image);
            mTvName.setText(object.getNickname());
            mTvContent.setText(object.getContent());
            // DateUtil.getTimeDistance turns createTime into the distance from now.
            mTvTime.setText(DateUtil.getTimeDistance(object.getCreateTime()));
        }
    }
}
