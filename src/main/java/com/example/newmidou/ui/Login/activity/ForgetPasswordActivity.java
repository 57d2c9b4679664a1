/*
 * A screen that resets a password using an SMS code. Clicks go through onViewClicked. The tv_sms
 * button checks the phone number and asks the presenter for a code. The btn_forget button checks
 * the code and both password fields, then submits. The presenter answers through showSmsCode and
 * showForget, and only a message of exactly "ok" counts as success. A successful code request
 * starts the 60 s resend countdown. A successful reset either finishes the screen or broadcasts
 * "login_out", depending on the requestType that open() put in the bundle and onGetBundle read
 * back.
 */
package com.example.newmidou.ui.Login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.Login.presenter.ForgetPasswordPresenter;
import com.example.newmidou.ui.Login.view.ForgetPasswordView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.StringUtil;

/**
 * 修改密码页面
 */
@CreatePresenter(presenter = {ForgetPasswordPresenter.class})
public class ForgetPasswordActivity extends MBaseActivity<ForgetPasswordPresenter> implements ForgetPasswordView {

    // Of these codes, only REQUEST_CODE_FORGET_PASSWORD is compared in this class, against
    // requesttype in showForget.
    public static  final  int REQUEST_CODE_REGISTER=17;
    public static  final  int REQUEST_CODE_FORGET_PASSWORD=18;
    public static  final  int REQUEST_CODE_BIND_PHONE=19;
    //通过重置密码来检查手机信息
    public static  final  int REQUEST_CODE_CHECK_PHONE_BY_RESET_PWD=20;
    // Read in onGetBundle, it decides whether a successful reset finishes the screen or broadcasts
    // a logout.
    private int requesttype;
    private static final int REQUEST_CODE_PERMISSION = 10002;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.et_passowrd)
    EditText etPassowrd;
    @BindView(R.id.et_passowrd_sure)
    EditText etPassowrdSure;
    @BindView(R.id.lin_login_cleaning_phone)
    LinearLayout linLoginCleaningPhone;
    // This is a 60 s resend cooldown that ticks each second. Integer division means 45500 ms left
    // shows "45s后重新获取". It is cancelled when the screen is destroyed.
    private CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvSms != null) {
                if (millisUntilFinished != 0) {
                    tvSms.setText(millisUntilFinished / 1000 + "s后重新获取");
                    // Disabling the view stops taps from reaching onViewClicked, so no new code
                    // can be requested until onFinish enables it again.
                    tvSms.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
                    tvSms.setEnabled(false);
                }
            }
        }

        @Override
        public void onFinish() {
            if (tvSms != null) {
                // At the end of the countdown the label, colour and click are restored so a new
                // code can be requested.
                tvSms.setText("重新获取");
                tvSms.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                tvSms.setEnabled(true);
            }
        }
    };
    // Both values go into the bundle, and code is also the result request code. For example,
    // open(activity, 18, 18) makes a successful reset simply finish.
    public static void open(MBaseActivity activity,int code,int requesttype) {
        Bundle bundle = new Bundle();
        bundle.putInt("requestType", requesttype);
        bundle.putInt("requestCode", code);
        activity.startForResult(bundle,code,ForgetPasswordActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is missing. 0 is not 18, so such a screen would
        // take the broadcast branch after a successful reset.
        requesttype = bundle.getInt("requestType");

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void showErrorMessage(String msg, String errorType, boolean isRetry) {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_back,  R.id.btn_forget,R.id.tv_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sms:
                // Empty input is rejected first, then a number that fails StringUtil.isMobile. The
                // values 2 and 0 go to getSmsCode unchanged.
                String phone = etPhone.getText().toString();
                if (CheckUtil.isNull(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!StringUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                getPresenter().getSmsCode(phone,2,0);
                break;
            case R.id.btn_forget:
                // The phone number is read but not checked again here. The checks run in order,
                // and the first one that fails shows its toast and stops: code, new password,
                // confirmation, length, then equality.
                String phones = etPhone.getText().toString();
                String sms = etSms.getText().toString();
                String password = etPassowrd.getText().toString();
                String passwordsure = etPassowrdSure.getText().toString();
                if (CheckUtil.isNull(sms)) {
                    showToast("请输入手机验证码");
                    return;
                }
                if (CheckUtil.isNull(password)){
                    showToast("请输入新密码");
                    return;
                }
                if (CheckUtil.isNull(passwordsure)){
                    showToast("请输入确认新密码");
                    return;
                }
                if (CheckUtil.isNull(password)) {
                    showToast("6-16位数字、英文及下划线");
                    return;
                }
                // The bounds are inclusive, so a 5-character password is rejected while 6 or 16
                // characters pass. Only the length is tested here.
                if (password.length()>16||password.length()<6){
                    showToast("6-16位数字、英文及下划线");
                    return;
                }
                if (!CheckUtil.checkEqual(password,passwordsure)){
                    showToast("两次输入的密码不一致，请检查");
                    return;
                }
                // The arguments go in the order phone, new password, SMS code.
                getPresenter().getForget(phones,password,sms);

                break;
        }
    }

    @Override
    public void showSmsCode(Basemodel basemodel) {
        // Success depends only on the message text being "ok". Any other message is shown as a
        // toast.
        if (basemodel.getMessage().equals("ok")) {
            showToast("验证码已发送，请注意查收");
            // The countdown starts only after the server confirms, so a failed request leaves
            // tv_sms enabled.
            mTimer.start();
        } else {
            showErrorMessage(basemodel.getMessage());
        }
    }

    @Override
    public void showForget(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            if (requesttype==REQUEST_CODE_FORGET_PASSWORD){
                finish();
            }else {
                Intent intent = new Intent();
                // This branch does not call finish(). It sends the "login_out" action with the
                // toast text as an extra instead.
                intent.setAction("login_out");
                intent.putExtra("toast","修改密码成功，请使用新密码重新登录");
                mContext.sendBroadcast(intent);

            }

        } else {
            showErrorMessage(basemodel.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        // Every one-argument error, from the presenter or from a non-"ok" reply, ends up here as a
        // toast.
        showToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops further ticks. onTick and onFinish also check tvSms for
        // null in case a callback still runs.
        mTimer.cancel();
        super.onDestroy();
    }
}
