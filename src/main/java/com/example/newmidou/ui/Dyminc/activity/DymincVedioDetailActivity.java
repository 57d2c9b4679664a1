/*
 * Shows a vertically paged feed of video posts, one full-screen page per item, starting from the
 * post id and user id passed in the intent. The presenter fetches pages of ten into mDataDTOS, and
 * showVedioDetail appends them. The pager listener starts the player of each selected page and
 * requests the next page once the last one is reached. Adapter callbacks handle back, like,
 * comment, profile and share. Like results come back through showParise, and a returned comment is
 * counted through an event that reads the position saved in Hawk. Share results from the share SDK
 * become toasts through a handler.
 */
package com.example.newmidou.ui.Dyminc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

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
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DynamicListDto;
import com.example.newmidou.ui.Dyminc.adapter.DymincVedioAdapter;
import com.example.newmidou.ui.Dyminc.presenter.DymincVedioDetialPresenter;
import com.example.newmidou.ui.Dyminc.view.DymincVedioDetailView;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.main.vedio.MyVideoPlayer;
import com.example.newmidou.ui.main.vedio.PagerLayoutManager;
import com.example.newmidou.ui.main.vedio.interfaces.OnViewPagerListener;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.widget.ShareDialog;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.utils.StringUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(presenter = {DymincVedioDetialPresenter.class})
public class DymincVedioDetailActivity extends MBaseActivity<DymincVedioDetialPresenter> implements DymincVedioDetailView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private PagerLayoutManager mLayoutManager;
    private List<DynamicListDto.DataDTO> mDataDTOS;
    private DymincVedioAdapter mVedioAdapter;
    // pageNumber starts at 1 and is raised only in playVideo, so each later request with pageSize
    // 10 asks for the following page of ten.
    private int pageSize = 10;
    private int pageNumber = 1;
    // The post id and user id come from the intent and are 0 when absent. Both are sent unchanged
    // with every page request.
    private int id;
    // Holds the player of the page last passed to playVideo. It stays null until the first page
    // starts, which is why the lifecycle methods check it before calling the static pause and
    // resume.
    private  MyVideoPlayer jzVideo;
    /** 分享弹窗 */
    private ShareDialog shareDialog;
    // Filled by shareClick and read later inside the Glide callbacks, so they hold the texts of
    // the post shared most recently.
    private String shareTitle;
    private String shareContent;
    private int userId;
    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes through the static player call, not through jzVideo itself. The field
        // only tells whether a page was ever started.
        if (jzVideo!=null){
            MyVideoPlayer.goOnPlayOnResume();
        }
    }


    // Takes transient music focus with a listener that ignores changes, then pauses through the
    // static player call and gives the focus back. Event 500 and headClick take the focus and
    // pause the same way.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {

            }
        };
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (jzVideo!=null){
            MyVideoPlayer.goOnPlayOnPause();
        }
        audioManager.abandonAudioFocus(focusListener);

    }

    // Pauses the playing page while the screen is away (home, the comment screen); onResume plays
    // it on.
    @Override
    protected void onPause() {
        super.onPause();
        if (jzVideo!=null){
            MyVideoPlayer.goOnPlayOnPause();
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_vedio_detail;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        userId = getIntent().getIntExtra("userId", 0);
        mDataDTOS = new ArrayList<>();
        // The first page is requested before the adapter exists. showVedioDetail uses
        // mVedioAdapter, so the response has to arrive after init returns.
        getPresenter().getVedioDtail(pageSize,pageNumber,id,userId);




        // The adapter holds the same list object that showVedioDetail appends to, so notifying the
        // adapter is enough to show new items.
        mVedioAdapter = new DymincVedioAdapter(this, mDataDTOS);
        mRecyclerView.setAdapter(mVedioAdapter);
        // A changed count rebinds the same page, so its video keeps playing.
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mLayoutManager = new PagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // onInitComplete plays the first laid-out page without loading more. onPageSelected passes
        // isBottom on, so only reaching the last page fetches the next one.
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(View itemView) {
                playVideo(itemView,false);
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View itemView) {

            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View itemView) {
                playVideo(itemView,isBottom);
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Code 500 pauses playback under transient music focus, and that focus stays requested
        // here. Code 500111 counts one new comment on the post whose comment screen was opened.
        if (event.getCode()==500){
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {

                }
            }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (jzVideo!=null){
                MyVideoPlayer.goOnPlayOnPause();
            }
        }else if (event.getCode()==500111){
            // The index comes from the Hawk key written by commentClick. For example, commenting
            // on page 3 raises that post's count from 7 to 8 and rebinds only row 3.
            mDataDTOS.get((int)Hawk.get("position")).setCommentCount(mDataDTOS.get((int)Hawk.get("position")).getCommentCount() + 1);
            mVedioAdapter.notifyItemChanged((int)Hawk.get("position"));
        }

    }
    private void playVideo(View itemView, boolean isNext) {
        // A null page view leaves jzVideo on the previous player and loads nothing.
        if (itemView == null) {
            return;
        }

        // Each page layout must contain a player with the id jzVideo. startVideo is called on
        // every selection of a page.
        jzVideo=itemView.findViewById(R.id.jzVideo);

        jzVideo.startVideo();
        // isNext is the pager's isBottom flag. Showing the last loaded page raises pageNumber, for
        // example from 1 to 2, and requests that page for the same id and user.
        if (isNext){
            pageNumber++;
            getPresenter().getVedioDtail(pageSize,pageNumber,id,userId);
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        mVedioAdapter.setBackOnclick(new DymincVedioAdapter.backOnclick() {
            @Override
            public void onclick(int position) {
                onBackPressed();
            }

            @Override
            public void praiseClick(int position) {
                // A logged-out user is sent to login, and no like is sent.
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                // The requested state is the opposite of the current one: isPraise 1 sends 2, and
                // any other value sends 1. The local item changes only when showParise gets an ok.
                getPresenter().setPraise(position,mDataDTOS.get(position).getDynamicId(),mDataDTOS.get(position).getIsPraise()==1?2:1,1);
            }

            @Override
            public void commentClick(int position) {
                Intent intent = new Intent(DymincVedioDetailActivity.this, DymincCommentActivity.class);
                intent.putExtra("id", mDataDTOS.get(position).getDynamicId());
                startActivity(intent);
                // Saved after the comment screen is started, so that event 500111 later knows
                // which row to update.
                Hawk.put("position",position);
            }

            @Override
            public void headClick(int position) {
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }


                // Pauses the current video before the profile screen opens, under the same
                // transient focus as event 500.
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audioManager.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {

                    }
                }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                if (jzVideo!=null){
                    MyVideoPlayer.goOnPlayOnPause();
                }

                PersonActivity.open(mContext,mDataDTOS.get(position).getUserId());

            }

            @Override
            public void shareClick(int position) {
                // One dialog is reused across pages. Its listener is replaced on every click, so
                // it always shares the post last tapped.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(mContext);
                }
                // An empty title or content falls back to fixed default texts.
                if (StringUtil.isEmpty(mDataDTOS.get(position).getTitle())){
                    shareTitle="晨光视界";
                }else {
                    shareTitle=mDataDTOS.get(position).getTitle();

                }
                if (StringUtil.isEmpty(mDataDTOS.get(position).getContent())){
                    shareContent="晨光视界助你圆梦，手握晨光，无所不能";
                }else {
                    shareContent=mDataDTOS.get(position).getContent();
                }
                shareDialog.setListener(new ShareDialog.onItemClickListener() {
                    @Override
                    public void onClick(int type) {
                        final ShareParams shareParams = new ShareParams();
                        // Types 1, 2 and 5 download a bitmap first and share only inside the Glide
                        // callback, so nothing is sent if the image fails to load. Types 3 and 4
                        // pass an image URL and share at once. Any other type does nothing.
                        if (type == 1) {
                            //分享到微信
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(mDataDTOS.get(position).getUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                            shareParams.setTitle(shareTitle);
                                            shareParams.setText(shareContent);
                                            shareParams.setUrl(mDataDTOS.get(position).getShareUrl());
                                            shareParams.setImageData(resource);
                                            JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);

                                        }
                                    });



                        } else if (type == 2) {
                            //分享到朋友圈
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(mDataDTOS.get(position).getUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                            shareParams.setTitle(shareTitle);
                                            shareParams.setText(shareContent);
                                            shareParams.setUrl(mDataDTOS.get(position).getShareUrl());
                                            shareParams.setImageData(resource);
                                            JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener);

                                        }
                                    });




                        } else if (type == 3) {
                            //分享到QQ
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle(shareTitle);
                            shareParams.setText(shareContent);
                            shareParams.setUrl(mDataDTOS.get(position).getShareUrl());
                            // QQ and QZone take an image URL, so the avatar is passed without
                            // being loaded.
                            shareParams.setImageUrl(mDataDTOS.get(position).getAvatar());
                            JShareInterface.share(QQ.Name, shareParams, mPlatActionListener);

                        } else if (type == 4) {
                            //分享到QQ空间
                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                            shareParams.setTitle(shareTitle);
                            shareParams.setText(shareContent);
                            shareParams.setUrl(mDataDTOS.get(position).getShareUrl());
                            shareParams.setImageUrl(mDataDTOS.get(position).getAvatar());
                            JShareInterface.share(QZone.Name, shareParams, mPlatActionListener);

                        } else if (type == 5) {
                            //分享到微博
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(mDataDTOS.get(position).getThumbnail())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                            // Weibo uses the thumbnail as its image, where the two
                                            // WeChat types load getUrl.
                                            shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                            shareParams.setTitle(shareTitle);
                                            shareParams.setText(shareContent);
                                            shareParams.setUrl(mDataDTOS.get(position).getShareUrl());
                                            shareParams.setImageData(resource);
                                            JShareInterface.share(SinaWeibo.Name, shareParams, mPlatActionListener);

                                        }
                                    });

                        }
                    }
                });
                shareDialog.show();
            }
        });


    }

    @Override
    public void showBaseModel(Basemodel data) {

    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }

    @Override
    public void showErrorMessage(String type, String errorMessage, boolean isfinsh) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showVedioDetail(DynamicListDto dto) {
        // Only a message of exactly ok appends the page. Any other message is toasted, and the
        // list is left as it is.
        if (dto.getMessage().equals("ok")){

            mDataDTOS.addAll(dto.getData());
            mVedioAdapter.notifyDataSetChanged();


        }else {
            ToastUtil.toastShortMessage(dto.getMessage());
        }
    }

    @Override
    public void showParise(int position,Basemodel model) {
        if (model.getMessage().equals("ok")){
            // The local like state flips only after the server accepted the change. For example,
            // isPraise 1 with 5 likes becomes 2 with 4, and any other state becomes 1 with one
            // more like.
            if (mDataDTOS.get(position).getIsPraise()==1){
                mDataDTOS.get(position).setIsPraise(2);
                mDataDTOS.get(position).setPraiseCount(mDataDTOS.get(position).getPraiseCount()-1);
            }else {
                mDataDTOS.get(position).setIsPraise(1);
                mDataDTOS.get(position).setPraiseCount(mDataDTOS.get(position).getPraiseCount()+1);
            }
            mVedioAdapter.notifyItemChanged(position);

        }else {
            // A failure message is toasted through the context, and the row keeps its state.
            mContext.showToast(model.getMessage());
        }
    }

    // Share results are posted to handler rather than toasted directly. handler is declared after
    // this field but is read only when a callback fires.
    private PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            // WeChat and Moments completions produce no toast, while other platforms show a
            // success message.
            if (handler != null && !platform.getName().equals(Wechat.Name) && !platform.getName().equals(WechatMoments.Name)) {
                Message message = handler.obtainMessage();
                message.obj = "分享成功";
                handler.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            if (handler != null) {
                // Logs the error code joined to the throwable's message under a fixed tag before
                // the failure toast.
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

    // Created with the no-argument constructor, so it is bound to the looper of the thread that
    // builds the activity, and that is where the toasts run.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj always holds one of the three result texts set above.
            showToast((String) msg.obj);
        }
    };
}
