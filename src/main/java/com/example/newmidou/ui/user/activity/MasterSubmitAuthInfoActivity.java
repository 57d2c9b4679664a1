/*
 * Collects the real name, id card number and account from three text fields and submits them
 * through UserInfoPresenter in one request. A reply of "ok" shows a confirmation and closes the
 * screen. Any other message, or a failure, is shown as a toast, and the form stays open for
 * another try.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DepositOrderIdDto;
import com.example.newmidou.bean.UserInfo;
import com.example.newmidou.ui.user.presenter.UserInfoPresenter;
import com.example.newmidou.ui.user.view.UserInfoView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

/**
 * 实名认证: name, id card number and Alipay account go to the server for review.
 */
@CreatePresenter(presenter = UserInfoPresenter.class)
public class MasterSubmitAuthInfoActivity extends MBaseActivity<UserInfoPresenter> implements UserInfoView {

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, MasterSubmitAuthInfoActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_master_submit_auth;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("实名认证");
    }

    @Override
    protected void initListener() {
        // Fields are read at tap time with no checks, so empty text is sent as is. The third and
        // fourth arguments are always empty strings.
        findViewById(R.id.btn_submit).setOnClickListener(v -> getPresenter().submitAuth(text(R.id.et_real_name),
                text(R.id.et_id_card), "", "", text(R.id.et_alipay)));
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    @Override
    public void showSubmitAuth(DepositOrderIdDto dto) {
        if (dto.getMessage().equals("ok")) {
            showToast("提交成功，请等待审核");
            // Closes the screen once the server accepts the submission.
            finish();
        } else {
            showToast(dto.getMessage());
        }
    }

    /**
     * UserInfoView callbacks this screen never triggers.
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
    }

    @Override
    public void showEdit(Basemodel basemodel) {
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
