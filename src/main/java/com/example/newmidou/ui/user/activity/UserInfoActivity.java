/*
 * Loads the signed-in user's profile, keyed by the userId kept in Hawk, into editable nickname and
 * intro fields, and saves both when the save button is pressed. A save sends two separate
 * requests, and mPending counts the replies still owed. This way the success toast and the stored
 * nickname happen once, after both requests succeed. showEdit handles each reply; the first
 * failure shows its message and pushes the counter below zero so the other reply cannot complete
 * the save.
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
import com.norsarix.library.utils.glide.GlideUtil;
import com.orhanobut.hawk.Hawk;

/**
 * 个人资料: the user's own nickname and intro, saved on 保存.
 */
@CreatePresenter(presenter = UserInfoPresenter.class)
public class UserInfoActivity extends MBaseActivity<UserInfoPresenter> implements UserInfoView {
    private EditText mNickname;
    private EditText mIntro;
    /**
     * Replies still owed for the current save: 2 right after a click, 0 once both have succeeded,
     * negative after any failure.
     */
    private int mPending;

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, UserInfoActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("个人资料");
        mNickname = findViewById(R.id.et_nickname);
        mIntro = findViewById(R.id.et_intro);
        getPresenter().getUserInfo(Hawk.get("userId") + "");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // Set before either request goes out so no reply can see a stale count.
            mPending = 2;
            getPresenter().editNickName(mNickname.getText().toString());
            getPresenter().editIntro(mIntro.getText().toString());
        });
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (userInfo.getMessage().equals("ok")) {
            UserInfo.DataDTO.UserInfoDTO info = userInfo.getData().getUserInfo();
            GlideUtil.loadPicture(info.getAvatar(), findViewById(R.id.iv_avatar), R.drawable.default_image);
            mNickname.setText(info.getNickname());
            mIntro.setText(info.getIntro());
        } else {
            showToast(userInfo.getMessage());
        }
    }

    @Override
    public void showEdit(Basemodel basemodel) {
        if (!basemodel.getMessage().equals("ok")) {
            // Going negative means a later successful reply decrements to -2 and never reaches 0,
            // so no success is reported.
            mPending = -1;
            showToast(basemodel.getMessage());
        } else if (--mPending == 0) {
            Hawk.put("nick_name", mNickname.getText().toString());
            showToast("保存成功");
        }
    }

    @Override
    public void showSubmitAuth(DepositOrderIdDto dto) {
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
