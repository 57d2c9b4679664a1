/*
 * Supplies only the layout id and a close handler; init does nothing, and no view field is bound
 * anywhere in this class.
 */
package com.example.newmidou.ui.News.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.BasePresenter;
import com.norsarix.library.widget.BGButton;

/**
 * "筛选" sheet (content type, charge, category). No screen opens it and nothing in the tree feeds
 * its lists, so it shows its title and options; cancel and confirm close it.
 */
public class ScreenActivity extends MBaseActivity<BasePresenter> {
    TextView tvCancel;
    LinearLayout title1;
    View line1;
    TextView tvFree;
    TextView tvFee;
    RecyclerView skillList;
    RecyclerView skillChildList;
    LinearLayout content;
    ScrollView svScreen;
    BGButton tvReset;
    BGButton tvSure;
    LinearLayout llSure;
    TextView tvWenZhang;
    TextView tvVedio;

    @Override
    protected int getViewId() {
        return R.layout.activity_screen;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    /**
     * Public with a single View argument, the shape of a layout click handler. Cancel and confirm
     * both just finish, so no choice goes back to the caller, and any other id does nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel || id == R.id.tv_sure) {
            finish();
        }
    }
}
