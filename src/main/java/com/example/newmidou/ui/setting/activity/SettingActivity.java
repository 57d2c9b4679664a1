/*
 * Shows the settings screen under the base title bar. Its only action opens ForgetPasswordActivity
 * from the change password entry.
 */
package com.example.newmidou.ui.setting.activity;

import android.os.Bundle;

import com.example.newmidou.R;
import com.example.newmidou.ui.Login.activity.ForgetPasswordActivity;
import com.norsarix.library.activity.MBaseActivity;

/**
 * 设置: 修改密码 opens the password reset, which logs out when it succeeds.
 */
public class SettingActivity extends MBaseActivity {
    public static void open(MBaseActivity activity) {
        activity.startActivity(null, SettingActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("设置");
        // REQUEST_CODE_CHECK_PHONE_BY_RESET_PWD is passed as both int arguments of
        // ForgetPasswordActivity.open.
        findViewById(R.id.tv_change_password).setOnClickListener(v -> ForgetPasswordActivity.open(mContext,
                ForgetPasswordActivity.REQUEST_CODE_CHECK_PHONE_BY_RESET_PWD, ForgetPasswordActivity.REQUEST_CODE_CHECK_PHONE_BY_RESET_PWD));
    }
}
