/*
 * Shows one detail item chosen by id: a header with title, author avatar, intro and address, a web
 * body, either a video player or an image banner, a hint line and a paged comment list. init wires
 * the views and sends three presenter requests, and the presenter answers through the
 * InfoDetailView callbacks showDetails, showHint and showComment. Those callbacks fill the views
 * and replace mAdmissionsDetails, the shared state that the click, share, call and avatar handlers
 * read later. Pull-to-refresh repeats the three requests, load-more moves pageNumber forward, and
 * comment actions go back through the presenter. Share results come back on a JShare listener and
 * are posted to a Handler that shows a toast.
 */
package com.example.newmidou.ui.News.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.newmidou.R;
import com.example.newmidou.bean.AdmissionsDetails;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Comment;
import com.example.newmidou.bean.Hint;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.News.presenter.InfoDetailPresenter;
import com.example.newmidou.ui.News.view.InfoDetailView;
import com.example.newmidou.ui.main.adapter.SkillCommentAdapter;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.utils.GlideImageLoader;
import com.example.newmidou.utils.NetWorkUtils;
import com.example.newmidou.widget.BannerLayout;
import com.example.newmidou.widget.CommentDialog;
import com.example.newmidou.widget.ProgressWebView;
import com.example.newmidou.widget.RotateInFullscreenController;
import com.example.newmidou.widget.RotateVideoView;
import com.example.newmidou.widget.ShareDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.StringUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(presenter = InfoDetailPresenter.class)
public class InfoDetailActivity extends MBaseActivity<InfoDetailPresenter> implements InfoDetailView {

    /**
     * Item id read from the launch Bundle and sent with every request; Bundle.getInt gives 0 if
     * open was bypassed and the key is missing.
     */
    private int id;
    @BindView(R.id.re_vedio)
    RelativeLayout mReVedio;
    @BindView(R.id.nice_video_player)
    RotateVideoView mVideoPlayer;
    @BindView(R.id.bl_master_detail_banner)
    BannerLayout mBlMasterDetailBanner;
    @BindView(R.id.tv_title_detail)
    TextView mTvTitle;
    @BindView(R.id.iv_avatar)
    CircleImageView mHeadImage;
    @BindView(R.id.iv_name)
    TextView mTvName;
    @BindView(R.id.tv_person_intro)
    TextView mTvIntro;
    @BindView(R.id.address)
    TextView mTvAddress;

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.web_view)
    ProgressWebView mWebView;
    /**
     * Stays null until a details response carries cover images, and the banner click preview reads
     * it.
     */
    private List<String> bannerUrlList;
    /**
     * Replaced only when a details response says "ok", so a failed refresh keeps the last good
     * data on screen and in the handlers.
     */
    private AdmissionsDetails mAdmissionsDetails;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recyclerview_comment)
    RecyclerView mRecyclerViewComment;
    /**
     * The same list instance is handed to the adapter and is never reassigned, so clear and addAll
     * here show up after notifyDataSetChanged.
     */
    private List<Comment.DataDTO.GetOneDynamicCommonDTO> mCommonDTOS;
    private SkillCommentAdapter mSkillCommentAdapter;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.btn_input)
    TextView mInput;
    /**
     * One-based comment page to request. showComment treats page 1 as "replace the list" and any
     * other page as "append".
     */
    private int pageNumber = 1;
    private String topImg;
    private ShareDialog shareDialog;
    /**
     * Written by the share item listener and read later inside the Glide callbacks, so they hold
     * whatever the last tapped share used.
     */
    private String imageUrl;
    private String shareTitle;
    private String shareContent;
    /**
     * Share callbacks do not toast directly; they post their text as message.obj, and
     * handleMessage shows it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            showToast((String) message.obj);
        }
    };
    private PlatActionListener mPlatActionListener = new PlatActionListener() {

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            if (handler != null) {
                // Success is toasted for every platform except Wechat and WechatMoments, which
                // finish silently.
                if (!platform.getName().equals(Wechat.Name) && !platform.getName().equals(WechatMoments.Name)) {
                    Message m = handler.obtainMessage();
                    m.obj = "分享成功";
                    handler.sendMessage(m);
                }

            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable throwable) {
            if (handler != null) {
                // The error code and throwable message are joined into one log line with no
                // separator.
                Log.i("olj", errorCode + throwable.getMessage());
                Message m = handler.obtainMessage();
                m.obj = "分享失败";
                handler.sendMessage(m);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (handler != null) {
                Message m = handler.obtainMessage();
                m.obj = "分享取消";
                handler.sendMessage(m);
            }
        }

    };

    /**
     * Puts the id in a Bundle under "id", which onGetBundle reads back, and starts the activity
     * through the base class helper.
     */
    public static void open(MBaseActivity activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        activity.startActivity(bundle, InfoDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getInt("id");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The web view gets a fixed light grey background before its default settings are applied.
        mWebView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        mWebView.defaultSetting();
        mAdmissionsDetails = new AdmissionsDetails();
        mCommonDTOS = new ArrayList<>();
        // The adapter wraps mCommonDTOS directly, so later list changes need a notify call to
        // appear.
        mSkillCommentAdapter = new SkillCommentAdapter(mCommonDTOS);
        mRecyclerViewComment.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewComment.setAdapter(mSkillCommentAdapter);
        //图片
        mBlMasterDetailBanner.setImageLoader(new GlideImageLoader());
        // Tapping a banner image opens a full-screen preview of bannerUrlList at that position,
        // with download hidden, drag-to-close on and default_image shown for failed loads.
        mBlMasterDetailBanner.setOnBannerListener(position -> ImagePreview
                .getInstance()
                .setContext(mContext)
                .setIndex(position)
                .setShowDownButton(false)
                .setImageList(bannerUrlList)
                .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                .setZoomTransitionDuration(300)
                .setEnableDragClose(true)
                .setErrorPlaceHolder(R.drawable.default_image)
                .start());
        // The three requests go out together with no ordering between their answers; comments
        // always use a page size of 10.
        getPresenter().getAdmissionsDetails(id);
        getPresenter().getHint(4);
        getPresenter().getOneDynamicCommon(id, pageNumber, 10);
    }

    @OnClick({R.id.iv_back, R.id.call_phone, R.id.iv_avatar, R.id.iv_share, R.id.fabu})
    public void onClick(View view) {
        // Share, phone and author need the details, which the placeholder lacks until they load.
        if (view.getId() != R.id.iv_back && mAdmissionsDetails.getData() == null) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:  //分享
                // The dialog is built once and reused, but its listener is set again on every tap
                // so it reads the current details.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(mContext);
                }
                shareDialog.setListener(new ShareDialog.onItemClickListener() {
                    @Override
                    public void onClick(int pos) {
                        // The title is always the same fixed text; only the body changes, falling
                        // back to a fixed slogan when the item title is empty.
                        if (StringUtil.isEmpty(mAdmissionsDetails.getData().getTitle())) {
                            shareTitle = "示例互动";
                            shareContent = "示例互动助你圆梦，手握示例，无所不能";
                        } else {
                            shareTitle = "示例互动";
                            shareContent = mAdmissionsDetails.getData().getTitle();
                        }
                        // Cover images come as one ";"-separated string and only the first is
                        // shared, e.g. "a.jpg;b.jpg" gives "a.jpg". With no cover, the image URL
                        // is the video URL plus a fixed query suffix.
                        if (!TextUtils.isEmpty(mAdmissionsDetails.getData().getCoverImg())) {
                            List<String> listImages = Arrays.asList(mAdmissionsDetails.getData().getCoverImg().split(";"));  //图片链接放在列表 顶部的图片
                            imageUrl = listImages.get(0);
                        } else {
                            imageUrl = mAdmissionsDetails.getData().getUrl() + "?vframe/jpg/offset/0";
                        }

                        // One ShareParams per tap. Positions 1 to 5 map to Wechat, WechatMoments,
                        // QQ, QZone and SinaWeibo; any other position shares nothing.
                        ShareParams shareParams = new ShareParams();
                        // For positions 1, 2 and 5 the image is first downloaded as a Bitmap, and
                        // sharing happens only in onResourceReady. If the load fails, nothing is
                        // shared and no toast appears.
                        if (pos == 1) {
                            //微信好友
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(imageUrl)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                            shareParams.setTitle(shareTitle);
                                            shareParams.setText(shareContent);
                                            shareParams.setUrl(mAdmissionsDetails.getData().getShareUrl());
                                            shareParams.setImageData(resource);
                                            JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);
                                        }
                                    });

                        } else if (pos == 2) {
                            //朋友圈
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(imageUrl)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                            shareParams.setTitle(shareTitle);
                                            shareParams.setText(shareContent);
                                            shareParams.setUrl(mAdmissionsDetails.getData().getShareUrl());
                                            shareParams.setImageData(resource);
                                            JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener);
                                        }
                                    });
                        } else if (pos == 3) {
                            // QQ and QZone get the image as a URL rather than as downloaded bitmap
                            // data, so these branches share at once.
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle(shareTitle);
                            shareParams.setText(shareContent);
                            shareParams.setUrl(mAdmissionsDetails.getData().getShareUrl());
                            shareParams.setImageUrl(imageUrl);
                            JShareInterface.share(QQ.Name, shareParams, mPlatActionListener);
                        } else if (pos == 4) {
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle(shareTitle);
                            shareParams.setText(shareContent);
                            shareParams.setUrl(mAdmissionsDetails.getData().getShareUrl());
                            shareParams.setImageUrl(imageUrl);
                            JShareInterface.share(QZone.Name, shareParams, mPlatActionListener);
                        } else if (pos == 5) {
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(imageUrl)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                            shareParams.setTitle(shareTitle);
                                            shareParams.setText(shareContent);
                                            shareParams.setUrl(mAdmissionsDetails.getData().getShareUrl());
                                            shareParams.setImageData(resource);
                                            JShareInterface.share(SinaWeibo.Name, shareParams, mPlatActionListener);
                                        }
                                    });
                        }
                    }
                });
                shareDialog.show();
                break;
            case R.id.call_phone://拨打电话
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri uri = Uri.parse("tel:" + mAdmissionsDetails.getData().getPhone());
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.iv_avatar:
                // The author id arrives as a String and is parsed here; a non-numeric value throws
                // NumberFormatException.
                PersonActivity.open(mContext, Integer.parseInt(mAdmissionsDetails.getData().getUserId()));
                break;
        }
    }

    /**
     * The player is paused only while visible, and it is visible only for items with a video url;
     * the try block keeps teardown going if pause throws.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mVideoPlayer.getVisibility() == View.VISIBLE) {
                mVideoPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback when the activity leaves the screen, with the same visibility check as
        // onDestroy.
        if (mVideoPlayer.getVisibility() == View.VISIBLE) {
            mVideoPlayer.pause();
        }
    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh re-requests details and hint along with the first comment page.
                getPresenter().getAdmissionsDetails(id);
                getPresenter().getHint(4);
                // Holds for the adapter set in init; the check gates both paging paths on it.
                if (mRecyclerViewComment.getAdapter() instanceof SkillCommentAdapter) {
                    // Going back to page 1 makes showComment clear the old comments instead of
                    // appending.
                    pageNumber = 1;
                    getPresenter().getOneDynamicCommon(id, pageNumber, 10);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (mRecyclerViewComment.getAdapter() instanceof SkillCommentAdapter) {
                    // The page number moves forward before the request, and showComment appends
                    // the result to the list already shown.
                    pageNumber++;
                    getPresenter().getOneDynamicCommon(id, pageNumber, 10);
                }
            }
        });
        //回复评论接口
        mSkillCommentAdapter.setOnClickReadMoreListener(new SkillCommentAdapter.onClickReadMoreListener() {
            @Override
            public void onClick(int position) {
                // Login state comes from Hawk under "is_login", defaulting to false, so an unset
                // flag sends the user to LoginActivity.
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                // Opens the full thread for this comment, passing the item id and the comment's
                // commonId.
                MoreInfoCommentActivity.open(mContext, id, mCommonDTOS.get(position).getCommonId());
            }

            @Override
            public void onAvatar(int position) {
                // Both ids are compared as strings, the stored one read from Hawk with a default
                // of 0L.
                if (CheckUtil.checkEqual("" + mCommonDTOS.get(position).getUserId(), "" + String.valueOf(Hawk.get("userId", 0L)))) {
                    PersonActivity.open(mContext, mCommonDTOS.get(position).getUserId());
                } else {
                    PersonActivity.open(mContext, mCommonDTOS.get(position).getUserId());
                }
            }

            @Override
            public void onDelete(int position) {

            }

            @Override
            public void commentClick(int position) {
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                CommentDialog dialog = new CommentDialog(mContext);
                dialog.setOnClickReplyListenter(new CommentDialog.onClickReplyListenter() {
                    @Override
                    public void onClick(String content) {
                        // A reply is sent with type 2 plus the target comment's user id and
                        // commonId; the top-level input below sends type 1 with zeros.
                        getPresenter().getAddComment(id, content, 2, mCommonDTOS.get(position).getUserId(), mCommonDTOS.get(position).getCommonId());
                    }
                });
                dialog.show();
                // The respondent's nickname is set after show() so the dialog's view exists.
                dialog.setRespondentView(mCommonDTOS.get(position).getNickname());
            }

            @Override
            public void likedClick(int position) {
                // The toggle updates the local item before the server answers, with 1 meaning
                // praised. Example: praised with count 5 sends type 2 and leaves state 2 and count
                // 4; unpraised with count 5 sends type 1 and leaves state 1 and count 6.
                if (mCommonDTOS.get(position).getIsPraise() == 1) {
                    getPresenter().getCommentPraise(mCommonDTOS.get(position).getCommonId(), 2);
                    mCommonDTOS.get(position).setIsPraise(2);
                    mCommonDTOS.get(position).setPraiseCount(mCommonDTOS.get(position).getPraiseCount() - 1);
                } else {
                    getPresenter().getCommentPraise(mCommonDTOS.get(position).getCommonId(), 1);
                    mCommonDTOS.get(position).setIsPraise(1);
                    mCommonDTOS.get(position).setPraiseCount(mCommonDTOS.get(position).getPraiseCount() + 1);
                }
            }
        });

        // The bottom input opens a fresh dialog each time and posts a top-level comment on this
        // item.
        mInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentDialog dialog = new CommentDialog(mContext);
                dialog.setOnClickReplyListenter(new CommentDialog.onClickReplyListenter() {
                    @Override
                    public void onClick(String content) {
                        getPresenter().getAddComment(id, content, 1, 0, 0);
                    }
                });
                dialog.show();
            }
        });


    }


    @Override
    protected boolean isUseBaseTitleBar() {
        // The layout supplies its own back button, so the base title bar is turned off.
        return false;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void showDetails(AdmissionsDetails admissionsDetails) {
        // The refresh spinner stops first, whatever the response says.
        mRefLayout.finishRefresh();
        if (admissionsDetails.getMessage().equals("ok")) {
            mAdmissionsDetails = admissionsDetails;
            mTvTitle.setText(admissionsDetails.getData().getTitle());
            //头像
            GlideUtil.loadPicture(admissionsDetails.getData().getAvatar(),mHeadImage);
            mTvName.setText(admissionsDetails.getData().getNickname());
            mTvIntro.setText(admissionsDetails.getData().getIntro());
            mTvAddress.setText(admissionsDetails.getData().getAddress());
            //页面
            if (CheckUtil.checkURL(admissionsDetails.getData().getContent()) || CheckUtil.checkURL(admissionsDetails.getData().getContent())) {
                mWebView.loadUrl(admissionsDetails.getData().getContent());
            } else {
                mWebView.loadDataWithBaseURL(null, admissionsDetails.getData().getContent(), "text/html", "UTF-8", null);
            }
            mWebView.setEnabled(true);
            mWebView.setClickable(true);
            // The JavaScript bridge from NewsWebActivity is exposed to page scripts as
            // "imagelistner", and it is added again on each successful load.
            mWebView.addJavascriptInterface(new NewsWebActivity.JavaScriptInterface(mContext), "imagelistner");
            // A non-empty video url puts the screen in video mode and hides the banner; otherwise
            // the video area is hidden and the banner shown.
            if (!TextUtils.isEmpty(admissionsDetails.getData().getUrl())) {
                mReVedio.setVisibility(View.VISIBLE);
                mVideoPlayer.setVisibility(View.VISIBLE);
                mBlMasterDetailBanner.setVisibility(View.GONE);
                //设置自定义的布局
                RotateInFullscreenController controller = new RotateInFullscreenController(this);
                controller.setTitle(admissionsDetails.getData().getNickname());
                mVideoPlayer.setUrl(admissionsDetails.getData().getUrl());
                mVideoPlayer.setVideoController(controller);
                mVideoPlayer.setEnableAudioFocus(true);
                 // Autoplay follows "video_setting": 2 always starts, 3 (also the default when
                 // unset) starts only when NetWorkUtils reports status 1, and other values never
                 // start on their own.
                 if (Hawk.get("video_setting", 3) == 2) {
                    mVideoPlayer.start();
                }
                if (Hawk.get("video_setting", 3) == 3 && NetWorkUtils.getNetWorkStatus(getApplicationContext()) == 1) {
                    mVideoPlayer.start();
                }

            } else {
                mReVedio.setVisibility(View.GONE);
                mBlMasterDetailBanner.setVisibility(View.VISIBLE);
                // The banner is filled only when there are cover images; otherwise it is shown but
                // keeps whatever images it had.
                if (!TextUtils.isEmpty(admissionsDetails.getData().getCoverImg())) {
                    List<String> listImages = Arrays.asList(admissionsDetails.getData().getCoverImg().split(";"));  //图片链接放在列表 顶部的图片
                    topImg = listImages.get(0);
                    bannerUrlList = new ArrayList<>();
                    bannerUrlList.addAll(listImages);
                    mBlMasterDetailBanner.setImages(bannerUrlList);
                    mBlMasterDetailBanner.start();
                }
            }
        } else {
            ToastUtil.toastShortMessage(admissionsDetails.getMessage());
        }
    }

    @Override
    public void showHint(Hint hint) {
        if (hint.getMessage().equals("ok")) {
            // The hint line shows the worth field of a successful response; other responses leave
            // it as it was.
            tvTip.setText(hint.getData().getWorth());
        }
    }

    @Override
    public void showComment(Comment comment) {
        if (comment.getMessage().equals("ok")) {
            // Page 1 replaces the list and later pages append. Both branches end the loading state
            // so the refresh view never stays stuck.
            if (pageNumber == 1) {
                mCommonDTOS.clear();
            }
            mCommonDTOS.addAll(comment.getData().getGetOneDynamicCommon());
            mSkillCommentAdapter.notifyDataSetChanged();
            mRefLayout.finishRefreshLoadingMore();
        } else {
            mRefLayout.finishRefreshLoadingMore();
            ToastUtil.toastShortMessage(comment.getMessage());
        }
    }

    @Override
    public void showAddComment(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            // After posting a comment, the current page is fetched again, so a new comment shows
            // up if it falls on that page.
            getPresenter().getOneDynamicCommon(id, pageNumber, 10);
        } else {
            ToastUtil.toastShortMessage(basemodel.getMessage());
        }
    }

    @Override
    public void showCommentPraise(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            ToastUtil.toastShortMessage("操作成功成功");
            // The praise state and count were already changed in likedClick, so this redraw only
            // shows them once the server accepts.
            mSkillCommentAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.toastShortMessage(basemodel.getMessage());
        }
    }

    @Override
    protected int getViewId() {
        // Layout inflated by the base activity for this screen.
        return R.layout.activity_info_detail;
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }
}
