/*
 * Collects feedback text and a contact phone, and sends both through FeelBackPresenter when submit
 * is tapped. On a reply of ok it toasts success and closes the screen. Any other message is
 * toasted, and the form stays filled for another try.
 */
package com.example.newmidou.ui.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.setting.presenter.FeelBackPresenter;
import com.example.newmidou.ui.setting.view.FeelBackView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

/**
 * 意见反馈: an opinion and a way to reach the user, sent to the server.
 */
@CreatePresenter(presenter = FeelBackPresenter.class)
public class FeelBackActivity extends MBaseActivity<FeelBackPresenter> implements FeelBackView {
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, FeelBackActivity.class);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_feel_back;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("意见反馈");
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // Both fields are trimmed first, so leading and trailing spaces never reach the server.
        // Empty fields are sent as they are.
        getPresenter().getFeedback(mEtContent.getText().toString().trim(), mEtPhone.getText().toString().trim());
    }

    @Override
    public void showFeedback(Basemodel basemodel) {
        // Success is recognised only by the exact message ok; any other server message is shown to
        // the user unchanged.
        if (basemodel.getMessage().equals("ok")) {
            showToast("提交成功");
            finish();
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String message) {
        // Request failures from the presenter arrive here as the exception's message and are
        // toasted.
        showToast(message);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }
}
