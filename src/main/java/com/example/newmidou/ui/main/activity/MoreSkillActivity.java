/*
 * Pages through one category's masters ten at a time using MasterPresenter.getMasterList, in a
 * spaced vertical list with pull-to-refresh and load-more. pageNum is the shared state: refresh
 * sets it to 1, load-more raises it, and showMasterList clears datalist only on page 1, otherwise
 * appending. Tapping a row opens HomeDetailActivity; subclasses change only what goes into the
 * bundle.
 */
package com.example.newmidou.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.HomeDetail;
import com.example.newmidou.bean.user.SkillBean;
import com.example.newmidou.ui.main.View.MasterView;
import com.example.newmidou.ui.main.adapter.SkillMoreAdapter;
import com.example.newmidou.ui.main.presenter.MasterPresenter;
import com.example.newmidou.utils.SpacesItemDecoration;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.CoustomRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * The masters of one category (classifyId, titled with its name), ten a page; a row opens the
 * master's detail.
 */
@CreatePresenter(presenter = MasterPresenter.class)
public class MoreSkillActivity extends MBaseActivity<MasterPresenter> implements MasterView {
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private int classifyId;
    private String classifyName;
    private int pageNum = 1;
    /**
     * The adapter holds this same list, so rows change by editing it in place and calling
     * notifyDataSetChanged.
     */
    private List<SkillBean.DataDTO> datalist;
    private SkillMoreAdapter mSkillMoreAdapter;

    public static void open(MBaseActivity activity, int classifyId, String classifyName) {
        Bundle bundle = new Bundle();
        bundle.putInt("classifyId", classifyId);
        bundle.putString("classifyName", classifyName);
        activity.startActivity(bundle, MoreSkillActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_more_skill;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // init needs both values, so it relies on this having run first; an absent classifyId
        // reads as 0.
        classifyId = bundle.getInt("classifyId");
        classifyName = bundle.getString("classifyName");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(classifyName);
        datalist = new ArrayList<>();
        mSkillMoreAdapter = new SkillMoreAdapter(datalist);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(8));
        mRecyclerView.setAdapter(mSkillMoreAdapter);
        // The first page is fetched right away; refresh and load-more repeat this call, changing
        // only pageNum.
        getPresenter().getMasterList(classifyId, 10, pageNum, 0);
    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Back to page 1, so the answer replaces the list instead of extending it.
                pageNum = 1;
                getPresenter().getMasterList(classifyId, 10, pageNum, 0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request: with pages 1 and 2 loaded, the next load-more asks
                // for page 3.
                pageNum++;
                getPresenter().getMasterList(classifyId, 10, pageNum, 0);
            }
        });
        mSkillMoreAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Passes the row's id as the detail's authId and its user id along;
                // HomeDetailActivity forwards that user id when buying.
                HomeDetailActivity.open(mContext, datalist.get(position).getId(), datalist.get(position).getUserId());
            }
        });
    }

    @Override
    public void showMasterList(SkillBean skillBean) {
        // Only the message text "ok" counts as success.
        if (skillBean.getMessage().equals("ok")) {
            // pageNum still holds the page just requested, so the answer to a refresh replaces the
            // old rows.
            if (pageNum == 1) {
                datalist.clear();
            }
            datalist.addAll(skillBean.getData());
            mSkillMoreAdapter.notifyDataSetChanged();
            // The refresh view gets this page's size, for example 10 for a full page or 4 for a
            // last, partial one.
            mRefLayout.onLoad(skillBean.getData().size());
        } else {
            // A failed answer stops refresh or load-more and keeps the rows already shown.
            mRefLayout.finishRefreshLoadingMore();
            showToast(skillBean.getMessage());
        }
    }

    @Override
    public void showHomeDetail(HomeDetail homeDetail) {

    }

    @Override
    public void showErrorMessage(String msg) {
        // Errors reported through the presenter end the indicator the same way.
        mRefLayout.finishRefreshLoadingMore();
        showToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }
}
