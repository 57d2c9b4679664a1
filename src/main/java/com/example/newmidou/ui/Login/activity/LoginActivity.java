/*
 * Checks the two fields locally, asks LoginPresenter to log in and, on an "ok" reply, spreads the
 * session to every place later requests read it from. Any other reply is shown as a toast and
 * leaves the screen open.
 */
package com.example.newmidou.ui.Login.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.example.newmidou.R;
import com.example.newmidou.app.appApplication;
import com.example.newmidou.bean.Register;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.Login.presenter.LoginPresenter;
import com.example.newmidou.ui.Login.view.LoginView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.http.HttpHelper;
import com.norsarix.library.utils.CheckUtil;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tuicore.TUILogin;
import com.yanzhenjie.kalle.Kalle;

/**
 * 登录: phone and password; on success keeps the session and the user in Hawk, has the main
 * screen rebuild its tabs and closes.
 */
@CreatePresenter(presenter = LoginPresenter.class)
public class LoginActivity extends MBaseActivity<LoginPresenter> implements LoginView {
    private EditText mEtPhone;
    private EditText mEtPassword;

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, LoginActivity.class);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("登录");
        mEtPhone = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            String phone = mEtPhone.getText().toString();
            String password = mEtPassword.getText().toString();
            // Each field is checked in turn, phone first, so at most one toast shows; the request
            // goes out only when both checks pass.
            if (CheckUtil.isNull(phone)) {
                showToast("请输入手机号码");
                return;
            }
            if (CheckUtil.isNull(password)) {
                showToast("请输入密码");
                return;
            }
            getPresenter().getLogin(phone, password);
        });
        findViewById(R.id.tv_forget).setOnClickListener(v -> ForgetPasswordActivity.open(mContext,
                ForgetPasswordActivity.REQUEST_CODE_FORGET_PASSWORD, ForgetPasswordActivity.REQUEST_CODE_FORGET_PASSWORD));
    }

    @Override
    public void showLogin(Register register) {
        // The server's message decides success, not a status code: anything but the exact string
        // "ok" is shown to the user and nothing is stored.
        if (!register.getMessage().equals("ok")) {
            showErrorMessage(register.getMessage());
            return;
        }
        Register.DataDTO data = register.getData();
        // Stored under "authentication" because the presenters read the session id from that key
        // for their requests.
        Hawk.put("authentication", data.getSessionId());
        Hawk.put("userId", data.getUserId());
        Hawk.put("userno", data.getUserno());
        Hawk.put("nick_name", data.getNickname());
        Hawk.put("avatar", data.getAvatar());
        Hawk.put("phone", data.getPhone());
        Hawk.put("txy_user_id", data.getTxyUserId());
        Hawk.put("userSig", data.getUserSig());
        Hawk.put("is_login", true);
        // The session is also copied into HttpHelper and Kalle's shared headers so requests made
        // after this point carry it; MainActivity's logout clears these same two.
        HttpHelper.sessionId = data.getSessionId();
        Kalle.getConfig().getHeaders().put("sessionId", data.getSessionId());
        // Signs in to the Tencent IM core with the id and signature from the same reply; no
        // callback is passed, so its outcome is not checked here.
        TUILogin.login(this, appApplication.SDK_APP_ID, data.getTxyUserId(), data.getUserSig(), null);
        showToast("登录成功");
        // Rebuilding the main screen's tabs lets the login-only tabs load with the new session;
        // the null check covers a login opened while no main screen exists.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.resetTabs();
        }
        finish();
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
