/*
 * Shows a list of video entries as rows of the item_title_row layout, one title per row.
 * MutiRecyclerAdapter holds the list, and each row's ViewHolder finds its title view once and sets
 * the text again on every bind.
 */
package com.example.newmidou.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.VedioList;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;

import java.util.List;

/**
 * Videos, one title per cell.
 */
public class VedioListAdapter extends MutiRecyclerAdapter<VedioList.DataDTO> {

    /**
     * The activity argument is not used; only the list goes to the base adapter.
     */
    public VedioListAdapter(MBaseActivity activity, List<VedioList.DataDTO> data) {
        super(data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same layout. Inflating with attachToRoot
        // false applies the parent's layout params but leaves attaching the row to RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_row, parent, false));
    }

    class ViewHolder extends BaseViewHolder<VedioList.DataDTO> {
        TextView mTitle;

        ViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
        }

        @Override
        public void build(VedioList.DataDTO object, int position) {
            // A holder is reused for other positions, so the title is set on each bind, not only
            // when the holder is made.
            mTitle.setText(object.getTitle());
        }
    }
}
