/*
 * Sets a pay password in two steps. Get code sends an sms request for the phone stored in Hawk,
 * then commit sends the typed code and password through VerifyPayPresenter. Views are found by
 * hand in init rather than bound. A reply of ok confirms the sent code by toast or closes the
 * screen after the password is set; any other message is toasted.
 */
package com.example.newmidou.ui.setting.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.setting.presenter.VerifyPayPresenter;
import com.example.newmidou.ui.setting.view.VerifyPayView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.orhanobut.hawk.Hawk;

/**
 * 设置支付密码: an sms code sent to the user's phone, then the new six-digit pay password.
 */
@CreatePresenter(presenter = {VerifyPayPresenter.class})
public class VerifyPayActivity extends MBaseActivity<VerifyPayPresenter> implements VerifyPayView {
    private EditText mEtCode;
    private EditText mEtPassword;
    // Read once in init from Hawk under phone. It is empty when nothing is stored, and that empty
    // value is then both shown and sent.
    private String phone;

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, VerifyPayActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_verify_pay;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("设置支付密码");
        // The phone displayed is the same value the code request sends, so the user sees which
        // number the sms goes to.
        phone = Hawk.get("phone", "");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        mEtCode = findViewById(R.id.et_code);
        mEtPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_get_code).setOnClickListener(v -> getPresenter().getPaySmsCode(phone));
        // Code and password go out untrimmed and with no check here; if either is rejected, the
        // user sees the server's reply message.
        findViewById(R.id.btn_commit).setOnClickListener(v ->
                getPresenter().getPaypassword(mEtCode.getText().toString(), mEtPassword.getText().toString()));
    }

    @Override
    public void showSmsCode(Basemodel basemodel) {
        showToast(basemodel.getMessage().equals("ok") ? "验证码已发送" : basemodel.getMessage());
    }

    @Override
    public void showPayPassword(Basemodel basemodel) {
        // Only an ok message finishes the screen; otherwise the inputs stay so the user can
        // correct them.
        if (basemodel.getMessage().equals("ok")) {
            showToast("设置成功");
            finish();
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }
}
