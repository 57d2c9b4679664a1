/*
 * Keeps MyTeacherListActivity's screen and swaps its title and its request: load asks for the
 * apprentice list.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;

import com.example.newmidou.ui.user.presenter.UserListPresenter;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

/**
 * 我的学员: the users who bought my skills.
 */
@CreatePresenter(presenter = UserListPresenter.class)
public class MyStudentActivity extends MyTeacherListActivity {

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, MyStudentActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Runs after super.init, so this title replaces any title the parent sets there.
        setTitle("我的学员");
    }

    @Override
    protected void load() {
        // Passes 20, then pageNum, the parent's page counter.
        getPresenter().getMyApprenticeList(20, pageNum);
    }
}
