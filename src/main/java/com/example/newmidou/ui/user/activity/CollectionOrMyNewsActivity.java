/*
 * Shows the user's collected articles in a paged, pull-to-refresh list and opens an article on
 * tap. init builds the list and asks UserListPresenter for page 1. Refresh and load-more set
 * pageNum and ask again. showCollect then either replaces the list (page 1) or appends to it.
 * Errors stop the refresh animation and show a toast.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.bean.CollectInfoDto;
import com.example.newmidou.bean.TutoriaRecord;
import com.example.newmidou.bean.user.StudentList;
import com.example.newmidou.bean.user.TeacherList;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.user.adapter.ToutoristRecordAdapter;
import com.example.newmidou.ui.user.presenter.UserListPresenter;
import com.example.newmidou.ui.user.view.UserListView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.CoustomRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 (type 1, the only type its caller passes): the articles I collected; a tap opens one.
 */
@CreatePresenter(presenter = UserListPresenter.class)
public class CollectionOrMyNewsActivity extends MBaseActivity<UserListPresenter> implements UserListView {
    private CoustomRefreshView mRefresh;
    private View mEmpty;
    /**
     * Backs the adapter directly; adapter positions are indexes into this list, and it changes
     * only when a reply arrives.
     */
    private final List<TutoriaRecord.DataDTO> mArticles = new ArrayList<>();
    private ToutoristRecordAdapter mAdapter;
    /**
     * The page the last request asked for; showCollect reads it to decide between replacing and
     * appending.
     */
    private int pageNum = 1;

    public static void open(MBaseActivity activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        activity.startActivity(bundle, CollectionOrMyNewsActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.layout_mine_list;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的收藏");
        mRefresh = findViewById(R.id.refresh);
        mEmpty = findViewById(R.id.ll_empty);
        RecyclerView list = findViewById(R.id.recyclerView);
        mAdapter = new ToutoristRecordAdapter(mContext, mArticles);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(mAdapter);
        // Asks for 20 items of page pageNum, which is 1 here.
        getPresenter().getMyCollectInfoList(20, pageNum);
    }

    @Override
    protected void initListener() {
        // Passes the article id, its row position and true to NewsDetailActivity.
        mAdapter.setOnItemClickListener((view, position) -> NewsDetailActivity.open(mContext, mArticles.get(position).getId(), position, true));
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes the reply clear the list before adding. For example, after
                // pages 1 and 2 (40 articles), the refresh reply replaces all 40.
                pageNum = 1;
                getPresenter().getMyCollectInfoList(20, pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Page 2 follows page 1; the reply is appended below the rows already shown.
                pageNum++;
                getPresenter().getMyCollectInfoList(20, pageNum);
            }
        });
    }

    @Override
    public void showCollect(CollectInfoDto collectInfoDto) {
        // Stops whichever animation, refresh or load-more, started this request.
        mRefresh.finishRefreshLoadingMore();
        // Only a message of "ok" counts as success. Any other message is shown as a toast, and the
        // list stays as it was.
        if (collectInfoDto.getMessage().equals("ok")) {
            if (pageNum == 1) {
                mArticles.clear();
            }
            mArticles.addAll(collectInfoDto.getData());
            mAdapter.notifyDataSetChanged();
            // The placeholder shows only when the list is empty after the merge, for example after
            // a page 1 reply with no data.
            mEmpty.setVisibility(mArticles.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            showToast(collectInfoDto.getMessage());
        }
    }

    /**
     * UserListView callbacks for teacher and student lists, which this screen never requests.
     */
    @Override
    public void showTeacherList(TeacherList teacherList) {
    }

    @Override
    public void showStudentList(StudentList studentList) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorMessage(String msg) {
        // Ends the animation so a failed request does not leave the spinner running.
        mRefresh.finishRefreshLoadingMore();
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {
    }
}
