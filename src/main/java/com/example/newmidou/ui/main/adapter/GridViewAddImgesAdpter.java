/*
 * Adapts a list of image paths to a grid for picking pictures: getCount adds one extra cell while
 * there are fewer than MAX, and getView draws each real path with a delete mark and every other
 * cell as the add button. Clicks go to the ItemClickCallBack, which owns changing the list.
 * setData only swaps the reference, so the caller must refresh the grid itself.
 */
package com.example.newmidou.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.newmidou.R;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * The uploaded pictures of a post, each with a delete mark, followed by an "add" cell while fewer
 * than nine are there.
 */
public class GridViewAddImgesAdpter extends BaseAdapter {
    private static final int MAX = 9;
    private List<String> datas;
    private final Context context;
    private ItemClickCallBack callBack;

    public interface ItemClickCallBack {
        void onClickListener(int position);

        void onDeleteListener(int position);
    }

    public GridViewAddImgesAdpter(List<String> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setData(List<String> datas) {
        this.datas = datas;
    }

    public void setCallBack(ItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getCount() {
        // For example, 3 pictures give 4 cells with the last one adding, 9 give exactly 9 with no
        // add cell, and an empty list gives the add cell alone.
        return datas.size() < MAX ? datas.size() + 1 : MAX;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no data item behind it, so it returns null.
        return position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_add_img, parent, false);
        ImageView image = view.findViewById(R.id.iv_img);
        ImageView delete = view.findViewById(R.id.iv_img_delete);
        // A "no pic" entry is drawn as an add cell rather than a picture.
        if (position < datas.size() && !"no pic".equals(datas.get(position))) {
            GlideUtil.loadPicture(datas.get(position), image, R.drawable.default_image);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(v -> {
                if (callBack != null) {
                    // Reports only the position; removing the path and refreshing the grid are
                    // left to the callback.
                    callBack.onDeleteListener(position);
                }
            });
        } else {
            image.setImageResource(R.mipmap.icon_add_img);
            delete.setVisibility(View.GONE);
            // On the add cell only the image takes the click, and the delete mark is hidden.
            image.setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onClickListener(position);
                }
            });
        }
        return view;
    }
}
