/*
 * Shows a screen titled 直播间 for the anchor side, with the shared blank layout beneath the base
 * class's title bar; it has no open helper of its own.
 */
package com.example.newmidou.ui.live.activity;

import android.os.Bundle;

import com.example.newmidou.R;
import com.norsarix.library.activity.MBaseActivity;

/**
 * 直播间: the anchor's camera and stream are a device, so this is a plain stand-in with its title.
 */
public class ShowLiveAnchorActivity extends MBaseActivity {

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
        setTitle("直播间");
    }
}
