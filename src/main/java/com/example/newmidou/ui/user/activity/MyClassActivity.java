/*
 * Shows activity_mine_blank under the base title bar with the title 我的班级; it has no presenter and
 * makes no requests.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;

import com.example.newmidou.R;
import com.norsarix.library.activity.MBaseActivity;

/**
 * 我的班级 (nothing in the app gives it content: a screen with its title).
 */
public class MyClassActivity extends MBaseActivity {
    /**
     * Starts the screen with no extras, since it reads none.
     */
    public static void open(MBaseActivity activity) {
        activity.startActivity(null, MyClassActivity.class);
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
        setTitle("我的班级");
    }
}
