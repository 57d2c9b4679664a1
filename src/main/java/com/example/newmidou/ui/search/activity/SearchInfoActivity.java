/*
 * Search screen for information items. A keyword from the keyboard search action or the search
 * button loads page 1, ten per page, through SearchInfoPresenter.getAdmissionsList, and refresh
 * and load-more reuse the stored keyword. showAadmissionsList replaces mDataDTOS on page 1 and
 * appends on later pages, then chooses between the list and ll_empty by the list's total size. A
 * failed page steps pageNumber back so the next load-more asks for it again. Tapping an item opens
 * its detail screen by id.
 */
package com.example.newmidou.ui.search.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.AdmissionsList;
import com.example.newmidou.bean.SearchRecommed;
import com.example.newmidou.ui.News.activity.InfoDetailActivity;
import com.example.newmidou.ui.main.adapter.InformationAdapter;
import com.example.newmidou.ui.search.adapter.SearchSkillListAdapter;
import com.example.newmidou.ui.search.presenter.SearchInfoPresenter;
import com.example.newmidou.ui.search.view.SearchInfoView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = SearchInfoPresenter.class)
public class SearchInfoActivity extends MBaseActivity<SearchInfoPresenter> implements SearchInfoView {
    @BindView(R.id.skill_list)
    RecyclerView mSkillList;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_keyWord)
    EditText mEtKeyWord;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Page most recently asked for, counted from 1.
     */
    private int pageNumber = 1;
    private List<SearchRecommed.DataDTO> mSearch;
    private SearchSkillListAdapter mSearchSkillListAdapter;
    /**
     * Backs mInformationAdapter, so adapter positions index straight into this list.
     */
    private List<AdmissionsList.DataDTO> mDataDTOS;
    private InformationAdapter mInformationAdapter;
    /**
     * Last searched keyword, reused by refresh and load-more; null until the first search.
     */
    private String keyBord;

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search_info;
    }

    /**
     * Sends no request, so the list stays empty until the first search.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mSearch = new ArrayList<>();
        mSearchSkillListAdapter = new SearchSkillListAdapter(mSearch);
        mSkillList.setLayoutManager(new GridLayoutManager(this, 4));
        mSkillList.setAdapter(mSearchSkillListAdapter);

        mDataDTOS = new ArrayList<>();
        mInformationAdapter = new InformationAdapter(mContext, mDataDTOS);
        mRecyclerView.setAdapter(mInformationAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1.0F)));
    }

    @Override
    protected void initListener() {
        mEtKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //  执行搜索逻辑
                    keyBord = mEtKeyWord.getText().toString();
                    if (TextUtils.isEmpty(keyBord)) {
                        showToast("请输入搜索内容");
                    } else {
                        pageNumber = 1;
                        // Passes a literal 1 for the page, which matches pageNumber just set
                        // above.
                        getPresenter().getAdmissionsList(10, 1, keyBord, "");
                    }
                }
                // Returning false leaves the editor action unconsumed.
                return false;
            }
        });
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNumber = 1;
                getPresenter().getAdmissionsList(10, pageNumber, keyBord, "");
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is bumped before the request. A failing page 4 sets pageNumber from 4
                // back to 3, so the next load-more asks for 4 again.
                pageNumber++;
                getPresenter().getAdmissionsList(10, pageNumber, keyBord, "");
            }
        });
        mInformationAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Only the item id is passed to the detail screen.
                InfoDetailActivity.open(mContext, mDataDTOS.get(position).getId());
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The button sends the field's text without checking for empty input.
                keyBord = mEtKeyWord.getText().toString();
                pageNumber = 1;
                getPresenter().getAdmissionsList(10, pageNumber, keyBord, "");
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Errors from the presenter end the indicators and are shown as a toast; a failed page is
        // asked for again by the next load-more.
        pageNumber = Math.max(1, pageNumber - 1);
        mRefLayout.finishRefreshLoadingMore();
        showToast(errorMessage);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String errorMessage, String title, boolean isNeedJump) {

    }

    @Override
    public void showAadmissionsList(AdmissionsList bean) {
        // The indicators stop first, so they stop even when the message is not "ok".
        mRefLayout.finishRefreshLoadingMore();
        if (bean.getMessage().equals("ok")) {
            if (pageNumber == 1) {
                mDataDTOS.clear();
            }
            mDataDTOS.addAll(bean.getData());
            mInformationAdapter.notifyDataSetChanged();
            // The check uses the whole list. A later page with no new items still shows the list
            // if earlier pages filled it.
            if (mDataDTOS.size() > 0) {
                mLlEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            // Any message other than "ok" is shown as a toast, and the list is left unchanged; the
            // failed page is asked for again by the next load-more.
            pageNumber = Math.max(1, pageNumber - 1);
            showToast(bean.getMessage());
        }
    }

    @Override
    public void showMoreSkill(SearchRecommed bean) {

    }
}
