/*
 * The home screen of the app: a rounded ad banner, a grid of categories, a sortable and paged list
 * of master cards, and horizontal strips of live rooms and recorded replays. firstInit builds the
 * lists and their adapters and fires five presenter requests, and initListener wires clicks and
 * pull-to-refresh onto those adapters. Each request comes back through a HomeView callback
 * (showAdList, showCategory, showHome, showLiveList, showRecord, showRoomlist), which refills the
 * matching list in place and notifies its adapter. The paging fields pageNum, loadingMore and type
 * are shared between the refresh handlers, the sort dropdown, showHome and showErrorMessage.
 */
package com.example.newmidou.ui.main.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.example.newmidou.R;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.bean.HomeBananer;
import com.example.newmidou.bean.HomeBean;
import com.example.newmidou.bean.live.ChatRoomList;
import com.example.newmidou.bean.live.RecordList;
import com.example.newmidou.bean.live.RoomUserList;
import com.example.newmidou.ui.live.activity.VisitLiveAnchorActivity;
import com.example.newmidou.ui.main.View.HomeView;
import com.example.newmidou.ui.main.activity.AllLiveActivity;
import com.example.newmidou.ui.main.activity.FullScreeActivity;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.main.activity.MasterAuthListNewActivity;
import com.example.newmidou.ui.main.activity.MoreSkillActivity;
import com.example.newmidou.ui.main.activity.WebViewActivity;
import com.example.newmidou.ui.main.adapter.HomeMasterAdapter;
import com.example.newmidou.ui.main.adapter.HomeRecordAdapter;
import com.example.newmidou.ui.main.adapter.HomeTabAdapter;
import com.example.newmidou.ui.main.adapter.HomeVedioAdapter;
import com.example.newmidou.ui.main.adapter.RecycleviewTypeAdapter;
import com.example.newmidou.ui.main.presenter.HomePresenter;
import com.example.newmidou.ui.search.activity.SearchHomeActivity;
import com.example.newmidou.utils.GlideImageLoader;
import com.example.newmidou.utils.SpacesItemDecoration;
import com.example.newmidou.widget.BannerLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseFragment;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.CoustomRefreshView;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(presenter = HomePresenter.class)
public class HomeFragment extends MBaseFragment<HomePresenter> implements HomeView {
    @BindView(R.id.bannerlayout)
    BannerLayout mBannerlayout;
    @BindView(R.id.listview)
    RecyclerView mListview;
    @BindView(R.id.all_live)
    RelativeLayout mAllLive;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.all_recordlive)
    RelativeLayout mAllRecordLive;
    @BindView(R.id.recyclerView_record)
    RecyclerView mRecyclerViewRecord;
    @BindView(R.id.layout_type)
    LinearLayout mLayoutType;

    @BindView(R.id.linelayout_fenlei)
    LinearLayout mLayoutFenlei;
    @BindView(R.id.recyclerView_fenlei)
    RecyclerView mRecyclerViewFenlei;
    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.gildView)
    RecyclerView mRecyclerViewGild;

    private HomeMasterAdapter mManitoAdapter;
    private HomeVedioAdapter mHomeVedioAdapter;
    private HomeRecordAdapter mHomeRecordAdapter;
    private RecycleviewTypeAdapter mRecycleviewTypeAdapter;
    private HomeTabAdapter mHomeTabAdapter;

    /**
     * Master cards behind mManitoAdapter; the first page replaces it, and later pages are appended
     * to it.
     */
    private List<HomeBean.DataDTO.MasterAuthDTO> datalist;
    private List<ChatRoomList.DataDTO> datalist_live;
    private List<RecordList.DataDTO> record_live;
    /**
     * The four sort labels, in an order where each label's index equals the type code it selects.
     */
    private List<String> mStrings;
    private List<HomeBananer.DataDTO.AdListDTO> homeAdList;
    private List<String> imageUrl;
    private List<GameClassifyDto2.DataDTO.GameClassListDTO> catelist;
    /**
     * Categories from the server plus one trailing catch-all entry; it backs mHomeTabAdapter.
     */
    private List<GameClassifyDto2.DataDTO.GameClassListDTO> cateAlllist;


    /**
     * One-based page of master cards last requested; it is reset to 1 by refresh and by a sort
     * change.
     */
    private int pageNum = 1;
    // Set while a load-more is out, so a failed one can give its page back.
    private boolean loadingMore;
    private int sortType = -1;
    /**
     * Counts toggles of the sort dropdown, where an odd value means it is open.
     */
    private int count = 0;


    /**
     * Sort code 0 to 3 sent with every getHomeInformation call, so load-more keeps the current
     * sort.
     */
    private int type = 0;


    @Override
    protected int getViewId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initListener() {


        // homeAdList and imageUrl are filled in the same order in showAdList, so a banner position
        // indexes straight into homeAdList.
        mBannerlayout.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                HomeBananer.DataDTO.AdListDTO adlist = homeAdList.get(position);
                // Ad type 1 is treated as an external link and handed to whatever app handles
                // ACTION_VIEW, and every other type shows the ad's name and content in
                // WebViewActivity.
                if (adlist.getAdType() == 1) {
                    String url = adlist.getUrl();
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    ActivityUtils.startActivity(intent);
                } else {
                    WebViewActivity.open(mContext, homeAdList.get(position).getAdName(), homeAdList.get(position).getContent(), false);
                }
            }
        });

        // Refresh reloads all five sections, the same set that firstInit loads.
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getPresenter().loadHomeBananer(1);
                getPresenter().getClassifyTowHotList();
                // Resetting to page 1 before the request makes showHome clear the list instead of
                // appending to it.
                pageNum = 1;
                getPresenter().getHomeInformation(10, pageNum, type);
                getPresenter().chatRoomList(0, 1, 10);
                getPresenter().getRoomPlaybackList(10, 1, null, null, 0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                // The page is bumped before the request, and back again if it fails. showHome
                // appends every page after the first.
                pageNum++;
                loadingMore = true;
                getPresenter().getHomeInformation(10, pageNum, type);

            }
        });

        // initListener reads all five adapters, so it depends on firstInit having created them
        // beforehand.
        mManitoAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {

                HomeDetailActivity.open(mContext, datalist.get(position).getId(), datalist.get(position).getUserId());
            }
        });
        mHomeVedioAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Opening a live room first asks the presenter for the room's user list; the
                // position is carried through to showRoomlist, which decides whether to enter.
                getPresenter().getRoomUserList(position, datalist_live.get(position).getId());

            }
        });
        mHomeRecordAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                FullScreeActivity.open(mContext, record_live.get(position).getTitle(), record_live.get(position).getVideoUrl());
            }
        });

        // Because the labels sit in mStrings at indices 0 to 3, the chain below sets type to the
        // clicked position; for example, the third label sets type 2.
        mRecycleviewTypeAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                tvType.setText(mStrings.get(position));
                if (mStrings.get(position).equals("综合")) {
                    type = 0;
                } else if (mStrings.get(position).equals("价格最高")) {
                    type = 1;
                } else if (mStrings.get(position).equals("价格最低")) {
                    type = 2;
                } else if (mStrings.get(position).equals("学习人数最多")) {
                    type = 3;
                }
                // Picking a sort option closes the dropdown. count moves on with it, so the next
                // layout_type click opens it again.
                mLayoutFenlei.setVisibility(View.GONE);
                count++;
                pageNum = 1;
                getPresenter().getHomeInformation(10, pageNum, type);
            }
        });

        mHomeTabAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {

                // The catch-all entry added in showCategory opens the full master list, and any
                // real category opens MoreSkillActivity with its id and name.
                if (cateAlllist.get(position).getClassifyName().equals("全部")) {
                    MasterAuthListNewActivity.open(mContext);
                } else {
                    MoreSkillActivity.open(mContext, cateAlllist.get(position).getId(), cateAlllist.get(position).getClassifyName());
                }
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBannerlayout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the banner's corners with a radius of 17 pixels, and setClipToOutline
                // then clips its content to that shape.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 17);
            }
        });
        mBannerlayout.setClipToOutline(true);
        mBannerlayout.setImageLoader(new GlideImageLoader());
    }


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

        // The lists are created once here and later cleared and refilled in place, since the
        // adapters below are built over these same list objects.
        homeAdList = new ArrayList<>();
        imageUrl = new ArrayList<>();
        catelist = new ArrayList<>();
        cateAlllist = new ArrayList<>();
        datalist = new ArrayList<>();
        datalist_live = new ArrayList<>();
        record_live = new ArrayList<>();
        mStrings = new ArrayList<>();
        mStrings.add("综合");
        mStrings.add("价格最高");
        mStrings.add("价格最低");
        mStrings.add("学习人数最多");
        mHomeTabAdapter = new HomeTabAdapter(mContext, cateAlllist);
        mRecyclerViewGild.setAdapter(mHomeTabAdapter);



        mRecycleviewTypeAdapter = new RecycleviewTypeAdapter(mContext, mStrings);
        mRecyclerViewFenlei.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewFenlei.setAdapter(mRecycleviewTypeAdapter);

        mManitoAdapter = new HomeMasterAdapter(mContext, datalist);
        mListview.setAdapter(mManitoAdapter);
        mHomeVedioAdapter = new HomeVedioAdapter(mContext, datalist_live);
        mRecyclerView.setAdapter(mHomeVedioAdapter);
        mHomeRecordAdapter = new HomeRecordAdapter(mContext, record_live);
        mRecyclerViewRecord.setAdapter(mHomeRecordAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        mLayoutManager.setSmoothScrollbarEnabled(true);

        mListview.setLayoutManager(mLayoutManager);
        // Turns off nested scrolling for the master list so it does not run its own nested scroll
        // inside the page.
        mListview.setNestedScrollingEnabled(false);
        mListview.addItemDecoration(new SpacesItemDecoration(8));

        LinearLayoutManager layoutManagerVedio = new LinearLayoutManager(mContext);
        layoutManagerVedio.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManagerVedio.setSmoothScrollbarEnabled(false);
        mRecyclerView.setLayoutManager(layoutManagerVedio);
        LinearLayoutManager layoutManagerRecord = new LinearLayoutManager(mContext);
        layoutManagerRecord.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManagerRecord.setSmoothScrollbarEnabled(false);
        mRecyclerViewRecord.setLayoutManager(layoutManagerRecord);

        // Initial load, which requests banner ads type 1, hot categories, page 1 of masters, and
        // the first 10 live rooms and replays.
        getPresenter().loadHomeBananer(1);
        getPresenter().getClassifyTowHotList();
        getPresenter().getHomeInformation(10, pageNum, type);
        getPresenter().chatRoomList(0, 1, 10);
        getPresenter().getRoomPlaybackList(10, 1, null, null, 0);


    }


    @Override
    public void showErrorMessage(String details) {
        // The refresh and load-more indicators are stopped on error too; otherwise they would
        // keep spinning after a failed load.
        mRefLayout.finishRefreshLoadingMore();
        // A failed load-more undoes its page bump, so the next load-more asks for the same page
        // again; for example, pageNum goes 2 to 3 on the request and back to 2 on the error.
        if (loadingMore) {
            loadingMore = false;
            pageNum--;
        }
        mContext.showToast(details);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }

    @OnClick({R.id.all_live, R.id.all_recordlive, R.id.layout_type, R.id.more, R.id.image_one, R.id.image_two,R.id.search_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_live:
                AllLiveActivity.open(mContext);
                break;
            case R.id.all_recordlive:
                AllLiveActivity.open(mContext);
                break;
            case R.id.layout_type:
                count++;
                // Odd counts open the dropdown; for example, count 0 becomes 1 and the dropdown
                // shows, and picking an option then moves it to 2 and hides it.
                if (count % 2 == 0) {
                    mLayoutFenlei.setVisibility(View.GONE);
                } else {
                    mLayoutFenlei.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.more:
                MasterAuthListNewActivity.open(mContext);
                break;
            case R.id.image_one:
            // Both image buttons only show a centered long toast.
            case R.id.image_two:
                Toast toast = Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                break;
            case R.id.search_lin:
                SearchHomeActivity.open(mContext);
                break;
        }
    }

    @Override
    public void showAdList(HomeBananer bananer) {
        homeAdList.clear();
        imageUrl.clear();
        homeAdList.addAll(bananer.getData().getAdList());
        for (HomeBananer.DataDTO.AdListDTO adListDTO : homeAdList) {
            imageUrl.add(adListDTO.getAdImage());
        }
        // The banner's images are replaced as a whole and it is restarted on every load.
        mBannerlayout.setImages(imageUrl).start();

    }

    @Override
    public void showGameClassify2(GameClassifyDto2 gameClassifyDto2) {

    }

    @Override
    public void showHome(HomeBean homeBean) {
        // Any message other than "ok" goes through showErrorMessage, which also rolls back pageNum
        // when the failed call was a load-more, since loadingMore is only cleared on success.
        if (homeBean.getMessage().equals("ok")) {
            loadingMore = false;
            if (pageNum == 1) {
                datalist.clear();
            }
            datalist.addAll(homeBean.getData().getMasterAuth());
            mManitoAdapter.notifyDataSetChanged();
            // The number of cards on this page is handed to the refresh view to close its
            // indicator.
            mRefLayout.onLoad(homeBean.getData().getMasterAuth().size());
        } else {
            showErrorMessage(homeBean.getMessage());
        }

    }

    @Override
    public void showLiveList(ChatRoomList chatRoomList) {
        if (chatRoomList.getMessage().equals("ok")) {
            // Live rooms and replays show only the first page, so each response replaces its list.
            datalist_live.clear();
            datalist_live.addAll(chatRoomList.getData());
            mHomeVedioAdapter.notifyDataSetChanged();
        } else {
            mContext.showToast(chatRoomList.getMessage());
        }
    }

    @Override
    public void showRecord(RecordList recordList) {
        if (recordList.getMessage().equals("ok")) {
            record_live.clear();
            record_live.addAll(recordList.getData());
            mHomeRecordAdapter.notifyDataSetChanged();
        } else {
            mContext.showToast(recordList.getMessage());
        }

    }

    @Override
    public void showRoomlist(int position, RoomUserList roomUserList) {
        if (roomUserList.getMessage().equals("ok")) {
            // A blocked viewer gets a toast, and otherwise the room at the carried position is
            // opened with its room id, chat group id and stream URL.
            if (roomUserList.getData().isPullLlack()) {
                mContext.showToast("您已被该主播拉黑，无法观看");
            } else {
                Intent intent = new Intent(mContext, VisitLiveAnchorActivity.class);
                intent.putExtra("roomId", datalist_live.get(position).getId());
                intent.putExtra("groupId", datalist_live.get(position).getChatRoomId());
                intent.putExtra("pullUrl", datalist_live.get(position).getPullUrl());
                startActivity(intent);
            }
        } else {
            mContext.showToast(roomUserList.getMessage());
        }

    }

    @Override
    public void showCategory(GameClassifyDto2 gameClassifyDto2) {
        catelist.clear();
        cateAlllist.clear();
        // A synthetic category with id 0 is added after the server's list, so the catch-all tile
        // always comes last.
        GameClassifyDto2.DataDTO.GameClassListDTO mallClassify = new GameClassifyDto2.DataDTO.GameClassListDTO();
        mallClassify.setId(0);
        mallClassify.setClassifyName("全部");
        cateAlllist.addAll(gameClassifyDto2.getData().getGameClassList());
        cateAlllist.add(mallClassify);
        mHomeTabAdapter.notifyDataSetChanged();
    }
}
