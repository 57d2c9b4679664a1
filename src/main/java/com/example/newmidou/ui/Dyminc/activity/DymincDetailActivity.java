/*
 * Shows one post fetched by its id, with its comments paged in ten at a time. Requests go through
 * the presenter, and each reply comes back into one of the show* callbacks. init and
 * pull-to-refresh ask for the detail and for page 1 of the comments; load-more raises pageNumber
 * and asks for the next page. showComment replaces the list only while pageNumber is 1, so
 * pageNumber must be set before the request whose reply it decides. bean keeps the last loaded
 * detail, and the follow and praise replies flip its flags in place rather than reloading it.
 */
package com.example.newmidou.ui.Dyminc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.Comment;
import com.example.newmidou.bean.DynamicDetailDto;
import com.example.newmidou.ui.Dyminc.presenter.DymincDetailPresenter;
import com.example.newmidou.ui.Dyminc.view.DymincDetailCView;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.main.adapter.SkillCommentAdapter;
import com.example.newmidou.utils.GetTimeAgo;
import com.example.newmidou.widget.CommentDialog;
import com.example.newmidou.widget.NineGridTestLayout;
import com.example.newmidou.widget.RotateInFullscreenController;
import com.example.newmidou.widget.RotateVideoView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.CircleImageView;
import com.norsarix.library.utils.StringUtil;
import com.norsarix.library.utils.glide.GlideUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.HintDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A post with its pictures in a grid or its video, the author to follow, praise, and the comments;
 * its author can delete it (iv_right).
 */
@CreatePresenter(presenter = DymincDetailPresenter.class)
public class DymincDetailActivity extends MBaseActivity<DymincDetailPresenter> implements DymincDetailCView {
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.iv_name)
    TextView mIvName;
    @BindView(R.id.iv_info)
    TextView mIvInfo;
    @BindView(R.id.btn_follow)
    Button mBtnFollow;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.gv_image)
    NineGridTestLayout mGvImage;
    @BindView(R.id.nice_video_player)
    RotateVideoView mVideoPlayer;
    @BindView(R.id.tv_commentNum)
    TextView mTvCommentNumDetail;
    @BindView(R.id.tv_diggNum)
    TextView mTvDiggNumDetail;
    @BindView(R.id.listview)
    RecyclerView mListview;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;

    /**
     * Read from the bundle key "dymincId" that open writes; Bundle.getInt gives 0 when the key is
     * absent.
     */
    private int dymincId;
    /**
     * One-based page of comments most recently requested; showComment reads it to decide between
     * replacing and appending.
     */
    private int pageNumber = 1;
    /**
     * Null until the first "ok" detail reply; OnClick ignores every tap except back while it is
     * null.
     */
    private DynamicDetailDto.DataDTO.GetDynamicDetailsDtoDTO bean;
    /**
     * Final and shared with mCommentAdapter, so it is changed in place and then
     * notifyDataSetChanged is called; assigning a new list would leave the adapter showing the old
     * one.
     */
    private final List<Comment.DataDTO.GetOneDynamicCommonDTO> commonList = new ArrayList<>();
    private SkillCommentAdapter mCommentAdapter;
    /**
     * Built on the first comment tap and reused after that.
     */
    private CommentDialog mDialog;

    /**
     * Packs the id under the same "dymincId" key that onGetBundle reads.
     */
    public static void open(MBaseActivity mContext, int dymincId) {
        Bundle bundle = new Bundle();
        bundle.putInt("dymincId", dymincId);
        mContext.startActivity(bundle, DymincDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        dymincId = bundle.getInt("dymincId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_dyminc_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter is attached to commonList before any request goes out, so the first comment
        // reply already has a list to fill.
        mCommentAdapter = new SkillCommentAdapter(commonList);
        mListview.setLayoutManager(new LinearLayoutManager(mContext));
        mListview.setAdapter(mCommentAdapter);
        getPresenter().getDynamicDetails(dymincId);
        // The comment request passes the post id, a fixed 1, the page and a page size of 10.
        getPresenter().getOneDynamicCommon(dymincId, 1, pageNumber, 10);
    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getPresenter().getDynamicDetails(dymincId);
                // The page is reset before the request, so the reply replaces the list instead of
                // being appended after stale pages.
                pageNumber = 1;
                getPresenter().getOneDynamicCommon(dymincId, 1, pageNumber, 10);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the request; after pages 1 and 2 have loaded, this
                // asks for page 3, and showComment appends it.
                pageNumber++;
                getPresenter().getOneDynamicCommon(dymincId, 1, pageNumber, 10);
            }
        });
    }

    /**
     * Checks run in order: back always works; other taps wait for bean; then Hawk "is_login",
     * which defaults to false, so an unset flag counts as logged out and opens LoginActivity.
     */
    public void OnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        if (bean == null) {
            return;
        }
        if (!Hawk.get("is_login", false)) {
            LoginActivity.open(mContext);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_right:
                HintDialog hintDialog = new HintDialog(mContext, "提示", "删除动态？", new String[]{"取消", "确定"});
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void callback() {
                        // Runs only when the dialog is confirmed; showDelete closes the screen
                        // when the reply is "ok".
                        getPresenter().getDeleteInformation(dymincId);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                hintDialog.show();
                break;
            case R.id.btn_follow:
                // Both ids are compared as text, so the post's userId and the stored "userId"
                // (default 0) match whatever their numeric types; for example, 42 and 42 both
                // become "42".
                if ((bean.getUserId() + "").equals(Hawk.get("userId", 0) + "")) {
                    showToast("无法关注自己");
                } else {
                    // isFollow 1 means already followed, so 2 is sent to undo it and 1 otherwise;
                    // showFollow flips the local flag only on an "ok" reply.
                    getPresenter().setFollow(bean.getUserId(), bean.getIsFollow() == 1 ? 2 : 1);
                }
                break;
            case R.id.tv_diggNum:
                // The same 1/2 toggle as follow, driven by isPraise.
                getPresenter().setPraise(dymincId, bean.getIsPraise() == 1 ? 2 : 1, 1);
                break;
            case R.id.ll_commentNum:
                if (mDialog == null) {
                    mDialog = new CommentDialog(mContext);
                }
                // The listener is set again on every open so it posts to the current dymincId; a
                // successful post makes showAddComment reload.
                mDialog.setOnClickReplyListenter(content -> getPresenter().addCommentInfo(1, dymincId, content, 1, 0, 0));
                mDialog.show();
                break;
        }
    }

    @Override
    public void showDymincDetail(DynamicDetailDto data) {
        // The refresh spinner is stopped before the message check, so it also stops when the reply
        // is an error.
        mRefLayout.finishRefresh();
        // Any message other than "ok" is treated as a failure; it is shown as a toast and bean
        // keeps its previous value.
        if (!data.getMessage().equals("ok")) {
            showToast(data.getMessage());
            return;
        }
        bean = data.getData().getGetDynamicDetailsDto();
        GlideUtil.loadPicture(bean.getAvatar(), mIvAvatar, R.drawable.default_image);
        mIvName.setText(bean.getNickname());
        // Prints the relative time, then two spaces and the address; the address part is left out
        // when it is empty.
        mIvInfo.setText(GetTimeAgo.getTimeAgo(bean.getCreateTime()) + (StringUtil.isEmpty(bean.getAddress()) ? "" : "  " + bean.getAddress()));
        // When a title is present it goes on its own line above the content; otherwise only the
        // content is shown.
        mTvContent.setText(StringUtil.isEmpty(bean.getTitle()) ? bean.getContent() : bean.getTitle() + "\n" + bean.getContent());
        // On the user's own post the delete icon is shown and the follow button is hidden.
        boolean own = (bean.getUserId() + "").equals(Hawk.get("userId", 0) + "");
        findViewById(R.id.iv_right).setVisibility(own ? View.VISIBLE : View.GONE);
        mBtnFollow.setVisibility(own ? View.GONE : View.VISIBLE);
        mBtnFollow.setText(bean.getIsFollow() == 1 ? "已关注" : "+关注");
        showPraise();
        mTvCommentNumDetail.setText(String.valueOf(bean.getCommentCount()));
        // dynamicType 3 uses the player, with the cover taken from the thumbnail. Any other type
        // splits url on ";" into the grid, so "a.jpg;b.jpg" gives two cells and an empty url gives
        // an empty grid.
        if (bean.getDynamicType() == 3) {
            mGvImage.setVisibility(View.GONE);
            mVideoPlayer.setVisibility(View.VISIBLE);
            RotateInFullscreenController controller = new RotateInFullscreenController(mContext);
            controller.setTitle("");
            mVideoPlayer.setUrl(bean.getUrl());
            mVideoPlayer.setVideoController(controller);
            GlideUtil.loadPicture(bean.getThumbnail(), controller.getThumb());
        } else {
            mVideoPlayer.setVisibility(View.GONE);
            mGvImage.setVisibility(View.VISIBLE);
            mGvImage.setUrlList(StringUtil.isEmpty(bean.getUrl()) ? new ArrayList<>() : Arrays.asList(bean.getUrl().split(";")));
        }
    }

    /**
     * Draws the icon and the count from bean's current isPraise and praiseCount, so it must run
     * after bean changes.
     */
    private void showPraise() {
        mTvDiggNumDetail.setCompoundDrawablesWithIntrinsicBounds(bean.getIsPraise() == 1 ? R.mipmap.zan_select : R.mipmap.zan, 0, 0, 0);
        mTvDiggNumDetail.setText(String.valueOf(bean.getPraiseCount()));
    }

    @Override
    public void showDelete(Basemodel data) {
        if (data.getMessage().equals("ok")) {
            showToast("删除成功");
            finish();
        } else {
            showToast(data.getMessage());
        }
    }

    @Override
    public void showComment(Comment comment) {
        // Stops both the refresh and the load-more indicators, whichever one is running.
        mRefLayout.finishRefreshLoadingMore();
        if (comment.getMessage().equals("ok")) {
            // Only page 1 replaces the list; every later page is appended after the rows already
            // shown.
            if (pageNumber == 1) {
                commonList.clear();
            }
            commonList.addAll(comment.getData().getGetOneDynamicCommon());
            mCommentAdapter.notifyDataSetChanged();
        } else {
            showToast(comment.getMessage());
        }
    }

    @Override
    public void showAddComment(Basemodel data) {
        if (data.getMessage().equals("ok")) {
            showToast("评论成功");
            // Reloads the detail to update the comment count, and reloads page 1 so the new
            // comment appears.
            getPresenter().getDynamicDetails(dymincId);
            pageNumber = 1;
            getPresenter().getOneDynamicCommon(dymincId, 1, pageNumber, 10);
        } else {
            showToast(data.getMessage());
        }
    }

    @Override
    public void showFollow(Basemodel data) {
        if (data.getMessage().equals("ok")) {
            // Flips 1 to 2 and anything else to 1, matching the value that was sent.
            bean.setIsFollow(bean.getIsFollow() == 1 ? 2 : 1);
            mBtnFollow.setText(bean.getIsFollow() == 1 ? "已关注" : "+关注");
        } else {
            showToast(data.getMessage());
        }
    }

    @Override
    public void showParise(Basemodel data) {
        if (data.getMessage().equals("ok")) {
            // The count changes before the flag flips, because its sign depends on the old state;
            // for example, isPraise 1 with count 5 becomes count 4 with flag 2.
            bean.setPraiseCount(bean.getPraiseCount() + (bean.getIsPraise() == 1 ? -1 : 1));
            bean.setIsPraise(bean.getIsPraise() == 1 ? 2 : 1);
            showPraise();
        } else {
            showToast(data.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        // Stops both indicators so a failed request doesn't leave the spinner running.
        mRefLayout.finishRefreshLoadingMore();
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String msg, String url, boolean isQuit) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed.
        mVideoPlayer.release();
    }
}
