/*
 * Opens a titled screen for a user's replays, showing the blank mine layout under the base title
 * bar.
 */
package com.example.newmidou.ui.live.activity;

import android.os.Bundle;

import com.example.newmidou.R;
import com.norsarix.library.activity.MBaseActivity;

/**
 * 回放: a user's live recordings; the stream is a device, so this is a plain stand-in with its title.
 */
public class RecordLiveActivity extends MBaseActivity {
    public static void open(MBaseActivity activity, int userId) {
        // The caller's user id travels in the start bundle under the key "userId".
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        activity.startActivity(bundle, RecordLiveActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_mine_blank;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("回放");
    }
}
