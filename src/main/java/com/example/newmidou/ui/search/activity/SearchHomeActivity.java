/*
 * Search screen for master listings. On start it asks for recommended skill tags for a four-column
 * grid, and a tag click, the keyboard search action or the search button each starts a keyword
 * search at page 1 with ten per page. Results come back through SearchAllView: showMoreSkill fills
 * the tag grid, and showSearch replaces datalist on page 1 or appends to it on later pages.
 * keyBord and pageNumber are shared by every request path. Refresh reuses the last keyword at page
 * 1, and load-more asks for the next page. Tapping a result opens its detail screen.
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
import com.example.newmidou.bean.NewsListDto;
import com.example.newmidou.bean.SearchHome;
import com.example.newmidou.bean.SearchRecommed;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.search.adapter.HomeSearchAdapter;
import com.example.newmidou.ui.search.adapter.SearchSkillListAdapter;
import com.example.newmidou.ui.search.presenter.SearchAllPresenter;
import com.example.newmidou.ui.search.view.SearchAllView;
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

@CreatePresenter(presenter = SearchAllPresenter.class)
public class SearchHomeActivity extends MBaseActivity<SearchAllPresenter> implements SearchAllView {
    @BindView(R.id.skill_list)
    RecyclerView mSkillList;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Last searched keyword, reused by refresh and load-more; null until the first search.
     */
    private String keyBord;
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
    private HomeSearchAdapter mHomeSearchAdapter;
    /**
     * Backs mHomeSearchAdapter, so adapter positions index straight into this list.
     */
    private List<SearchHome.DataDTO.MasterAuthDTO> datalist;

    /**
     * Starts the screen with no extras, which matches the empty onGetBundle.
     */
    public static void open(MBaseActivity mContext) {
        mContext.startActivity(null, SearchHomeActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mSearch = new ArrayList<>();
        mSearchSkillListAdapter = new SearchSkillListAdapter(mSearch);
        mSkillList.setLayoutManager(new GridLayoutManager(this, 4));
        mSkillList.setAdapter(mSearchSkillListAdapter);

        datalist = new ArrayList<>();
        mHomeSearchAdapter = new HomeSearchAdapter(datalist);
        mRecyclerView.setAdapter(mHomeSearchAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, Dp2PxUtil.dip2px(mContext, 1.0F)));
        // Asks for the recommended tags once, passing 1, before any keyword search.
        getPresenter().getSearchRecommed(1);
    }

    @Override
    protected void initListener() {
        mSearchSkillListAdapter.setOnClickListener(new SearchSkillListAdapter.onClickListener() {
            @Override
            public void onClick(String title) {
                // A tag click makes its title the keyword and restarts at page 1, so a later
                // refresh or load-more searches that tag.
                pageNumber = 1;
                keyBord = title;
                getPresenter().loadSearch(title, pageNumber,10);
            }
        });
        mEtKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //  执行搜索逻辑
                    keyBord = mEtKeyWord.getText().toString();
                    // Empty input gets a toast and sends no request. Returning false leaves the
                    // action unconsumed.
                    if (TextUtils.isEmpty(keyBord)) {
                        showToast("请输入搜索内容");
                    } else {
                        pageNumber = 1;
                        getPresenter().loadSearch(keyBord, pageNumber,10);
                    }
                }
                return false;
            }
        });
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNumber = 1;
                getPresenter().loadSearch(keyBord, pageNumber,10);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is bumped before the request. If it fails, pageNumber steps back: a
                // failing page 3 sets it from 3 to 2, so the next load-more asks for 3 again.
                pageNumber++;
                getPresenter().loadSearch(keyBord, pageNumber,10);
            }
        });
        mHomeSearchAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Both the item id and its user id are passed to the detail screen.
                HomeDetailActivity.open(mContext,datalist.get(position).getId(),datalist.get(position).getUserId());
            }
        });
    }

    /**
     * The layout has its own back button, iv_back, in place of the base title bar.
     */
    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            // Unlike the keyboard action, the button sends the field's text without checking for
            // empty input.
            case R.id.tv_search:
                keyBord = mEtKeyWord.getText().toString();
                pageNumber = 1;
                getPresenter().loadSearch(keyBord, pageNumber,10);
                break;
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // A failed search ends the indicators; a failed page is asked for again by the next
        // load-more.
        pageNumber = Math.max(1, pageNumber - 1);
        mRefLayout.finishRefreshLoadingMore();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String errorMessage, String title, boolean isNeedJump) {

    }

    @Override
    public void showNewsList(NewsListDto bean) {

    }

    @Override
    public void showMoreSkill(SearchRecommed bean) {
        // Only the message "ok" counts as success. Any other message is shown as a toast, and the
        // grid keeps its current tags.
        if (bean.getMessage().equals("ok")) {
            // The tag list is cleared and refilled in place, since the adapter holds this same
            // list.
            mSearch.clear();
            mSearch.addAll(bean.getData());
            mSearchSkillListAdapter.notifyDataSetChanged();
        } else {
            showToast(bean.getMessage());
        }
    }

    @Override
    public void showSearch(SearchHome bean) {
        if (bean.getMessage().equals("ok")) {
            // An empty result shows ll_empty in place of the list; an empty later page keeps the
            // earlier results shown.
            if (bean.getData().getMasterAuth().size() > 0 || pageNumber > 1 && datalist.size() > 0) {
                mLlEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            // onLoad gets the number of items in this page, not the total held in datalist.
            mRefLayout.onLoad(bean.getData().getMasterAuth().size());
            // Page 1 replaces the list; later pages are appended to it.
            if (pageNumber == 1) {
                datalist.clear();
            }
            datalist.addAll(bean.getData().getMasterAuth());
            mHomeSearchAdapter.notifyDataSetChanged();
        } else {
            // A failed page ends the indicators and is asked for again by the next load-more.
            pageNumber = Math.max(1, pageNumber - 1);
            mRefLayout.finishRefreshLoadingMore();
            showToast(bean.getMessage());
        }
    }
}
