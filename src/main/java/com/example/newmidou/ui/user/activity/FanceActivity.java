/*
 * Runs FollowActivity unchanged except that getType returns 2. That titles the screen 我的粉丝 and
 * sends 2 with every list request.
 */
package com.example.newmidou.ui.user.activity;

import com.example.newmidou.ui.user.presenter.VisitListPresenter;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

/**
 * 我的粉丝: the users who follow me.
 */
@CreatePresenter(presenter = VisitListPresenter.class)
public class FanceActivity extends FollowActivity {

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, FanceActivity.class);
    }

    @Override
    protected int getType() {
        return 2;
    }
}
