/*
 * Shows the pictures of a post being published, one URL string per cell, each loaded into iv_img
 * with a default image. The delete icon in the cell layout is hidden once per holder, so these
 * cells are for display only and register no listeners.
 */
package com.example.newmidou.ui.Dyminc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.newmidou.R;
import com.norsarix.library.adapter.recyclerview.BaseViewHolder;
import com.norsarix.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * The pictures of a post being published, one cell each.
 */
public class ReleaseDymincAdapter extends MutiRecyclerAdapter<String> {

    public ReleaseDymincAdapter(List<String> list) {
        super(list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the item_grid_add_img layout, which also contains the delete icon hidden below.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_add_img, parent, false));
    }

    static class ViewHolder extends BaseViewHolder<String> {
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_img);
            // The delete icon is hidden once when the holder is created; build never shows it
            // again.
            itemView.findViewById(R.id.iv_img_delete).setVisibility(View.GONE);
        }

        @Override
        public void build(String url, int position) {
            // The placeholder appears while the picture loads.
            GlideUtil.loadPicture(url, image, R.drawable.default_image);
        }
    }
}
