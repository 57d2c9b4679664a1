/*
 * Shows one tab's feed of posts in a two-column staggered grid, and the title given at creation
 * decides which presenter request fills it. firstInit creates the datalist and adapter, and
 * initListener wires pull-to-refresh, load-more, praise and item clicks onto them, so it relies on
 * firstInit having run first. pageNum is the shared paging state: refresh and onResume reset it to
 * 1, load-more raises it before the request, and showDynamicList then replaces or appends rows, or
 * steps the page back on failure. Praise taps go to the presenter, and showParise changes the row
 * only when the reply message is "ok".
 */
package com.example.newmidou.ui.Dyminc.fragment;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DynamicListDto;
import com.example.newmidou.ui.Dyminc.activity.DymincVedioDetailActivity;
import com.example.newmidou.ui.Dyminc.activity.DynamicNewsDetailActivity;
import com.example.newmidou.ui.Dyminc.adapter.DynamicNewsListAdapter;
import com.example.newmidou.ui.Dyminc.presenter.DynamicNewListPresenter;
import com.example.newmidou.ui.Dyminc.view.DynamicNewListView;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.utils.GPSUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseFragment;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.CoustomRefreshView;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DynamicNewListView so the presenter can hand list and praise results back through
 * showDynamicList and showParise.
 */
@CreatePresenter(presenter = DynamicNewListPresenter.class)
public class DynamicNewListFragment extends MBaseFragment<DynamicNewListPresenter> implements DynamicNewListView {

    @BindView(R.id.list)
    public RecyclerView mListview;
    /**
     * The same instance is handed to the adapter in firstInit and is only changed in place, by
     * clear, addAll or setters, each followed by notifyDataSetChanged.
     */
    private List<DynamicListDto.DataDTO> datalist;
    /**
     * A 1-based page index sent with a page size of 10; for example, after one refresh and two
     * load-mores it is 3.
     */
    public int pageNum = 1;
    DynamicNewsListAdapter mDynamicNewsListAdapter;
    @BindView(R.id.ref_layout)
    public CoustomRefreshView mRefLayout;

    /**
     * The title stored here picks the request branch in getDynamicList and is also passed to the
     * adapter.
     */
    public static DynamicNewListFragment getInstance(String title) {
        DynamicNewListFragment fragment = new DynamicNewListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }


    private String getTitle() {
        // With no "title" key, the empty default sends getDynamicList to its general-list branch.
        return getArguments().getString("title", "");
    }
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page 1 makes showDynamicList clear the rows before adding the reply.
                pageNum = 1;
                getDynamicList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request, so showDynamicList sees a page above 1 and appends,
                // for example page 2's rows after page 1's ten.
                pageNum++;
                getDynamicList();
            }
        });
        mDynamicNewsListAdapter.setPraiseListener(new DynamicNewsListAdapter.PraiseListener() {
            @Override
            public void onclick(int position) {
                // Without login, only the login screen opens and no request is sent.
                if (!Hawk.get("is_login", false)) {
                    LoginActivity.open(mContext);
                    return;
                }
                // The requested state is the opposite of the current one: isPraise 1 sends 2, and
                // any other value sends 1. The position comes back in showParise.
                getPresenter().setPraise(position, datalist.get(position).getDynamicId(), datalist.get(position).getIsPraise() == 1 ? 2 : 1, 1);
            }

            @Override
            public void onDelete(int position) {

            }
        });
        mDynamicNewsListAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                // Type 3 opens the video detail screen with the id as an extra, and every other
                // type opens the news detail with id and position.
                if (datalist.get(position).getDynamicType().intValue() == 3) {
                    Intent intent = new Intent(mContext, DymincVedioDetailActivity.class);
                    intent.putExtra("id", datalist.get(position).getDynamicId());
                    startActivity(intent);
                } else {
                    DynamicNewsDetailActivity.open(mContext, datalist.get(position).getDynamicId(), position);
                }

            }
        });
    }

    @Override
    protected void init(Bundle bundle) {

    }

    @Override
    protected void firstInit(Bundle bundle) {
        datalist = new ArrayList<>();
        mDynamicNewsListAdapter = new DynamicNewsListAdapter(datalist, getTitle());
        mListview.setAdapter(mDynamicNewsListAdapter);
        // Two vertical columns whose items may differ in height.
        mListview.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        mListview.setHasFixedSize(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested again from page 1 on every resume, so it replaces what is shown.
        pageNum = 1;
        getDynamicList();
    }

    private void getDynamicList() {
        // The title chooses the source: "附近" needs a location, "最新" needs a login, and any other
        // title, such as "广场", uses the general list.
        String title = getTitle();
        Log.i("olj", title + "_______6______");
        if (title.equals("附近")) {
            Location location = GPSUtils.getInstance(mContext).getLngAndLat(mContext);
            // When no location is available, nothing is requested: the page goes back and the
            // refresh view is given -1, as for "最新" below.
            if (location != null) {
                // The longitude and latitude come from GPSUtils, and the last argument is 2 when
                // logged in and 1 otherwise.
                getPresenter().getNearbylist(Hawk.get("authentication"), pageNum, 10, location.getLongitude(), location.getLatitude(), Hawk.get("is_login", false) ? 2 : 1);
            } else {
                // For example, a load-more that raised pageNum to 3 sets it back to 2, while a
                // refresh leaves it at 1.
                pageNum = Math.max(1, pageNum - 1);
                mRefLayout.onLoad(-1);
            }


        } else if (title.equals("最新")) {
            // When logged out, onLoad(-1) is called with no request, and pageNum keeps any
            // load-more increment.
            if (Hawk.get("is_login", false)) {
                getPresenter().getFollowlist(Hawk.get("authentication"), pageNum, 10);
            } else {
                mRefLayout.onLoad(-1);
            }

        } else {
            // The third argument 1 and the page size 10 are sent unchanged.
            getPresenter().getDynamiclist(pageNum, 10, 1);
        }

    }

    @Override
    public void showFollow(Basemodel basemodel, int postion) {

    }

    @Override
    public void showParise(Basemodel basemodel, int postion) {
        // On "ok" the row flips between 1 and 2 and its count moves by one; for example, isPraise
        // 1 with count 5 becomes 2 with count 4. postion is the index the click sent, used against
        // the current datalist.
        if (basemodel.getMessage().equals("ok")) {
            if (datalist.get(postion).getIsPraise() == 1) {
                datalist.get(postion).setIsPraise(2);
                datalist.get(postion).setPraiseCount(datalist.get(postion).getPraiseCount() - 1);
            } else {
                datalist.get(postion).setIsPraise(1);
                datalist.get(postion).setPraiseCount(datalist.get(postion).getPraiseCount() + 1);
            }
            mDynamicNewsListAdapter.notifyDataSetChanged();
        } else {
            mContext.showToast(basemodel.getMessage());
        }
    }

    @Override
    public void showDynamicList(DynamicListDto listdto) {
        // The refresh and load-more indicators stop before the message is checked, so they also
        // stop when the call fails.
        mRefLayout.finishRefreshLoadingMore();
        // The -1 step on failure mirrors the load-more increment so the same page can be fetched
        // again.
        if (listdto.getMessage().equals("ok")) {
            if (pageNum == 1) {
                datalist.clear();
            }
            datalist.addAll(listdto.getData());
            // Gets the number of rows just received; for example, a short last page passes a size
            // under 10.
            mRefLayout.onLoad(listdto.getData().size());
            mDynamicNewsListAdapter.notifyDataSetChanged();
        } else {
            // The page that failed is asked for again by the next load-more.
            pageNum = Math.max(1, pageNum - 1);
            ToastUtil.toastShortMessage(listdto.getMessage());
        }

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_dynmic_list;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String message) {
        // A failed request ends the indicators, so the user can pull again.
        mRefLayout.finishRefreshLoadingMore();
    }

    @Override
    public void showErrorMessage(String message, String url, boolean isQuist) {

    }
}
