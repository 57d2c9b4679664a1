/*
 * Lists SkillBean.DataDTO items as single-title rows from item_title_row. The holder finds its
 * title view in its own constructor, and build writes getTitle into it. Only the data list is
 * needed to construct it.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.user.SkillBean;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;

import java.util.List;

/**
 * Skills (master auths), one title per row.
 */
public class SkillMoreAdapter extends MutiRecyclerAdapter<SkillBean.DataDTO> {

    public SkillMoreAdapter(List<SkillBean.DataDTO> data) {
        super(data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item_title_row layout is shared with VedioListAdapter, and both read R.id.title from
        // it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_row, parent, false));
    }

    class ViewHolder extends BaseViewHolder<SkillBean.DataDTO> {
        TextView mTitle;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder; build only resets the text when the holder is reused.
            mTitle = itemView.findViewById(R.id.title);
        }

        @Override
        public void build(SkillBean.DataDTO object, int position) {
            mTitle.setText(object.getTitle());
        }
    }
}
