/*
 * Thin subclass of the player library's VideoView that adds only the two constructors.
 */
package com.example.newmidou.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * The app's video player view, placed by layouts (entry detail, publishing, dynamics).
 */
public class RotateVideoView extends VideoView {
    public RotateVideoView(Context context) {
        super(context);
    }

    public RotateVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
