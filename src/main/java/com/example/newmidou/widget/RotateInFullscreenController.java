/*
 * Overlay for a VideoView, built in code: a full-size cover image with a white title along the
 * top. A tap on the overlay hides the cover and starts playback, but only when the overlay's
 * direct parent is a VideoView. The caller loads the cover through getThumb and sets the text
 * through setTitle.
 */
package com.example.newmidou.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Controller laid over a video view: a cover picture with the title on top; tapping it starts the
 * video it sits on and hides the cover.
 */
public class RotateInFullscreenController extends FrameLayout {
    private final ImageView mThumb;
    private final TextView mTitle;

    public RotateInFullscreenController(Context context) {
        super(context);
        mThumb = new ImageView(context);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setPadding(24, 16, 24, 16);
        // Title added after the image, so it draws on top of the cover.
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(v -> {
            // Only a direct VideoView parent counts; anywhere else the tap does nothing.
            if (getParent() instanceof VideoView) {
                // The cover is hidden for good; nothing in this class shows it again.
                mThumb.setVisibility(View.GONE);
                ((VideoView) getParent()).start();
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** The cover picture, for the caller to load. */
    public ImageView getThumb() {
        return mThumb;
    }
}
