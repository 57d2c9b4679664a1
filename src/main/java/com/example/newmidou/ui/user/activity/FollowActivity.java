/*
 * Shows a paged, pull-to-refresh list of users from VisitListPresenter and opens a user's profile
 * on tap. getType picks which list: this class uses 1, and FanceActivity overrides it with 2,
 * which also changes the title. Each request asks for 20 users of page pageNum. showVisitList
 * clears the list when pageNum is 1 and appends otherwise.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.TutoriaRecord;
import com.example.newmidou.bean.VedioList;
import com.example.newmidou.bean.VisitList;
import com.example.newmidou.bean.user.SkillBean;
import com.example.newmidou.ui.user.adapter.VisitListAdapter;
import com.example.newmidou.ui.user.presenter.VisitListPresenter;
import com.example.newmidou.ui.user.view.VisitListView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.CoustomRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注: the users I follow; a tap opens the user's profile.
 */
@CreatePresenter(presenter = VisitListPresenter.class)
public class FollowActivity extends MBaseActivity<VisitListPresenter> implements VisitListView {
    private CoustomRefreshView mRefresh;
    private RecyclerView mList;
    private View mEmpty;
    /**
     * Shared with the adapter and the click handler; positions index into it.
     */
    private final List<VisitList.DataDTO> mUsers = new ArrayList<>();
    private VisitListAdapter mAdapter;
    /**
     * Page of the latest request; 1 means the next reply replaces the list.
     */
    private int pageNum = 1;

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, FollowActivity.class);
    }

    /** 1 关注, 2 粉丝 */
    protected int getType() {
        return 1;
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
        // Only 1 gives 我的关注; any other type, such as FanceActivity's 2, gives 我的粉丝.
        setTitle(getType() == 1 ? "我的关注" : "我的粉丝");
        mRefresh = findViewById(R.id.refresh);
        mList = findViewById(R.id.recyclerView);
        mEmpty = findViewById(R.id.ll_empty);
        mAdapter = new VisitListAdapter(mContext, mUsers);
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        mList.setAdapter(mAdapter);
        // The argument order here is page, then 20, then the type.
        getPresenter().getVisitList(pageNum, 20, getType());
    }

    @Override
    protected void initListener() {
        // Opens PersonActivity with the tapped row's userId.
        mAdapter.setOnItemClickListener((view, position) -> PersonActivity.open(mContext, mUsers.get(position).getUserId()));
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Going back to page 1 makes the reply replace the list. For example, 40 users
                // from two pages become the at most 20 of page 1.
                pageNum = 1;
                getPresenter().getVisitList(pageNum, 20, getType());
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Moves to the next page; its users are added below the current ones.
                pageNum++;
                getPresenter().getVisitList(pageNum, 20, getType());
            }
        });
    }

    @Override
    public void showVisitList(VisitList visitList) {
        // Ends the refresh or load-more animation whether or not the reply is ok.
        mRefresh.finishRefreshLoadingMore();
        // Any message other than "ok" is shown as a toast and leaves the list untouched.
        if (visitList.getMessage().equals("ok")) {
            if (pageNum == 1) {
                mUsers.clear();
            }
            mUsers.addAll(visitList.getData());
            mAdapter.notifyDataSetChanged();
            // The placeholder follows the merged list, so an empty page after earlier pages keeps
            // it hidden.
            mEmpty.setVisibility(mUsers.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            showToast(visitList.getMessage());
        }
    }

    /**
     * Record and praise callbacks of VisitListView that this screen never triggers.
     */
    @Override
    public void showVideoRecord(VedioList vedioList) {
    }

    @Override
    public void showTutorialsRecord(TutoriaRecord tutoriaRecord) {
    }

    @Override
    public void showMasterRecord(SkillBean skillBean) {
    }

    @Override
    public void showParise(Basemodel basemodel, int position) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorMessage(String msg) {
        // Stops the animation before the toast so a failed page does not leave it spinning.
        mRefresh.finishRefreshLoadingMore();
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {
    }
}
