/*
 * Shows the signed-in user's own posts in a two-column grid, loaded a page at a time through
 * MyAdminPresenter, with pull-to-refresh, load-more, tap-to-open and delete. The listeners set
 * pageNumber and loadingMore before each request, and the view callbacks read them when the reply
 * arrives to decide whether to replace the list, append to it or roll the page back. initListener
 * relies on the adapter that init builds.
 */
package com.example.newmidou.ui.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.News.activity.InformationReleaseActivity;
import com.example.newmidou.ui.user.adapter.NewsStaAdapter;
import com.example.newmidou.ui.user.presenter.MyAdminPresenter;
import com.example.newmidou.ui.user.view.MyAdminView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.CoustomRefreshView;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = {MyAdminPresenter.class})
public class MyAdminClassActivity  extends MBaseActivity<MyAdminPresenter> implements MyAdminView {

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;


    @BindView(R.id.list)
    RecyclerView mList;
    // pageSize stays at 10; pageNumber is 1-based, and page 1 means the reply replaces the list
    // instead of extending it.
    private int pageSize = 10, pageNumber = 1;
    // Set while a load-more is out, so a failed one can give its page back.
    private boolean loadingMore;

    // Handed to the adapter in init and only cleared, appended to or removed from in place, each
    // change followed by notifyDataSetChanged.
    private List<AdmissionsList.DataDTO> mDataDTOS;
    private NewsStaAdapter mInformationAdapter;
    // Read from Hawk once in init and sent with every list request; it is 0 when nothing is
    // stored.
    private int userId;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.ll_parent)
    NestedScrollView mLlParent;

    // Starts the screen with no extras, so onGetBundle has nothing to read.
    public static void open(MBaseActivity mActivity) {
        mActivity.startActivity(null, MyAdminClassActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_admin_class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的资讯");

        mDataDTOS = new ArrayList<>();
        userId = Hawk.get("userId", 0);
        mInformationAdapter = new NewsStaAdapter(mContext, mDataDTOS);
        mList.setAdapter(mInformationAdapter);
        // Two vertical columns, so items fill side by side in a staggered layout.
        mList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mList.setHasFixedSize(true);

        // The first page's reply lands in showAdmissionsList, or a failure in showErrorMessage.
        getPresenter().getPersonalAdmissionsList(userId, pageSize, pageNumber);
    }
    @Override
    public void hideLoading() {
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Going back to page 1 makes showAdmissionsList clear the old items before adding
                // the new ones.
                pageNumber = 1;
                getPresenter().getPersonalAdmissionsList(userId, pageSize, pageNumber);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Pages are 1-based. Load-more moves to the next page of pageSize items before
                // requesting it; a failure moves back, so the next load-more asks for it again.
                pageNumber++;
                loadingMore = true;
                getPresenter().getPersonalAdmissionsList(userId, pageSize, pageNumber);

            }
        });

        mInformationAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                // position indexes mDataDTOS, the list the adapter shows, so the tapped item's id
                // opens its detail screen.
                InformationReleaseActivity.open(mContext, mDataDTOS.get(position).getId());
            }
        });
        mInformationAdapter.setPraiseListener(new NewsStaAdapter.PraiseListener() {
            @Override
            public void onDelete(int pos) {
                // The id travels through the presenter so showDeleteAdmissions can remove that
                // same item, wherever it is by then, and only after the server replies "ok".
                getPresenter().deleteAdminsion(pos,mDataDTOS.get(pos).getId());
            }

            @Override
            public void onclick(int pos) {
            }
        });
    }

    @Override
    public void showAdmissionsList(AdmissionsList admissionsList) {
        // Both indicators are stopped, since this reply may answer either a refresh or a
        // load-more.
        mRefLayout.finishRefresh();
        mRefLayout.finishRefreshLoadingMore();
        // Any message other than "ok" goes through showErrorMessage, which also gives back a
        // pending load-more page.
        if (admissionsList.getMessage().equals("ok")) {
            loadingMore = false;
            // Page 1 replaces the list; with full pages, page 2 then appends to 20 items.
            if (pageNumber==1) {
                mDataDTOS.clear();
            }
            mDataDTOS.addAll(admissionsList.getData());
            mInformationAdapter.notifyDataSetChanged();
            // The empty view depends on the whole list, so a later page that returns nothing keeps
            // the earlier items visible.
            if (mDataDTOS.size() > 0) {
                mLlEmpty.setVisibility(View.GONE);

            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            showErrorMessage(admissionsList.getMessage());

        }
    }

    @Override
    public void showDeleteAdmissions(Basemodel basemodel,int admissionId) {
        // On failure the list stays as it is and only the server message is shown.
        if (basemodel.getMessage().equals("ok")) {
            // Removes the item with the deleted id; the list may have changed since the tap.
            for (int i = 0; i < mDataDTOS.size(); i++) {
                if (mDataDTOS.get(i).getId() == admissionId) {
                    mDataDTOS.remove(i);
                    break;
                }
            }
            mInformationAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.toastShortMessage(basemodel.getMessage());

        }
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        mRefLayout.finishRefreshLoadingMore();
        // Example: with page 2 loaded, load-more moves to 3; if it fails, this sets it back to 2.
        if (loadingMore) {
            loadingMore = false;
            pageNumber--;
        }
        ToastUtil.toastShortMessage(errorMsg);

    }

    // This overload does nothing, so errors reported through it leave the indicators and page
    // number untouched.
    @Override
    public void showErrorMessage(String code, String msg, boolean show) {
    }
}
