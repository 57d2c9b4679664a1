/*
 * Shows a paged list of comments for one post. The user can add a comment, reply to one, like one
 * or open its replies. init asks the presenter for page 1, ten comments at a time, and the answers
 * come back through the DymincDetailCView callbacks. showComment replaces the list on page 1 and
 * appends to it on later pages. The adapter indexes into commonList, the refresh listener and the
 * callbacks both change it, and adding a comment reloads from page 1.
 */
package com.example.newmidou.ui.Dyminc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.example.newmidou.ui.News.activity.MoreInfoCommentActivity;
import com.example.newmidou.ui.main.adapter.SkillCommentAdapter;
import com.example.newmidou.ui.user.activity.PersonActivity;
import com.example.newmidou.widget.CommentDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.widget.CoustomRefreshView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a video post (Intent extra "id"), opened over the video pager. A new comment is
 * announced with event 500111, on which the pager counts it.
 */
@CreatePresenter(presenter = DymincDetailPresenter.class)
public class DymincCommentActivity extends MBaseActivity<DymincDetailPresenter> implements DymincDetailCView {
    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.refresh)
    CoustomRefreshView mRefreshView;
    @BindView(R.id.recyclerView)
    RecyclerView mListview;
    @BindView(R.id.comment)
    TextView mComment;
    @BindView(R.id.tv_no_comment)
    TextView mTvNoComment;

    /**
     * id stays 0 if the Intent has no "id" extra, and every request then goes out with 0.
     */
    private int id;
    /**
     * pageNumber is the page last asked for. showComment reads it to decide whether to clear the
     * list, so it must be set before each request, not after.
     */
    private int pageNumber = 1;
    /**
     * The adapter is built on this same list object, so the list is changed only in place, and
     * notifyDataSetChanged must follow each change.
     */
    private final List<Comment.DataDTO.GetOneDynamicCommonDTO> commonList = new ArrayList<>();
    private SkillCommentAdapter mCommentAdapter;
    /**
     * One dialog is created lazily and then reused on every open.
     */
    private CommentDialog mDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_dyminc_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        mCommentAdapter = new SkillCommentAdapter(commonList);
        mListview.setLayoutManager(new LinearLayoutManager(mContext));
        mListview.setAdapter(mCommentAdapter);
        getPresenter().getOneDynamicCommon(id, 1, pageNumber, 10);
    }

    @Override
    protected void initListener() {
        mClose.setOnClickListener(v -> finish());
        mComment.setOnClickListener(v -> showCommentDialog(null));
        // Clicking an item opens the dialog as a reply to that row.
        mCommentAdapter.setOnItemClickListener((view, position) -> showCommentDialog(commonList.get(position)));
        mCommentAdapter.setOnClickReadMoreListener(new SkillCommentAdapter.onClickReadMoreListener() {
            @Override
            public void onClick(int position) {
                // Opens the replies to this comment, passing the post id and the comment's
                // commonId as the parent.
                Intent i = new Intent(mContext, MoreInfoCommentActivity.class);
                i.putExtra("targetId", id);
                i.putExtra("parentId", commonList.get(position).getCommonId());
                startActivity(i);
            }

            @Override
            public void onAvatar(int position) {
                PersonActivity.open(mContext, commonList.get(position).getUserId());
            }

            @Override
            public void onDelete(int position) {

            }

            @Override
            public void likedClick(int position) {
                // As on the post's detail: the row flips now and is redrawn once the server agrees.
                Comment.DataDTO.GetOneDynamicCommonDTO row = commonList.get(position);
                // With isPraise 1 the type is 2 and the count drops by one. With any other value
                // the type is 1 and the count rises, so 5 becomes 6. The type is computed from the
                // row's old state before the row is changed.
                int type = row.getIsPraise() == 1 ? 2 : 1;
                getPresenter().getCommentPraise(row.getCommonId(), type);
                row.setIsPraise(type);
                row.setPraiseCount(row.getPraiseCount() + (type == 1 ? 1 : -1));
            }

            @Override
            public void commentClick(int position) {
                showCommentDialog(commonList.get(position));
            }
        });
        mRefreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh resets to page 1 before the request, so showComment clears the list
                // instead of appending duplicates.
                pageNumber = 1;
                getPresenter().getOneDynamicCommon(id, 1, pageNumber, 10);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load more bumps the page first, so the request asks for the next page and
                // showComment appends the result.
                pageNumber++;
                getPresenter().getOneDynamicCommon(id, 1, pageNumber, 10);
            }
        });
    }

    /** A comment on the post, or (with a row) a reply to that comment. */
    private void showCommentDialog(Comment.DataDTO.GetOneDynamicCommonDTO row) {
        // Without the "is_login" flag, which defaults to false, the user is sent to login and no
        // dialog opens.
        if (!Hawk.get("is_login", false)) {
            LoginActivity.open(mContext);
            return;
        }
        if (mDialog == null) {
            mDialog = new CommentDialog(mContext);
        }
        // The listener is set again on every open, so the lambda captures this call's row. A null
        // row posts a top-level comment with zero ids, while a row posts a reply carrying its
        // userId and commonId.
        mDialog.setOnClickReplyListenter(content -> {
            if (row == null) {
                getPresenter().addCommentInfo(1, id, content, 1, 0, 0);
            } else {
                getPresenter().addCommentInfo(1, id, content, 2, row.getUserId(), row.getCommonId());
            }
        });
        mDialog.show();
        // Only a reply shows the nickname of the person being answered.
        if (row != null) {
            mDialog.setRespondentView(row.getNickname());
        }
    }

    @Override
    public void showComment(Comment comment) {
        // The refresh indicator is stopped first, on success and on failure alike.
        mRefreshView.finishRefreshLoadingMore();
        if (comment.getMessage().equals("ok")) {
            // On page 1 the old rows are removed before the new ones are added, so both a refresh
            // and a newly added comment replace the list.
            if (pageNumber == 1) {
                commonList.clear();
            }
            commonList.addAll(comment.getData().getGetOneDynamicCommon());
            mCommentAdapter.notifyDataSetChanged();
            // The empty-list text shows only when no rows are held after the merge, for example
            // when page 1 comes back empty.
            mTvNoComment.setVisibility(commonList.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            showToast(comment.getMessage());
        }
    }

    @Override
    public void showAddComment(Basemodel basemodel) {
        if (basemodel.getMessage().equals("ok")) {
            showToast("评论成功");
            // The event is posted before the reload, so listeners learn of the new comment even if
            // the reload fails.
            EventBus.getDefault().post(new MessageEvent(500111, "评论成功"));
            // Reloads from page 1, which drops any later pages already loaded.
            pageNumber = 1;
            getPresenter().getOneDynamicCommon(id, 1, pageNumber, 10);
        } else {
            showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showDymincDetail(DynamicDetailDto data) {

    }

    @Override
    public void showDelete(Basemodel data) {

    }

    @Override
    public void showFollow(Basemodel data) {

    }

    @Override
    public void showParise(Basemodel data) {
        // On success only the adapter is redrawn, because likedClick has already changed the row.
        // On failure only a toast shows.
        if (data.getMessage().equals("ok")) {
            showToast("操作成功");
            mCommentAdapter.notifyDataSetChanged();
        } else {
            showToast(data.getMessage());
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        // Errors also stop the refresh indicator, so a failed load does not leave it spinning.
        mRefreshView.finishRefreshLoadingMore();
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String msg, String url, boolean isQuit) {

    }

    @Override
    public void hideLoading() {

    }
}
