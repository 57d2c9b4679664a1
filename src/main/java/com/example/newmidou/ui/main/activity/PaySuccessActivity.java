/*
 * Ends a purchase: open carries authId and userid into the bundle and onGetBundle restores them.
 * The course button reopens that skill's HomeDetailActivity, and the finish button just closes
 * this screen.
 */
package com.example.newmidou.ui.main.activity;

import android.os.Bundle;

import com.example.newmidou.R;
import com.norsarix.library.activity.MBaseActivity;

/**
 * 支付成功: back to the bought course, or done.
 */
public class PaySuccessActivity extends MBaseActivity {
    private int authId;
    private int userid;

    public static void open(MBaseActivity activity, int authId, int userid) {
        Bundle bundle = new Bundle();
        bundle.putInt("authId", authId);
        // The key "userid" is lowercase here and must match onGetBundle's lookup, unlike
        // HomeDetailActivity's "userId".
        bundle.putInt("userid", userid);
        activity.startActivity(bundle, PaySuccessActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        authId = bundle.getInt("authId");
        userid = bundle.getInt("userid");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("支付成功");
        findViewById(R.id.tv_course).setOnClickListener(v -> {
            HomeDetailActivity.open(mContext, authId, userid);
            // This screen closes after starting the detail, so pressing back does not return to
            // it.
            finish();
        });
        findViewById(R.id.tv_finish).setOnClickListener(v -> finish());
    }
}
