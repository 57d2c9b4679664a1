/*
 * Callback for a tapped picture: its position, url, the whole list and the tapped ImageView.
 */
package com.example.newmidou.utils;

import android.widget.ImageView;

import java.util.List;

/**
 * A tap on one picture of a list of pictures.
 */
public interface OnItemPictureClickListener {
    void onItemPictureClick(int position, String url, List<String> imageList, ImageView view);
}
