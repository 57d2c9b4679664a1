/*
 * Plays one video: open packs title and videoUrl into the bundle, init sets the title from it and
 * starts the video view on the url straight away, and onDestroy releases the player.
 */
package com.example.newmidou.ui.main.activity;

import android.os.Bundle;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.newmidou.R;
import com.norsarix.library.activity.MBaseActivity;

/**
 * Plays one replay (videoUrl) over the whole screen, titled with its title.
 */
public class FullScreeActivity extends MBaseActivity {
    private VideoView mVideoView;

    public static void open(MBaseActivity activity, String title, String videoUrl) {
        Bundle bundle = new Bundle();
        // These keys must match the getStringExtra calls in init, which read "title" and
        // "videoUrl".
        bundle.putString("title", title);
        bundle.putString("videoUrl", videoUrl);
        activity.startActivity(bundle, FullScreeActivity.class);
    }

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
        setTitle(getIntent().getStringExtra("title"));
        mVideoView = findViewById(R.id.video_view);
        mVideoView.setUrl(getIntent().getStringExtra("videoUrl"));
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, so playback stops and the player's resources are freed
        // along with the screen.
        mVideoView.release();
        super.onDestroy();
    }
}
