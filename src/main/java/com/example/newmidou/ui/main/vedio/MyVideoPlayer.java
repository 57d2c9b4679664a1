/*
 * Keeps a static reference to the player started most recently, so screen-level pause and resume
 * need no handle to a page's view.
 */
package com.example.newmidou.ui.main.vedio;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * The video of one pager page. One player plays at a time: starting one pauses the one before,
 * and the static calls pause or resume whichever played last.
 */
public class MyVideoPlayer extends VideoView {
    private static MyVideoPlayer sCurrent;

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startVideo() {
        if (sCurrent != null && sCurrent != this) {
            // The previous player is released, not merely paused, before this one starts; sCurrent
            // then points here.
            sCurrent.release();
        }
        sCurrent = this;
        start();
    }

    public static void goOnPlayOnPause() {
        if (sCurrent != null) {
            sCurrent.pause();
        }
    }

    public static void goOnPlayOnResume() {
        if (sCurrent != null) {
            sCurrent.resume();
        }
    }
}
