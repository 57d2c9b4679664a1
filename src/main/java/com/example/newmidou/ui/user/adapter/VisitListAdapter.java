/*
 * Renders users as rows of avatar and nickname inflated from item_user_row. Each holder finds its
 * views once. build loads the avatar url through GlideUtil with default_image passed alongside it
 * and then sets the nickname, so a recycled row is fully overwritten.
 */
package com.example.newmidou.ui.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.VisitList;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * Users (visitors, follows, fans): avatar and nickname.
 */
public class VisitListAdapter extends MutiRecyclerAdapter<VisitList.DataDTO> {

    public VisitListAdapter(MBaseActivity activity, List<VisitList.DataDTO> data) {
        super(data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_row, parent, false));
    }

    class ViewHolder extends BaseViewHolder<VisitList.DataDTO> {
        CircleImageView mAvatar;
        TextView mName;

        ViewHolder(View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.iv_avatar);
            mName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void build(VisitList.DataDTO object, int position) {
            // Both views are set on every bind, so no content from a previous item can remain in a
            // reused row.
            GlideUtil.loadPicture(object.getAvatar(), mAvatar, R.drawable.default_image);
            mName.setText(object.getNickname());
        }
    }
}
