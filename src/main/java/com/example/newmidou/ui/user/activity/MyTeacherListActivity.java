/*
 * Shows a paged list of users loaded through UserListPresenter.getMyMasterList and opens a user's
 * profile on tap. init builds the adapter over the shared mUsers list and starts the first load.
 * Pulling down on the refresh view resets pageNum to 1, and pulling up advances it; both then call
 * load. Results arrive on showTeacherList or showStudentList and go through showUsers, which
 * replaces the list on page 1 and appends on later pages.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.bean.CollectInfoDto;
import com.example.newmidou.bean.VisitList;
import com.example.newmidou.bean.user.StudentList;
import com.example.newmidou.bean.user.TeacherList;
import com.example.newmidou.ui.user.adapter.VisitListAdapter;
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
 * 我的导师: the masters whose skills I bought; a tap opens the master's profile.
 */
@CreatePresenter(presenter = UserListPresenter.class)
public class MyTeacherListActivity extends MBaseActivity<UserListPresenter> implements UserListView {
    private CoustomRefreshView mRefresh;
    private View mEmpty;
    /**
     * Owned by the activity and handed to the adapter in init, so showUsers changes it in place
     * and only needs notifyDataSetChanged afterwards.
     */
    private final List<VisitList.DataDTO> mUsers = new ArrayList<>();
    private VisitListAdapter mAdapter;
    /**
     * The 1-based page that load requests; showUsers reads it to choose between replacing and
     * appending, so it must be set before load is called.
     */
    protected int pageNum = 1;

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, MyTeacherListActivity.class);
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
        setTitle("我的导师");
        mRefresh = findViewById(R.id.refresh);
        mEmpty = findViewById(R.id.ll_empty);
        RecyclerView list = findViewById(R.id.recyclerView);
        mAdapter = new VisitListAdapter(mContext, mUsers);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(mAdapter);
        load();
    }

    protected void load() {
        // Requests 20 users per page with the current page number.
        getPresenter().getMyMasterList(20, pageNum);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener((view, position) -> PersonActivity.open(mContext, mUsers.get(position).getUserId()));
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum = 1;
                load();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageNum++;
                load();
            }
        });
    }

    protected void showUsers(String message, List<VisitList.DataDTO> users) {
        // Ends both the pull-down and the pull-up animation whatever the outcome, so the refresh
        // view never stays spinning.
        mRefresh.finishRefreshLoadingMore();
        if (message.equals("ok")) {
            // Page 1 means a first load or a pull-down, so earlier rows are dropped; at pageNum 3
            // the first 40 rows stay and up to 20 more are appended.
            if (pageNum == 1) {
                mUsers.clear();
            }
            mUsers.addAll(users);
            mAdapter.notifyDataSetChanged();
            // The empty view follows the whole list, not this page, so an empty later page leaves
            // the rows already shown visible.
            mEmpty.setVisibility(mUsers.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            showToast(message);
        }
    }

    @Override
    public void showTeacherList(TeacherList teacherList) {
        // Both list callbacks funnel into showUsers because this screen renders either reply as
        // the same rows.
        showUsers(teacherList.getMessage(), teacherList.getData());
    }

    @Override
    public void showStudentList(StudentList studentList) {
        showUsers(studentList.getMessage(), studentList.getData());
    }

    @Override
    public void showCollect(CollectInfoDto collectInfoDto) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorMessage(String msg) {
        mRefresh.finishRefreshLoadingMore();
        showToast(msg);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {
    }
}
