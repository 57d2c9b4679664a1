/*
 * Lists users who registered with the current user's invite code, one item_invite_list row each.
 * MutiRecyclerAdapter keeps the list, and onCreateViewHolder inflates a row. ViewHolder.build
 * fills the avatar, nickname and creation time for its position.
 */
package com.example.newmidou.ui.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.InviteDto;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * Rows of the people who signed up with the user's invite code: avatar, nickname and date.
 */
public class InviteListAdapter extends MutiRecyclerAdapter<InviteDto.DataDTO.InvitationCodeList> {

    public InviteListAdapter(List<InviteDto.DataDTO.InvitationCodeList> mList) {
        super(mList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new InviteListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_list, parent, false));
    }

    class ViewHolder extends BaseViewHolder<InviteDto.DataDTO.InvitationCodeList> {

        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void build(InviteDto.DataDTO.InvitationCodeList info, int position) {
            // Every bind starts a new load into mIvAvatar, so a recycled row is given this user's
            // avatar.
            GlideUtil.loadPicture(info.getAvatar(), mIvAvatar, R.drawable.default_image);
            mTvName.setText(info.getNickname());
            // createTime is shown exactly as the server sends it, with no formatting.
            mTvTime.setText(info.getCreateTime());
        }
    }
}
