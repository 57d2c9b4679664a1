/*
 * Shows one dynamic post with its images, author, praise and follow state, and a paged list of
 * comments. init sends the detail request and the first comment page through the presenter, and
 * the presenter's callbacks fill the views and keep `bean` and `commonList` matching what the
 * server last said. Click handlers for share, follow, praise and commenting send requests whose
 * results come back through those callbacks. Replying to a comment from its reply button and
 * praising a comment go straight through RetrofitHelper, and their subscriptions are cleared in
 * onDestroy. pageNumber is shared by refresh, load-more, a new comment and the reload event, and
 * showComment reads it to choose between replacing and appending.
 */
package com.example.newmidou.ui.Dyminc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.newmidou.R;
import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Comment;
import com.example.newmidou.bean.DynamicDetailDto;
import com.example.newmidou.ui.Dyminc.presenter.DymincDetailPresenter;
import com.example.newmidou.ui.Dyminc.view.DymincDetailCView;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.News.activity.MoreInfoCommentActivity;
import com.example.newmidou.ui.main.adapter.SkillCommentAdapter;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.utils.GlideImageLoader;
import com.example.newmidou.utils.Utils;
import com.example.newmidou.widget.BannerLayout;
import com.example.newmidou.widget.CommentDialog;
import com.example.newmidou.widget.ShareDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.CheckUtil;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.utils.StringUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.RecycleViewDivider;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态资讯详情
 */
@CreatePresenter(presenter = {DymincDetailPresenter.class})
public class DynamicNewsDetailActivity extends MBaseActivity<DymincDetailPresenter> implements DymincDetailCView {
    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.iv_share)
    ImageView mShare;
    @BindView(R.id.iv_avatar)
    CircleImageView mImageHead;
    @BindView(R.id.name)
    TextView mName;
    // Its height is set to the screen width in init, so the image area is square.
    @BindView(R.id.bl_master_detail_banner)
    BannerLayout mBlMasterDetailBanner;
    @BindView(R.id.btn_follow)
    Button mBtnFollow;
    @BindView(R.id.tv_content)
    TextView mContent;
    @BindView(R.id.listview)
    RecyclerView mListview;
    @BindView(R.id.tv_title_detail)
    TextView mTitle;
    @BindView(R.id.tv_diggNum)
    TextView mTvDiggNumDetail;
    @BindView(R.id.tv_commentNum)
    TextView mTvCommentNumDetail;
    // Refresh is ended in showDymincDetail and showErrorMessage, and load-more is ended in
    // showComment.
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    //设置分页
    private int pageNumber = 1;
    @BindView(R.id.tv_no_comment)
    TextView mTvNoComment;
    //分享的数据
    private ShareDialog shareDialog;
    // Set in showDymincDetail, with fixed fallback text when the post's title or content is empty;
    // the share callbacks read these two fields.
    private String shareTitle;
    private String shareContent;

    // Created lazily by addSubscription and cleared in onDestroy.
    private CompositeDisposable mDisposables;
    // Created in init and used only by addCommentInfo and getCommentPraise, which skip the
    // presenter.
    private RetrofitHelper mRetrofitHelper;
    // The caller's list position from open; it is used only to tag the event that showParise
    // posts.
    private int position;

    // Created with the no-argument constructor while the activity is built, so messages are
    // handled on that thread's looper and the share toasts are shown there.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Every message sent here comes from mPlatActionListener with a String in obj.
            String toastText = (String) message.obj;
            showToast(toastText);
        }
    };

    private PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            // A completed share shows "分享成功" for every platform except Wechat and WechatMoments,
            // which show nothing on completion.
            if (handler != null && !platform.getName().equals(Wechat.Name)
                    && !platform.getName().equals(WechatMoments.Name)) {
                Message message = handler.obtainMessage();
                message.obj = "分享成功";
                handler.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            if (handler != null) {
                // Logs the error code joined directly to the error message, with no separator.
                Log.i("olj", errorCode + error.getMessage());
                Message message = handler.obtainMessage();
                message.obj = "分享失败";
                handler.sendMessage(message);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.obj = "分享取消";
                handler.sendMessage(message);
            }
        }
    };

    // The two keys must match the ones onGetBundle reads.
    public static void open(MBaseActivity mContext, int dymincId, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("dymincId", dymincId);
        bundle.putInt("position", position);
        mContext.startActivity(bundle, DynamicNewsDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, so a launch without these extras loads id 0.
        dymincId = bundle.getInt("dymincId");
        position = bundle.getInt("position");
    }

    // Null until the first detail response with message "ok". The share, follow, avatar and praise
    // handlers all read it, and do nothing while it is null.
    private DynamicDetailDto.DataDTO.GetDynamicDetailsDtoDTO bean;
    // Shared by showCommentDialog and the comment item click; each opening sets a new reply
    // listener, so the most recent caller decides what a send does.
    private CommentDialog mDialog;

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_dynamic_news_detail;
    }

    private List<String> images = new ArrayList<>();
    // The adapter holds this same instance, so showComment mutates it in place and then notifies
    // rather than replacing it.
    private List<Comment.DataDTO.GetOneDynamicCommonDTO> commonList = new ArrayList<Comment.DataDTO.GetOneDynamicCommonDTO>();
    private SkillCommentAdapter mCommentAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter is given the list object itself, so a later clear or addAll shows up after
        // notifyDataSetChanged.
        mCommentAdapter = new SkillCommentAdapter(commonList);
        mListview.setAdapter(mCommentAdapter);
        mRetrofitHelper = new RetrofitHelper();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mListview.setLayoutManager(layoutManager);
        // The divider is 1dp, converted to pixels for this screen.
        mListview.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1.0F)));
        int width = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = mBlMasterDetailBanner.getLayoutParams();
        // Setting the height to the width makes the banner square, for example 1080 by 1080 on a
        // 1080-pixel-wide screen.
        layoutParams.height = width;
        mBlMasterDetailBanner.setLayoutParams(layoutParams);
        mBlMasterDetailBanner.setImageLoader(new GlideImageLoader());
        // The lambda's position is the tapped banner index and hides the field of the same name.
        // bannerUrlList is the list the banner was started with, so the preview opens on the image
        // that was tapped.
        mBlMasterDetailBanner.setOnBannerListener(position -> ImagePreview
                .getInstance()
                .setContext(mContext)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)
                .setShowDownButton(false)
                .setImageList(bannerUrlList)
                .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
                .setZoomTransitionDuration(300)
                .setEnableDragClose(true)
                .setErrorPlaceHolder(R.drawable.default_image)
                .start());
        // Both requests go out together. The comment request asks for type 1, page pageNumber (1
        // here) and 10 items per page.
        getPresenter().getDynamicDetails(dymincId);
        getPresenter().getOneDynamicCommon(dymincId, 1, pageNumber, 10);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.btn_follow, R.id.iv_avatar, R.id.tv_diggNum, R.id.ll_commentNum, R.id.tv_comment})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // The dialog is built once and reused, but its listener is set again on each tap.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(mContext);
                }
                shareDialog.setListener(new ShareDialog.onItemClickListener() {
                    @Override
                    public void onClick(int shareType) {
                        // Nothing to share until the detail has loaded.
                        if (bean == null) {
                            return;
                        }
                        List<String> shareImgList = new ArrayList<>();
                        // The post's url field holds image addresses joined by ';'. The first one
                        // becomes the share image, so "a.jpg;b.jpg" shares a.jpg.
                        shareImgList.addAll(Arrays.asList(bean.getUrl().split(";")));
                        ShareParams shareParams = new ShareParams();
                        // shareType 1 is Wechat, 2 is WechatMoments, 3 is QQ, 4 is QZone and 5 is
                        // SinaWeibo; any other value does nothing. Types 1, 2 and 5 load the image
                        // into a Bitmap first, while 3 and 4 pass its URL.
                        if (shareType == 1) {
                            //微信
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(shareImgList.get(0))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            // The share runs only when Glide delivers the bitmap,
                                            // so it happens after the dialog callback has
                                            // returned.
                                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                            shareParams.setTitle(shareTitle);
                                            shareParams.setText(shareContent);
                                            shareParams.setUrl(bean.getShareUrl());
                                            shareParams.setImageData(bitmap);
                                            //调用分享接口
                                            JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);
                                        }
                                    });

                        } else if (shareType == 2) {
                            //朋友圈
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(shareImgList.get(0))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                            shareParams.setTitle(shareTitle);
                                            shareParams.setText(shareContent);
                                            shareParams.setUrl(bean.getShareUrl());
                                            shareParams.setImageData(bitmap);
                                            JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener);
                                        }
                                    });
                        } else if (shareType == 3) {
                            //QQ分享
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            // QQ and QZone take the image as a URL, so no Glide load happens
                            // first.
                            shareParams.setTitle(shareTitle);
                            shareParams.setText(shareContent);
                            shareParams.setUrl(bean.getShareUrl());
                            shareParams.setImageUrl(shareImgList.get(0));
                            JShareInterface.share(QQ.Name, shareParams, mPlatActionListener);
                        } else if (shareType == 4) {
                            //QQ空间
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle(shareTitle);
                            shareParams.setText(shareContent);
                            shareParams.setUrl(bean.getShareUrl());
                            shareParams.setImageUrl(shareImgList.get(0));
                            JShareInterface.share(QZone.Name, shareParams, mPlatActionListener);
                        } else if (shareType == 5) {
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(shareImgList.get(0))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                            //微博
                                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                            shareParams.setTitle(shareTitle);
                                            shareParams.setText(shareContent);
                                            shareParams.setUrl(bean.getShareUrl());
                                            shareParams.setImageData(bitmap);
                                            JShareInterface.share(SinaWeibo.Name, shareParams, mPlatActionListener);
                                        }
                                    });
                        }
                    }
                });
                shareDialog.show();
                break;
            case R.id.btn_follow:
                //关注用户
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                if (bean == null) {
                    return;
                }
                // Both ids are compared as strings; the stored userId is read as a Long that
                // defaults to 0.
                if (CheckUtil.checkEqual(bean.getUserId() + "", String.valueOf(Hawk.get("userId", 0L)))) {
                    mContext.showToast("无法关注自己");
                    return;
                }
                //用户关注(1-关注,2-取消关注)
                int type = 1;
                // isFollow 1 sends type 2 to unfollow; any other value sends 1.
                if (bean.getIsFollow() == 1) {
                    type = 2;
                }
                // The UI is not changed here; showFollow flips the button and bean once the server
                // answers "ok".
                getPresenter().setFollow(bean.getUserId(), type);
                break;
            case R.id.iv_avatar:
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                if (bean == null) {
                    return;
                }
                PersonActivity.open(mContext, bean.getUserId());
                break;
            case R.id.ll_commentNum:
            case R.id.tv_comment:
                //评论
                showCommentDialog();
                break;
            case R.id.tv_diggNum:
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                if (bean == null) {
                    return;
                }
                // A true result from Utils.isFastClick lets the request through; false only shows
                // the warning toast.
                if (Utils.isFastClick()) {
                    int praiseType = 1;
                    // isPraise 1 means already praised, so praiseType becomes 2 to undo it; any other
                    // value sends 1.
                    if (bean.getIsPraise() == 1) {
                        praiseType = 2;
                    }
                    // The presenter is given the post id, the praise type and a fixed 1;
                    // showParise then updates the icon and count locally.
                    getPresenter().setPraise(dymincId, praiseType, 1);
                } else {
                    showErrorMessage("请勿频繁快速点击");
                }
                break;
        }
    }

    // Sends a top-level comment: reply type 1 with zero reply and comment ids. showAddComment
    // handles the result by reloading page 1.
    public void showCommentDialog() {
        if (!Hawk.get("is_login", false)) {
            LoginActivity.open(mContext);
            return;
        }
        if (mDialog == null) {
            mDialog = new CommentDialog(mContext);
        }
        mDialog.setOnClickReplyListenter(new CommentDialog.onClickReplyListenter() {
            @Override
            public void onClick(String content) {
                //添加评论
                getPresenter().addCommentInfo(1, dymincId, content, 1, 0, 0);
            }
        });
        mDialog.show();
    }

    // Refresh is ended before the message is checked, so a refresh ends whether or not the
    // response is "ok".
    @Override
    public void showDymincDetail(DynamicDetailDto dto) {
        mRefLayout.finishRefresh();
        if (dto.getMessage().equals("ok")) {
            bean = dto.getData().getGetDynamicDetailsDto();
            mName.setText(dto.getData().getGetDynamicDetailsDto().getNickname());
            GlideUtil.loadPicture(bean.getAvatar(), mImageHead);
            mTitle.setText(bean.getTitle());
            mContent.setText(bean.getContent());
            // An empty title or content falls back to fixed text so that a share never sends an
            // empty title or body.
            if (StringUtil.isEmpty(bean.getTitle())) {
                shareTitle = "亿能互动";
            } else {
                shareTitle = bean.getTitle();
            }
            if (StringUtil.isEmpty(bean.getContent())) {
                shareContent = "亿能互动助你圆梦，手握亿能，无所不能";
            } else {
                shareContent = bean.getContent();
            }
            //设置关注按钮
            if (dto.getData().getGetDynamicDetailsDto().getIsFollow() == 2) {
                // isFollow 2 shows "+关注" and 1 shows "已关注". Any other value leaves the button text
                // as it was.
                mBtnFollow.setText("+关注");
            } else if (dto.getData().getGetDynamicDetailsDto().getIsFollow() == 1) {
                mBtnFollow.setText("已关注");
            }
            //设置点赞的图标
            if (dto.getData().getGetDynamicDetailsDto().getIsPraise() == 1) {
                // isPraise 1 shows zan_select and 2 shows zan. setBounds is needed because
                // setCompoundDrawables draws the drawable at its own bounds.
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.zan_select);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDiggNumDetail.setCompoundDrawables(drawable, null, null, null);
                mTvDiggNumDetail.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
            } else if (dto.getData().getGetDynamicDetailsDto().getIsPraise() == 2) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.zan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDiggNumDetail.setCompoundDrawables(drawable, null, null, null);
                mTvDiggNumDetail.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
            }
            mTvDiggNumDetail.setText(String.valueOf(dto.getData().getGetDynamicDetailsDto().getPraiseCount()));
            mTvCommentNumDetail.setText(String.valueOf(dto.getData().getGetDynamicDetailsDto().getCommentCount()));
            // The banner is only replaced when url is non-empty. "a;b;c" becomes three pages, and
            // bannerUrlList is rebuilt so the preview in init sees the same list.
            if (!TextUtils.isEmpty(dto.getData().getGetDynamicDetailsDto().getUrl())) {
                String[] urlArr = dto.getData().getGetDynamicDetailsDto().getUrl().split(";");
                List<String> stringList = Arrays.asList(urlArr);
                bannerUrlList = new ArrayList<>();
                bannerUrlList.addAll(stringList);
                mBlMasterDetailBanner.setImages(bannerUrlList);

                mBlMasterDetailBanner.start();
            }
        } else {
            showErrorMessage(dto.getMessage());
        }

    }

    // Stays null until a detail response with a non-empty url; the banner click handler in init
    // reads it.
    private List<String> bannerUrlList;

    @Override
    public void showDelete(Basemodel basemodel) {

    }

    @Override
    public void showComment(Comment comment) {
        // Page 1 replaces the list and later pages append. After load-more moves pageNumber to 2,
        // the next 10 comments go under the first 10.
        if (comment.getMessage().equals("ok")) {
            if (pageNumber == 1) {
                commonList.clear();
            }
            commonList.addAll(comment.getData().getGetOneDynamicCommon());
            mCommentAdapter.notifyDataSetChanged();
            mRefLayout.finishRefreshLoadingMore();

            // The "no comment" text is shown only when the whole list is empty, not when a later
            // page comes back empty.
            if (commonList.size() > 0) {
                mTvNoComment.setVisibility(View.GONE);
            } else {
                mTvNoComment.setVisibility(View.VISIBLE);
            }
        } else {
            showToast(comment.getMessage());
        }
    }

    //评论成功
    @Override
    public void showAddComment(Basemodel basemodel) {
        // A new comment resets paging to page 1, so the reload in showComment replaces the list.
        if (basemodel.getMessage().equals("ok")) {
            showToast("评论成功");
            pageNumber = 1;
            getPresenter().getOneDynamicCommon(dymincId, 1, pageNumber, 10);
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showFollow(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            // bean is non-null here because setFollow is only sent once bean has loaded. The flip
            // uses the old local value instead of reloading the detail.
            if (bean.getIsFollow() == 1) {
                mBtnFollow.setText("关注TA");
                bean.setIsFollow(2);
            } else {
                mBtnFollow.setText("已关注");
                bean.setIsFollow(1);
            }
            // Posts event code 500003 with the followed user's id as a string.
            EventBus.getDefault().post(new MessageEvent(500003, String.valueOf(bean.getUserId())));
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showParise(Basemodel basemodel) {
        // Flips isPraise and moves the count by one. With count 5 and isPraise 1 the view shows 4
        // and isPraise becomes 2; with isPraise 2 it shows 6 and isPraise becomes 1.
        if (basemodel.getMessage().equals("ok")) {
            if (bean.getIsPraise() == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.zan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDiggNumDetail.setCompoundDrawables(drawable, null, null, null);
                mTvDiggNumDetail.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
                //点赞后修改isPraise
                bean.setIsPraise(2);
                //改变点赞数
                int praiseCount = bean.getPraiseCount();
                praiseCount -= 1;
                bean.setPraiseCount(praiseCount);
                mTvDiggNumDetail.setText(String.valueOf(bean.getPraiseCount()));
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.zan_select);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvDiggNumDetail.setCompoundDrawables(drawable, null, null, null);
                mTvDiggNumDetail.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
                //点赞后修改isPraise
                bean.setIsPraise(1);
                int praiseCount = bean.getPraiseCount();
                praiseCount += 1;
                bean.setPraiseCount(praiseCount);
                mTvDiggNumDetail.setText(String.valueOf(bean.getPraiseCount()));
            }
            // Posts event code 500004 with the position this screen was opened with.
            EventBus.getDefault().post(new MessageEvent(500004, String.valueOf(position)));
        } else {
            showToast(basemodel.getMessage());
        }
    }

    // Ends the refresh spinner as well, so a failed detail request does not leave it running.
    @Override
    public void showErrorMessage(String msg) {
        mRefLayout.finishRefresh();
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void showErrorMessage(String msg, String reason, boolean isForceOffline) {
    }

    // Posts a reply straight through RetrofitHelper, using the token stored under
    // "authentication". On success it reloads page 1; an error is shown as the presenter's are.
    public void addCommentInfo(int commentType, int targetId, String comment, int replyType, int replyId, int commentId) {
        // The token is read from Hawk under "authentication" on each call.
        Flowable<Basemodel> flowable = mRetrofitHelper.addCommentInfo(Hawk.get("authentication"), commentType, targetId, comment, replyType, replyId, commentId);
        ResourceSubscriber<Basemodel> subscriber = new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (basemodel.getMessage().equals("ok")) {
                    ToastUtil.toastShortMessage("评论成功");
                    pageNumber = 1;
                    getPresenter().getOneDynamicCommon(dymincId, 1, pageNumber, 10);
                } else {
                    ToastUtil.toastShortMessage(basemodel.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                showErrorMessage(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        // The subscription is tracked so that onDestroy can clear it.
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }

    // type 1 praises a comment and 2 removes the praise. likedClick has already changed the item,
    // so this refresh on success is what redraws it; a failed request changes the item back.
    public void getCommentPraise(int commonId, int type) {
        Flowable<Basemodel> observable = mRetrofitHelper.addPraise(commonId, type);
        ResourceSubscriber<Basemodel> resourceSubscriber = new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (basemodel.getMessage().equals("ok")) {
                    ToastUtil.toastShortMessage("操作成功");
                    // likedClick has already set the item's isPraise and count, so this notify is
                    // the step that redraws the list.
                    mCommentAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.toastShortMessage(basemodel.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                // Reverses what likedClick did for every item with that commonId. For example, a
                // praise that took the count from 3 to 4 sets it back to 3 with isPraise 2.
                for (Comment.DataDTO.GetOneDynamicCommonDTO c : commonList) {
                    if (c.getCommonId() == commonId) {
                        c.setIsPraise(type == 1 ? 2 : 1);
                        c.setPraiseCount(c.getPraiseCount() + (type == 1 ? -1 : 1));
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(observable, resourceSubscriber));
    }

    // clear() disposes every tracked subscription but leaves the container usable, so
    // addSubscription can still add to it.
    public void dispose() {
        if (this.mDisposables != null) {
            this.mDisposables.clear();
        }

    }

    // A null Disposable is ignored. The container is created on the first real subscription.
    protected void addSubscription(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (this.mDisposables == null) {
            this.mDisposables = new CompositeDisposable();
        }
        this.mDisposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.dispose();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Reloads from page 1, so showComment replaces the list and load-more goes on from page 2.
        if (event.getCode() == 500674) {
            pageNumber = 1;
            getPresenter().getOneDynamicCommon(dymincId, 1, pageNumber, 10);
        }
    }

    // The post id from the bundle; every detail, comment, praise and reply request sends it.
    private int dymincId;

    @Override
    public void hideLoading() {

    }


    @Override
    protected void initListener() {
        // Tapping a comment sends a reply through the presenter with reply type 2 and that
        // comment's userId and commonId. The dialog's listener reads commonList at send time, so
        // it uses whatever item sits at that position then.
        mCommentAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                if (mDialog == null) {
                    mDialog = new CommentDialog(mContext);
                }
                mDialog.setOnClickReplyListenter(new CommentDialog.onClickReplyListenter() {
                    @Override
                    public void onClick(String content) {
                        //添加评论
                        getPresenter().addCommentInfo(1, dymincId, content, 2, commonList.get(position).getUserId(), commonList.get(position).getCommonId());
                    }
                });
                mDialog.show();
                // The respondent name is set after show().
                String nickname = commonList.get(position).getNickname();
                mDialog.setRespondentView(nickname);
            }
        });
        mCommentAdapter.setOnClickReadMoreListener(new SkillCommentAdapter.onClickReadMoreListener() {
            @Override
            public void onClick(int position) {
                // The detail screen for one comment's replies gets the post id as targetId and the
                // comment's commonId as parentId.
                Intent i = new Intent(mContext, MoreInfoCommentActivity.class);
                i.putExtra("targetId", dymincId);
                i.putExtra("parentId", commonList.get(position).getCommonId());
                startActivity(i);
            }

            @Override
            public void onDelete(int position) {

            }

            @Override
            public void onAvatar(int position) {
                // Both branches start PersonActivity with the comment author's userId, so the
                // outcome is the same whoever the author is.
                if (CheckUtil.checkEqual(commonList.get(position).getUserId() + "", Hawk.get("userId", 0L) + "")) {
                    Intent personalIntent = new Intent(mContext, PersonActivity.class);
                    personalIntent.putExtra("userId", commonList.get(position).getUserId());
                    startActivity(personalIntent);
                } else {
                    Intent personalIntent = new Intent(mContext, PersonActivity.class);
                    personalIntent.putExtra("userId", commonList.get(position).getUserId());
                    startActivity(personalIntent);
                }
            }

            @Override
            public void commentClick(int position) {
                if (!Hawk.get("is_login", false)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                CommentDialog dialog = new CommentDialog(mContext);
                dialog.setOnClickReplyListenter(new CommentDialog.onClickReplyListenter() {
                    @Override
                    public void onClick(String content) {
                        //添加评论
                        addCommentInfo(1, dymincId, content, 2, commonList.get(position).getUserId(), commonList.get(position).getCommonId());
                    }
                });

                dialog.show();
                dialog.setRespondentView(commonList.get(position).getNickname());
            }

            @Override
            public void likedClick(int position) {
                // The request goes out first and the item is then changed at once.
                // getCommentPraise redraws the list on "ok" and reverses the change on a network
                // error.
                if (commonList.get(position).getIsPraise() == 1) {
                    getCommentPraise(commonList.get(position).getCommonId(), 2);
                    commonList.get(position).setIsPraise(2);
                    commonList.get(position).setPraiseCount(commonList.get(position).getPraiseCount() - 1);
                } else {
                    getCommentPraise(commonList.get(position).getCommonId(), 1);
                    commonList.get(position).setIsPraise(1);
                    commonList.get(position).setPraiseCount(commonList.get(position).getPraiseCount() + 1);
                }
            }
        });
        // A pull-to-refresh reloads the detail and resets comments to page 1, so showComment
        // replaces the list instead of appending duplicates.
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getPresenter().getDynamicDetails(dymincId);
                pageNumber = 1;
                getPresenter().getOneDynamicCommon(dymincId, 1, pageNumber, 10);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page number goes up before the request. Pages are 1-based with 10 items
                // each, so page 3 asks for comments 21 to 30.
                pageNumber++;
                getPresenter().getOneDynamicCommon(dymincId, 1, pageNumber, 10);
            }
        });
    }

}
