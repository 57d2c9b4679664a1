/*
 * Screen showing the user's VIP progress, a seven-day sign-in strip and two task lists, driven by
 * SignPresenter. Each onResume asks the presenter for personal-center info, the sign-in week and
 * the task list. The results come back through showUserInfo, showIntegralList and showTaskList,
 * which fill the views. A successful sign-in or share-task result repeats the same three requests.
 * Tapping a daily task whose finish value is 1 stores its id in SPUtils under taskId; after a
 * share reports success, the handler reads that id back to decide whether to call shareTask.
 */
package com.example.newmidou.ui.sign.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Sign;
import com.example.newmidou.bean.TaskList;
import com.example.newmidou.bean.user.MineUser;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.activity.WebViewActivity;
import com.example.newmidou.ui.setting.activity.InviteActivity;
import com.example.newmidou.ui.sign.adapter.SignAdapter;
import com.example.newmidou.ui.sign.adapter.SignDailyAdapter;
import com.example.newmidou.ui.sign.presenter.SignPresenter;
import com.example.newmidou.ui.sign.view.SignViewModel;
import com.example.newmidou.ui.user.activity.MasterAuthListNewActivity;
import com.example.newmidou.ui.user.activity.MasterSubmitAuthInfoActivity;
import com.example.newmidou.ui.user.activity.UserInfoActivity;
import com.example.newmidou.widget.ShareDialog;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.AppManager;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.glide.GlideUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * SignPresenter is the presenter class named for this activity, and the getPresenter() calls below
 * return that type.
 */
@CreatePresenter(presenter = {SignPresenter.class})
public class SignActivity extends MBaseActivity<SignPresenter> implements SignViewModel {
    @BindView(R.id.iv_avatar)
    CircleImageView mAvatar;
    @BindView(R.id.text_vip)
    TextView mTextVip;
    @BindView(R.id.M_progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.one_day)
    TextView mOneDay;
    @BindView(R.id.two_day)
    TextView mTwoDay;
    @BindView(R.id.three_day)
    TextView mThreeDay;
    @BindView(R.id.four_day)
    TextView mFourDay;
    @BindView(R.id.five_day)
    TextView mFiveDay;
    @BindView(R.id.six_day)
    TextView mSixDay;
    @BindView(R.id.seven_day)
    TextView mSevenDay;
    @BindView(R.id.vip_content)
    TextView mContent;
    @BindView(R.id.daily_recyclerview)
    RecyclerView mDailyRecyclerview;
    @BindView(R.id.task_recyclerview)
    RecyclerView mTaskRecyclerview;
    @BindView(R.id.button_sign)
    TextView mButtonSign;

    // These lists back the two RecyclerViews. They are created once in init and afterwards only
    // cleared and refilled, and the click listeners index into them by adapter position.
    List<TaskList.DataDTO.DailyTaskListDTO> mDailyTaskListDTOS;
    List<TaskList.DataDTO.SingleTaskListDTO> mSingleTaskListDTOS;

    SignAdapter mSignAdapter;
    SignDailyAdapter mSignDailyAdapter;

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(@Nullable Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The avatar comes from the value cached in Hawk under avatar, with default_image as the
        // placeholder; share() reads the same key for its image.
        GlideUtil.loadPicture(Hawk.get("avatar"),mAvatar, R.drawable.default_image);
        // The lists are created before the adapters, so each adapter gets the list objects that
        // showTaskList later refills and that initListener reads.
        mSingleTaskListDTOS = new ArrayList<>();
        mDailyTaskListDTOS = new ArrayList<>();
        mSignAdapter = new SignAdapter(mSingleTaskListDTOS);
        mSignDailyAdapter = new SignDailyAdapter(mDailyTaskListDTOS);
        mDailyRecyclerview.setAdapter(mSignDailyAdapter);
        mDailyRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mTaskRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mTaskRecyclerview.setAdapter(mSignAdapter);
    }

    @Override
    protected void initListener() {
        mSignAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                // Single tasks act only when finish is 1. Ids 2, 13 and 14 open UserInfoActivity,
                // MasterSubmitAuthInfoActivity and MasterAuthListNewActivity, id 12 does nothing,
                // and any other id is ignored.
                if (mSingleTaskListDTOS.get(position).getFinish() == 1){
                    if (mSingleTaskListDTOS.get(position).getTaskId() == 2){
                        startActivity(new Intent(mContext, UserInfoActivity.class));
                    }
                    else if (mSingleTaskListDTOS.get(position).getTaskId() == 12){

                    }
                    else if (mSingleTaskListDTOS.get(position).getTaskId() == 13){
                        MasterSubmitAuthInfoActivity.open(mContext);
                    }
                    else if (mSingleTaskListDTOS.get(position).getTaskId() == 14){
                        MasterAuthListNewActivity.open(mContext);
                    }
                }
            }
        });
        mSignDailyAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                if (mDailyTaskListDTOS.get(position).getFinish() == 1){
                    // Unlike a single-task tap, a daily tap with finish 1 first records its task
                    // id in SPUtils, whatever branch follows; the handler reads this value later,
                    // after a share succeeds.
                    SPUtils.getInstance().put("taskId",mDailyTaskListDTOS.get(position).getTaskId());
                    if (mDailyTaskListDTOS.get(position).getTaskId() == 1){
                        // Id 1 signs in the same way as the sign button.
                        getPresenter().signIn();
                    }
                    else if (mDailyTaskListDTOS.get(position).getTaskId() == 4){

                    }
                    else if (mDailyTaskListDTOS.get(position).getTaskId() == 5){
                        // Ids 5, 7 and 8 finish every activity except MainActivity and switch it
                        // to home; ids 6 and 11 do the same but call gotoDyminic. When the static
                        // MainActivity.mainActivity is null, only the activities are finished.
                        AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                        if (MainActivity.mainActivity != null) {
                            MainActivity.mainActivity.gotoHome();
                        }
                    }
                    else if (mDailyTaskListDTOS.get(position).getTaskId() == 6){
                        AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                        //打开动态
                        if (MainActivity.mainActivity != null) {
                            MainActivity.mainActivity.gotoDyminic();
                        }
                    }
                    else if (mDailyTaskListDTOS.get(position).getTaskId() == 7 || mDailyTaskListDTOS.get(position).getTaskId() == 8){
                        AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                        if (MainActivity.mainActivity != null) {
                            MainActivity.mainActivity.gotoHome();
                        }
                    }
                    else if (mDailyTaskListDTOS.get(position).getTaskId() == 10){
                        // Id 10 opens the invite screen without leaving this activity; id 4 does
                        // nothing.
                        startActivity(new Intent(mContext, InviteActivity.class));
                    }
                    else if (mDailyTaskListDTOS.get(position).getTaskId() == 11 ){
                        AppManager.get().finishActivitiesWithoutTarget(MainActivity.class);
                        if (MainActivity.mainActivity != null) {
                            MainActivity.mainActivity.gotoDyminic();
                        }
                    }
                }
            }
        });
    }

    // The dialog is created on the first share and reused. Its listener is replaced on every call,
    // so clicks use the url and content of the latest call.
    private ShareDialog shareDialog;
    public void share(String url, String content) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
        }
        shareDialog.setListener(new ShareDialog.onItemClickListener() {
            @Override
            public void onClick(int code) {
                final ShareParams shareParams = new ShareParams();
                // Codes 1 to 5 pick WeChat, WeChat Moments, QQ, QZone and Sina Weibo; any other
                // code does nothing.
                if (code == 1) {
                    // For WeChat, Moments and Weibo the avatar is first loaded as a Bitmap and
                    // sent as image data. The params are filled and the share is sent only inside
                    // onResourceReady, once Glide delivers the bitmap.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(Hawk.get("avatar",""))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                    shareParams.setTitle(content);
                                    shareParams.setText(content);
                                    shareParams.setUrl(url);
                                    shareParams.setImageData(resource);
                                    JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);
                                }
                            });
                } else if (code == 2) {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(Hawk.get("avatar",""))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                    shareParams.setTitle(content);
                                    shareParams.setText(content);
                                    shareParams.setUrl(url);
                                    shareParams.setImageData(resource);
                                    JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener);
                                }
                            });
                } else if (code == 3) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle(content);
                    shareParams.setText(content);
                    shareParams.setUrl(url);
                    // QQ and QZone take the avatar address through setImageUrl instead of a loaded
                    // bitmap, so the share goes out at once without waiting on Glide.
                    shareParams.setImageUrl(Hawk.get("avatar",""));
                    JShareInterface.share(QQ.Name, shareParams, mPlatActionListener);
                } else if (code == 4) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    shareParams.setTitle(content);
                    shareParams.setText(content);
                    shareParams.setUrl(url);
                    shareParams.setImageUrl(Hawk.get("avatar",""));
                    JShareInterface.share(QZone.Name, shareParams, mPlatActionListener);
                } else if (code == 5) {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(Hawk.get("avatar",""))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                    shareParams.setTitle(content);
                                    shareParams.setText(content);
                                    shareParams.setUrl(url);
                                    shareParams.setImageData(resource);
                                    JShareInterface.share(SinaWeibo.Name, shareParams, mPlatActionListener);
                                }
                            });
                }
            }
        });
        // The listener is set before the dialog is shown, so the first click already sees this
        // call's arguments.
        shareDialog.show();
    }

    // Turns share results into String messages for handler, so the toast and any shareTask
    // follow-up run on the handler's thread, whatever thread the callback arrives on.
    private PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            if (handler == null) {
                return;
            }
            // A success on WeChat or WeChat Moments posts no message, so those two platforms get
            // neither a toast nor the shareTask follow-up; every other platform posts 分享成功.
            if (!platform.getName().equals(Wechat.Name) && !platform.getName().equals(WechatMoments.Name)) {
                Message message = handler.obtainMessage();
                message.obj = "分享成功";
                handler.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            if (handler == null) {
                return;
            }
            // Error and cancel each post their own string. Only the success string 分享成功 leads the
            // handler to shareTask.
            Log.i("olj", errorCode + error.getMessage());
            Message message = handler.obtainMessage();
            message.obj = "分享失败";
            handler.sendMessage(message);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (handler == null) {
                return;
            }
            Message message = handler.obtainMessage();
            message.obj = "分享取消";
            handler.sendMessage(message);
        }
    };
    // Built with no Looper argument, so it binds to the looper of the thread that constructs the
    // activity; messages from mPlatActionListener are handled there.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Every message sent in this class carries a String in obj, which the cast relies on.
            String result = (String) msg.obj;
            showToast(result);
            if (result.equals("分享成功")){
                // Only a stored id of 5 leads to shareTask. For example, after tapping daily task
                // 10 and then sharing, the stored 10 means the success only shows a toast.
                int taskid = SPUtils.getInstance().getInt("taskId");
                if (taskid == 5){
                    getPresenter().shareTask(taskid);
                }
            }
        }
    };


    @OnClick({R.id.text_vip, R.id.button_sign, R.id.tv_rule, R.id.image_back})
    public void onViewClicked(View view) {
        // Both the sign button and daily task 1 end in signIn. The two web pages open with a
        // title, a fixed URL and false as the last argument.
        switch (view.getId()) {
            case R.id.text_vip:
                WebViewActivity.open(mContext,"vip等级", "https://www.sample-host.example/dist/#/vip", false);
                break;
            case R.id.button_sign:
                getPresenter().signIn();
                break;
            case R.id.tv_rule:
                WebViewActivity.open(mContext,"规则", "https://www.sample-host.example/dist/#/rule", false);
                break;
            case R.id.image_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }

    @Override
    public void showErrorMessage(String msg) {
        // Failed responses in this screen end here as a short toast, including non-ok messages
        // passed on by the show methods.
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void showUserInfo(MineUser user) {
        // Only a message of exactly ok counts as success; anything else is shown as error text.
        if (user.getMessage().equals("ok")){
            mTextVip.setText("vip"+user.getData().getVipLevel());
            // the maximum goes first so the progress is not clamped to the old maximum
            mProgressBar.setMax(user.getData().getNextLevelExperience());
            mProgressBar.setProgress(user.getData().getCurrentExperience());
            mProgressBar.setSecondaryProgress(user.getData().getCurrentExperience());
            // Example: a next-level value of 500 and a current value of 320 give cha 180, and
            // vipLevel 2 gives level 3, so the text reads 还差180可升至vip3.
            int cha = user.getData().getNextLevelExperience()-user.getData().getCurrentExperience();
            int level = user.getData().getVipLevel()+1;
            mContent.setText("还差"+cha+"可升至vip"+level);
        }
        else {
            this.showErrorMessage(user.getMessage());
        }
    }

    @Override
    public void showIntegralList(Sign sign) {
        if (sign.getMessage().equals("ok")){
            // A null data object with message ok leaves the strip unchanged.
            if (sign.getData() == null){
                return;
            }
            // A day value of 1 shows sign_gray with +88, and any other value shows sign_done with
            // empty text; each of the six weekdays follows this rule on its own view.
            if (sign.getData().getMonday()==1){
                mOneDay.setBackgroundResource(R.mipmap.sign_gray);
                mOneDay.setText("+88");
            }
            else {
                mOneDay.setBackgroundResource(R.mipmap.sign_done);
                mOneDay.setText("");
            }
            if (sign.getData().getTuesday()==1){
                mTwoDay.setBackgroundResource(R.mipmap.sign_gray);
                mTwoDay.setText("+88");
            }
            else {
                mTwoDay.setBackgroundResource(R.mipmap.sign_done);
                mTwoDay.setText("");
            }
            if (sign.getData().getWednesday()==1){
                mThreeDay.setBackgroundResource(R.mipmap.sign_gray);
                mThreeDay.setText("+88");
            }
            else {
                mThreeDay.setBackgroundResource(R.mipmap.sign_done);
                mThreeDay.setText("");
            }
            if (sign.getData().getThursday()==1){
                mFourDay.setBackgroundResource(R.mipmap.sign_gray);
                mFourDay.setText("+88");
            }
            else {
                mFourDay.setBackgroundResource(R.mipmap.sign_done);
                mFourDay.setText("");
            }
            if (sign.getData().getFriday()==1){
                mFiveDay.setBackgroundResource(R.mipmap.sign_gray);
                mFiveDay.setText("+88");
            }
            else {
                mFiveDay.setBackgroundResource(R.mipmap.sign_done);
                mFiveDay.setText("");
            }
            if (sign.getData().getSaturday()==1){
                mSixDay.setBackgroundResource(R.mipmap.sign_gray);
                mSixDay.setText("+88");
            }
            else {
                mSixDay.setBackgroundResource(R.mipmap.sign_done);
                mSixDay.setText("");
            }
            // Sunday changes only its background, sign_gife for 1, and never touches its text.
            if (sign.getData().getSunday()==1){
                mSevenDay.setBackgroundResource(R.mipmap.sign_gife);
            }
            else {
                mSevenDay.setBackgroundResource(R.mipmap.sign_done);
            }
        }
        else {
            this.showErrorMessage(sign.getMessage());
        }
    }

    @Override
    public void showTaskList(TaskList list) {
        if (list.getMessage().equals("ok")){
            // Both lists are cleared before refilling, so a repeated response replaces the entries
            // instead of adding duplicates. getData() is dereferenced here without a null check.
            mDailyTaskListDTOS.clear();
            mSingleTaskListDTOS.clear();

            mDailyTaskListDTOS.addAll(list.getData().getDailyTaskList());
            mSingleTaskListDTOS.addAll(list.getData().getSingleTaskList());
            mSignAdapter.notifyDataSetChanged();
            mSignDailyAdapter.notifyDataSetChanged();
        }
        else {
            this.showErrorMessage(list.getMessage());
        }
    }

    @Override
    public void showSignIn(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")){
            ToastUtil.toastShortMessage("签到成功");
            // On success the screen reissues the same three requests as onResume, so the VIP bar,
            // the week strip and the task finish states reflect the new sign-in.
            getPresenter().getPersonalCenterInfo();
            getPresenter().getIntegralList();
            getPresenter().getTaskList();
        }
        else {
            this.showErrorMessage(basemodel.getMessage());
        }
    }

    @Override
    public void showShareSign(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")){
            ToastUtil.toastShortMessage("成功");
            // Same refresh as showSignIn, triggered by the shareTask result that the handler
            // requests.
            getPresenter().getPersonalCenterInfo();
            getPresenter().getIntegralList();
            getPresenter().getTaskList();
        }
        else {
            this.showErrorMessage(basemodel.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after an activity opened from a task tap
        // closes, so the task states are fetched again.
        getPresenter().getPersonalCenterInfo();
        getPresenter().getIntegralList();
        getPresenter().getTaskList();
    }

    @Override
    public void hideLoading() {

    }
}
