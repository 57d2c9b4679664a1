/*
 * Shows the user's invitation screen: init asks the presenter for the invitation info, and
 * getInvitationCodeInfo fills the code, counters, referral list and a QR image of the share URL
 * from the reply. That reply is kept in mDataDTO and codeBitmap, which the withdraw and share
 * buttons then read, so both wait on a successful load. Shares go through JShare with
 * mPlatActionListener, whose callbacks post a result text to handler. The handler shows that text
 * and, after a success, may report the share task to the presenter. Withdraw and share-task
 * replies come back through showTixian and showShareSign, and a successful withdraw reloads the
 * info.
 */
package com.example.newmidou.ui.setting.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.InviteDto;
import com.example.newmidou.ui.setting.adapter.InviteListAdapter;
import com.example.newmidou.ui.setting.presenter.InvitePresenter;
import com.example.newmidou.ui.setting.view.InviteView;
import com.example.newmidou.utils.EncodingUtils;
import com.example.newmidou.widget.ShareDialog;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 邀请好友
 */
@CreatePresenter(presenter = InvitePresenter.class)
public class InviteActivity extends MBaseActivity<InvitePresenter> implements InviteView {
    @BindView(R.id.invite_code)
    TextView mInviteCode;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.code_image2)
    ImageView enCodeImage2;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Same list object that init passes to the adapter; getInvitationCodeInfo clears and refills
     * it in place, then notifies the adapter.
     */
    private List<InviteDto.DataDTO.InvitationCodeList> datas = new ArrayList<>();
    private InviteListAdapter mAdapter;
    /**
     * Data of the last successful load; null until then, which the share and withdraw branches
     * check before use.
     */
    private InviteDto.DataDTO mDataDTO;
    /**
     * Invitation code that the copy button puts on the clipboard; it is set together with
     * mDataDTO, so a copy before any load copies its initial null.
     */
    private String code;
    private ShareDialog shareDialog;

    /**
     * QR image of the share URL, built with the logo bitmap; the Wechat, WechatMoments and
     * SinaWeibo shares attach it as image data.
     */
    private Bitmap codeBitmap;

    /**
     * Starts this screen from another MBaseActivity with no extras, which matches the empty
     * onGetBundle.
     */
    public static void open(MBaseActivity activity) {
        activity.startActivity(null,InviteActivity.class);
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_invite;
    }

    /**
     * The adapter and layout manager are attached before the request goes out, so the reply can
     * refill datas and notify an adapter that already exists.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mAdapter = new InviteListAdapter(datas);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        getPresenter().getInvitationCodeInfo();
    }

    /**
     * Rebuilds the 500 by 500 QR image from mDataDTO's share URL the same way
     * getInvitationCodeInfo does, and stores it for sharing; it reads mDataDTO directly, so it
     * needs a prior successful load.
     */
    public void qrCode2() {

        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_0);
        Bitmap mBitmap2 = EncodingUtils.createQRCode(mDataDTO.getShareUrl(), 500, 500, mBitmap);
        codeBitmap = mBitmap2;
        enCodeImage2.setImageBitmap(mBitmap2);

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Handles the four bound click targets; the binding class calls it from a
     * DebouncingOnClickListener on each of them.
     */
    @OnClick({R.id.invite_back, R.id.tv_copy, R.id.img_share,R.id.img_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_back:
                onBackPressed();
                break;
            case R.id.tv_copy:
                // Copies code as plain text under the label "Label" and confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", code));
                showToast("复制成功");
                break;

            case R.id.img_tixian:
                // Needs mDataDTO from a successful load, so does nothing before one. intValue
                // drops any fraction of the amount, so 12.8 is sent as 12.
                if (mDataDTO == null) {
                    break;
                }
                getPresenter().getTiXian(mDataDTO.getAmount().intValue());// 提现
                break;

            case R.id.img_share:
                // The share needs the URL of a successful load, so nothing opens before one.
                if (mDataDTO == null) {
                    break;
                }
                // One dialog is built on first use and kept for later clicks.
                if(shareDialog==null){
                    shareDialog=new ShareDialog(mContext);
                }
                // The listener is replaced on every click, and each call builds fresh ShareParams
                // from the current mDataDTO.
                shareDialog.setListener(new ShareDialog.onItemClickListener() {
                    @Override
                    public void onClick(int type) {

                        ShareParams shareParams = new ShareParams();
                        // Types 1 to 5 pick the platform. Any other type shares nothing.
                        if(type==1) {//微信好友
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle("亿能互动");
                            shareParams.setText("亿能互动邀请奖励");
                            shareParams.setUrl(mDataDTO.getShareUrl());
                            shareParams.setImageData(codeBitmap);
                            JShareInterface.share(Wechat.Name, shareParams,mPlatActionListener);
                        }else if(type==2){//朋友圈
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle("亿能互动");
                            shareParams.setText("亿能互动邀请奖励");
                            shareParams.setUrl(mDataDTO.getShareUrl());
                            shareParams.setImageData(codeBitmap);
                            JShareInterface.share(WechatMoments.Name, shareParams,mPlatActionListener);
                        }else if(type==3){//qq好友
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle("亿能互动");
                            shareParams.setText("亿能互动邀请奖励");
                            shareParams.setUrl(mDataDTO.getShareUrl());
                            // QQ and QZone get the share URL as the image URL, where the other
                            // three platforms attach the QR bitmap.
                            shareParams.setImageUrl(mDataDTO.getShareUrl());// 分享的图片url或者本地路径
                            JShareInterface.share(QQ.Name, shareParams,mPlatActionListener);
                        }else if(type==4){//qq空间
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle("亿能互动");
                            shareParams.setText("亿能互动邀请奖励");
                            shareParams.setUrl(mDataDTO.getShareUrl());
                            shareParams.setImageUrl(mDataDTO.getShareUrl());// 分享的图片url或者本地路径
                            JShareInterface.share(QZone.Name, shareParams,mPlatActionListener);
                        }else if(type==5){//微博
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle("亿能互动");
                            shareParams.setText("亿能互动邀请奖励");
                            shareParams.setUrl(mDataDTO.getShareUrl());
                            shareParams.setImageData(codeBitmap);
                            JShareInterface.share(SinaWeibo.Name, shareParams,mPlatActionListener);
                        }
                    }
                });
                shareDialog.show();
                break;
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the thread that constructed the
     * activity; the share callbacks reach the toast and the task report only through it. msg.obj
     * must be a String, which is what all three callbacks send.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String mContent = (String) msg.obj;
            showToast(mContent);
            // Only a share that succeeded reports the share task, and only for a stored taskId
            // of exactly 10.
            if (mContent.equals("分享成功")) {
                int taskId = SPUtils.getInstance().getInt("taskId");
                if (taskId == 10) {
                    getPresenter().shareTask(taskId);
                }
            }
        }
    };


    /**
     * Turns each share outcome into a text message for handler instead of touching the UI
     * directly.
     */
    private PlatActionListener mPlatActionListener = new PlatActionListener() {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            // Success is posted only for platforms other than Wechat and WechatMoments, so a
            // completed share to either of those shows no toast and never reports the share task.
            if ((null != handler) && (!platform.getName().equals(Wechat.Name)) && (!platform.getName().equals(WechatMoments.Name))) {
                Message msg = handler.obtainMessage();
                msg.obj = "分享成功";
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            if (null != handler) {
                Message msg = handler.obtainMessage();
                msg.obj = "分享失败";
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (null != handler) {
                Message msg = handler.obtainMessage();
                msg.obj = "分享取消";
                handler.sendMessage(msg);
            }
        }
    };


    /**
     * Reply to the info request. With message "ok" it builds the QR image, stores the data for
     * share and withdraw, fills the labels and replaces the list; any other message is only shown
     * as a toast, and earlier state is left as it was.
     */
    @Override
    public void getInvitationCodeInfo(InviteDto inviteDto) {
        if (inviteDto.getMessage().equals("ok")) {
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_0);
            Bitmap mBitmap2 = EncodingUtils.createQRCode(inviteDto.getData().getShareUrl(), 500, 500, mBitmap);
            codeBitmap = mBitmap2;
            enCodeImage2.setImageBitmap(mBitmap2);
            // Share and withdraw read mDataDTO, so they do nothing until this assignment.
            mDataDTO = inviteDto.getData();
            code = inviteDto.getData().getCode();
            mInviteCode.setText(inviteDto.getData().getCode());
            // Suffixes are appended to the raw values, so a count of 3 shows as 3人; the amount is
            // appended the same way with 现金.
            mTvNumber.setText(inviteDto.getData().getCount() + "人");
            mTvPrice.setText(inviteDto.getData().getAmount() + "现金");
            // Clearing first means the list shows only the latest reply, with no duplicates left
            // from an earlier load.
            datas.clear();
            datas.addAll(inviteDto.getData().getInvitationCodeList());
            mAdapter.notifyDataSetChanged();
        } else {
            showToast(inviteDto.getMessage());
        }
    }


    /**
     * Reply to the withdraw request; on success the info is requested again so the amount, count
     * and list reflect the withdrawal.
     */
    @Override
    public void showTixian(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("成功");

            getPresenter().getInvitationCodeInfo();

        } else {
            showToast(basemodel.getMessage());
        }
    }

    /**
     * Reply to the share-task report sent from handler; it only toasts the outcome.
     */
    @Override
    public void showShareSign(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("成功");
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    /**
     * This variant is ignored, so errors reported through it show nothing.
     */
    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }
}
