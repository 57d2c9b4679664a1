/*
 * Reuses MoreSkillActivity's list unchanged and differs only in how it is opened: classifyId 0 and
 * the title 全部师傅 go into the bundle, which the inherited onGetBundle reads.
 */
package com.example.newmidou.ui.main.activity;

import android.os.Bundle;

import com.example.newmidou.ui.main.presenter.MasterPresenter;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

/**
 * Every master, of all categories (classifyId 0): the home tab's "全部" and "更多", and the
 * sign-in and skill screens open it.
 */
@CreatePresenter(presenter = MasterPresenter.class)
public class MasterAuthListNewActivity extends MoreSkillActivity {
    public static void open(MBaseActivity activity) {
        Bundle bundle = new Bundle();
        // These keys must match the ones MoreSkillActivity.onGetBundle reads.
        bundle.putInt("classifyId", 0);
        bundle.putString("classifyName", "全部师傅");
        activity.startActivity(bundle, MasterAuthListNewActivity.class);
    }
}
