/*
 * Reuses SkillActivity's screen, bundle handling and views to list a user's tutorials instead of
 * skills. Its load replaces the parent's, so init installs a ToutoristRecordAdapter over
 * mTutorials and requests the tutorial list. The reply comes to showTutorialist, which the parent
 * leaves empty, and it replaces the whole list.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.view.View;

import com.example.newmidou.bean.TutoriaRecord;
import com.example.newmidou.bean.Tutorialist;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.user.adapter.ToutoristRecordAdapter;
import com.example.newmidou.ui.user.presenter.PersonInfoPresenter;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 教程: a user's tutorials; a tap opens one.
 */
@CreatePresenter(presenter = PersonInfoPresenter.class)
public class TouriListActivity extends SkillActivity {
    private final List<TutoriaRecord.DataDTO> mTutorials = new ArrayList<>();

    /**
     * Needs its own open so that this class is the activity started; the bundle key matches the
     * one the parent's onGetBundle reads.
     */
    public static void open(MBaseActivity activity, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        activity.startActivity(bundle, TouriListActivity.class);
    }

    @Override
    protected void load() {
        setTitle("教程");
        ToutoristRecordAdapter adapter = new ToutoristRecordAdapter(mContext, mTutorials);
        // Passes the tapped tutorial's id and its row position to the detail screen, with the last
        // flag set to true.
        adapter.setOnItemClickListener((view, position) -> NewsDetailActivity.open(mContext, mTutorials.get(position).getId(), position, true));
        mList.setAdapter(adapter);
        getPresenter().getTutorialist(userId + "");
    }

    @Override
    public void showTutorialist(Tutorialist tutorialist) {
        if (tutorialist.getMessage().equals("ok")) {
            mTutorials.clear();
            mTutorials.addAll(tutorialist.getData());
            mList.getAdapter().notifyDataSetChanged();
            // As in the parent, the empty view is shown only when the reply held no tutorials.
            mEmpty.setVisibility(mTutorials.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            showToast(tutorialist.getMessage());
        }
    }
}
