/*
 * Screen with two authentication entry points, one for identity and one for skill (master)
 * authentication. On start it asks the presenter for two hint texts, and showHint and showHintAuth
 * put the returned worth text into idText and authText. Tapping either entry point records which
 * one was tapped in type and fetches the personal center info. showUserAuthDto then uses type and
 * the returned audit and auth status codes to either open the next screen or show a toast.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.Hint;
import com.example.newmidou.bean.user.MineUser;
import com.example.newmidou.ui.user.presenter.AuthSkill2Presenter;
import com.example.newmidou.ui.user.view.AuthSkillView;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

@CreatePresenter(presenter = {AuthSkill2Presenter.class})
public class AuthSkillActivity extends MBaseActivity<AuthSkill2Presenter> implements AuthSkillView {

    @BindView(R.id.id_text)
    TextView idText;
    @BindView(R.id.auth_text)
    TextView authText;
    // 0 until an entry point is tapped, then 1 for iv_id or 2 for iv_master. showUserAuthDto reads
    // it, so an "ok" reply that arrives while it is still 0 does nothing.
    private int type = 0;
    public static void open(MBaseActivity mContext) {
        // Starts the screen with no extras, which is why onGetBundle is empty.
        mContext.startActivity(null, AuthSkillActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_auth_skill;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle bundle) {
        // Both hint requests are sent on every start; the replies fill the two labels
        // independently.
        getPresenter().getHint(2);
        getPresenter().getHintAuth(3);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @OnClick({R.id.iv_id, R.id.iv_master, R.id.iv_back})
    public void onViewClicked(View view) {
        // Both auth buttons make the same request; only type tells the reply which branch to take.
        switch (view.getId()) {
            case R.id.iv_id:
                type = 1;
                getPresenter().getPersonalCenterInfo();
                break;
            case R.id.iv_master:
                type = 2;
                getPresenter().getPersonalCenterInfo();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void showUserAuthDto(MineUser user) {
        // Any message other than "ok" is shown as a toast and the status codes are ignored.
        if (user.getMessage().equals("ok")) {
            if (type == 2) {
                // Example: type 2 with isAudit 1 and authStatus 2 opens MasterAuthListNewActivity,
                // while isAudit 1 with authStatus 1 only shows a toast. Any isAudit value other
                // than 1, 2 or 3 does nothing.
                if (user.getData().getIsAudit() == 2) {
                    MasterAuthListNewActivity.open(mContext);
                } else if (user.getData().getIsAudit() == 1) {
                    if (user.getData().getAuthStatus() == 2) {
                        MasterAuthListNewActivity.open(mContext);
                    } else if (user.getData().getAuthStatus() == 1) {
                        showToast("请先进行身份认证");
                    }
                } else if (user.getData().getIsAudit() == 3) {
                    showToast("您有技能正在审核中");
                }
            } else if (type == 1) {
                // The identity branch looks only at authStatus: 1 opens
                // MasterSubmitAuthInfoActivity, 2 and 3 show toasts, and other values do nothing.
                if (user.getData().getAuthStatus() == 2) {
                    showToast("您已认证！");
                } else if (user.getData().getAuthStatus() == 1) {
                    MasterSubmitAuthInfoActivity.open(mContext);
                } else if (user.getData().getAuthStatus() == 3) {
                    showToast("实名认证审核中,请耐心等待");
                }
            }
        } else {
            showToast(user.getMessage());
        }
    }

    @Override
    public void showHint(Hint hint) {
        if (hint.getMessage().equals("ok")) {
           // On "ok" the label shows the hint's worth text; on failure the label keeps its current
           // text.
           idText.setText(hint.getData().getWorth());
        } else {
            showToast(hint.getMessage());
        }
    }

    @Override
    public void showHintAuth(Hint hint) {
        if (hint.getMessage().equals("ok")) {
            authText.setText(hint.getData().getWorth());
        } else {
            showToast(hint.getMessage());
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }
}
