/*
 * Grid of up to nine square thumbnails, three per row, each loaded through GlideUtil with a
 * default placeholder. setUrlList rebuilds every child on each call. Each picture keeps its index,
 * so a tap opens the full-screen preview on that picture over the same capped list.
 */
package com.example.newmidou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.example.newmidou.R;
import com.norsarix.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreview;

/**
 * Up to nine pictures in rows of three; a tap opens the preview at that picture.
 */
public class NineGridTestLayout extends GridLayout {

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three columns; rows are added as children fill them.
        setColumnCount(3);
    }

    public void setUrlList(List<String> urls) {
        // Old thumbnails are removed first, so repeated calls replace the grid rather than add to
        // it.
        removeAllViews();
        // Caps at nine and copies into a new list, so later changes to the caller's list do not
        // change what the preview pages through; a null list throws here.
        List<String> images = new ArrayList<>(urls.subList(0, Math.min(9, urls.size())));
        // Cell side in pixels: a third of the screen width minus 20, e.g. 1080 px wide gives 340,
        // plus 5 px margin on each side.
        int size = getResources().getDisplayMetrics().widthPixels / 3 - 20;
        for (int i = 0; i < images.size(); i++) {
            // Captured per picture so the preview opens at the tapped one, not at the last value
            // of i.
            final int index = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(5, 5, 5, 5);
            addView(image, params);
            GlideUtil.loadPicture(images.get(i), image, R.drawable.default_image);
            image.setOnClickListener(v -> ImagePreview.getInstance().setContext(getContext()).setIndex(index)
                    .setShowDownButton(false).setImageList(images).start());
        }
    }
}
