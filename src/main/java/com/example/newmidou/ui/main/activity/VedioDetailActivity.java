/*
 * Shows an empty screen titled 视频详情 under the base title bar; it has no open helper and reads no
 * extras.
 */
package com.example.newmidou.ui.main.activity;

import android.os.Bundle;

import com.example.newmidou.R;
import com.norsarix.library.activity.MBaseActivity;

/**
 * 视频详情 (extras id and type): playing a video is a device, so this is a plain stand-in with its title.
 */
public class VedioDetailActivity extends MBaseActivity {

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
        setTitle("视频详情");
    }
}
