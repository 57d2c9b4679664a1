/*
 * Runs the settings "more" screen: on start it shows the current cache size. Each row either opens
 * another screen, asks the presenter for an article or a version check, or clears the cache after
 * confirmation. Article replies arrive in showSystem, which opens the article's name and content
 * in WebViewActivity. Version replies arrive in showDevice, which either reports no update or
 * shows a VersionDialog whose button opens the update URL; for a forced update, dismissing that
 * dialog logs the user out and ends the process.
 */
package com.example.newmidou.ui.setting.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.ArticleDto;
import com.example.newmidou.bean.DeviceVersionDto;
import com.example.newmidou.receiver.TagAliasOperatorHelper;
import com.example.newmidou.ui.main.activity.WebViewActivity;
import com.example.newmidou.ui.setting.presenter.MoreHandlerPresenter;
import com.example.newmidou.ui.setting.view.MoreHandlerView;
import com.example.newmidou.widget.VersionDialog;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.http.HttpHelper;
import com.norsarix.library.utils.DataCleanManager;
import com.norsarix.library.utils.SystemUtil;
import com.norsarix.library.widget.HintDialog;
import com.yanzhenjie.kalle.Kalle;

/**
 * 功能：
 * 更多
 */
@CreatePresenter(presenter = MoreHandlerPresenter.class)
public class MoreHandlerActivity extends MBaseActivity<MoreHandlerPresenter> implements MoreHandlerView{


    /**
     * Shows the cache size; it is set in init and again after a confirmed clear.
     */
    @BindView(R.id.tv_cache)
    TextView mTvCache;

    public static void open(MBaseActivity activity) {
        activity.startActivity(null,MoreHandlerActivity.class);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_more_handler;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("更多");
        // Reading the cache size can throw; the error is only printed, and the label keeps its
        // layout text.
        try {
            mTvCache.setText(DataCleanManager.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }

    /**
     * Each article row sends a fixed article id to getSystemArticle, and the reply for all of them
     * comes back through showSystem.
     */
    @OnClick({R.id.fl_feelBack, R.id.fl_xieyi, R.id.fl_versionMsg, R.id.fl_clear, R.id.fl_question, R.id.fl_check, R.id.fl_aboutus,R.id.fl_xieyi_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_feelBack:
                FeelBackActivity.open(mContext);
                break;
            case R.id.fl_xieyi_user:
                getPresenter().getSystemArticle(1);
                break;
            case R.id.fl_xieyi:
                getPresenter().getSystemArticle(15);
                break;
            case R.id.fl_versionMsg:
                getPresenter().getSystemArticle(5);
                break;
            case R.id.fl_clear:
                // Confirming clears every cache through DataCleanManager and sets the label to 0K
                // without measuring again; cancelling does nothing.
                HintDialog hintDialog=new HintDialog(mContext, "提示", "您确定清理缓存吗？", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        DataCleanManager.clearAllCache(mContext);
                        mTvCache.setText("0K");

                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();
                break;
            case R.id.fl_aboutus:
                getPresenter().getSystemArticle(6);
                break;
            case R.id.fl_check:
                // Sends the installed app version from SystemUtil; the answer arrives in
                // showDevice.
                getPresenter().getDevice(2, SystemUtil.getVesion(mContext));
                break;
            case R.id.fl_question:
                OffenQuestionActivity.open(mContext);
                break;
        }
    }

    /**
     * 系统文章消息
     * @param articleDto
     */
    @Override
    public void showSystem(ArticleDto articleDto) {
        // Any message other than ok is shown as a toast instead of opening the page.
        if (articleDto.getMessage().equals("ok")) {
            WebViewActivity.open(mContext,articleDto.getData().getArticleName(),articleDto.getData().getContent(),false);
        } else {
            showErrorMessage(articleDto.getMessage());
        }
    }

    /**
     * 版本更新消息
     * @param deviceVersionDto
     */
    @Override
    public void showDevice(DeviceVersionDto deviceVersionDto) {
        // An isUpdate of 2 means there is no update to offer; any other value shows the dialog
        // with the update text and force flag.
        if (deviceVersionDto.getData().getIsUpdate().intValue() == 2) {
            showToast("当前已是最新版本");
        }else{
            VersionDialog versionDialog=new VersionDialog(mContext,
                    deviceVersionDto.getData().getUpdateInfo().getContent(),deviceVersionDto.getData().getUpdateInfo().getIsForce());
            // Tapping the dialog's button hands the update URL to an ACTION_VIEW intent, so the
            // system picks an app that can open it.
            versionDialog.setListenter(new VersionDialog.onClickListenter() {
                @Override
                public void onClick() {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(deviceVersionDto.getData().getUpdateInfo().getUrl());
                    intent.setData(content_url);
                    startActivity(intent);
                }
            });
            // A forced update's dismissal clears the session header and the stored login keys,
            // resets the push alias and then ends the process; an optional one just closes.
            if (deviceVersionDto.getData().getUpdateInfo().getIsForce() == 1) {
                versionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        HttpHelper.sessionId = "";
                        Kalle.getConfig().getHeaders().remove("sessionId");
                        Hawk.delete("authentication");
                        Hawk.delete("login_third_type");
                        Hawk.delete("phone");
                        Hawk.delete("is_login");
                        Hawk.delete("userSig");
                        Hawk.delete("avatar");
                        Hawk.delete("userId");
                        Hawk.delete("is_set_alias");
                        // The sequence is bumped before the call so this alias request carries a
                        // new number, and the bean carries an empty alias.
                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                        tagAliasBean.action = 3;
                        TagAliasOperatorHelper.sequence++;
                        tagAliasBean.alias = "";
                        tagAliasBean.isAliasAction = true;
                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
                        // Comes last so the stored keys are deleted and the alias request is
                        // issued before the process stops.
                        System.exit(0);
                    }
                });
            }
            // When the dismiss listener is set, it is attached before show, so it covers every way
            // the dialog closes.
            versionDialog.show();
        }
    }
}
