/*
 * Plays a live room's stream for a viewer: init reads the pullUrl extra, hands it to the video
 * view and starts playback at once, and onDestroy releases the player.
 */
package com.example.newmidou.ui.live.activity;

import android.os.Bundle;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.newmidou.R;
import com.norsarix.library.activity.MBaseActivity;

/**
 * A viewer in a live room (extras roomId, groupId, pullUrl). Live playback is a device: this
 * plain stand-in plays the room's pull url in a video view.
 */
public class VisitLiveAnchorActivity extends MBaseActivity {
    private VideoView mVideoView;

    @Override
    protected int getViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("直播间");
        mVideoView = findViewById(R.id.video_view);
        mVideoView.setUrl(getIntent().getStringExtra("pullUrl"));
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, so its resources are freed while the
        // activity still exists.
        mVideoView.release();
        super.onDestroy();
    }
}
