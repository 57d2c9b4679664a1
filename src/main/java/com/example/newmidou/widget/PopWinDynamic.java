/*
 * Popup that offers two choices, the rel1 and rel2 rows, both reported to one click listener given
 * by the caller, which tells them apart by view id. It sizes to its content, takes focus and
 * closes on a touch outside, over a transparent background.
 */
package com.example.newmidou.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.newmidou.R;

/**
 * A popup that asks what to publish: rel1 a picture post, rel2 a video post.
 */
public class PopWinDynamic extends PopupWindow {

    public PopWinDynamic(Activity context, View.OnClickListener onClickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_win_dynamic, null);
        // The listener is shared, so the caller branches on v.getId() to know which row was
        // tapped.
        view.findViewById(R.id.rel1).setOnClickListener(onClickListener);
        view.findViewById(R.id.rel2).setOnClickListener(onClickListener);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Color 0 is fully transparent, so only the inflated layout is visible around the rows.
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
