package com.example.newmidou.ui.News.activity;

import android.os.Bundle;

import com.example.newmidou.R;
import com.norsarix.library.activity.MBaseActivity;

/**
 * 详情 of a tutorial or an order's news item (its id and list position in the bundle).
 */
public class NewsDetailActivity extends MBaseActivity {

    public static void open(MBaseActivity activity, int id, int position, boolean isTutorial) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("position", position);
        bundle.putBoolean("isTutorial", isTutorial);
        activity.startActivity(bundle, NewsDetailActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("详情");
    }
}
