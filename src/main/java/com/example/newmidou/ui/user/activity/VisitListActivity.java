/*
 * Shows the user's history in one RecyclerView with three tabs (skill records, video records and
 * tutorial records), each loaded page by page through VisitListPresenter, whose results come back
 * through the show…Record callbacks. The int type picks the tab: loadNewsList sends the matching
 * presenter request, and setRecycleview swaps in that tab's adapter and layout manager over a list
 * kept for the whole activity. pageNum is shared by all tabs. Pull-to-refresh and tab clicks reset
 * it to 1, so the next result replaces the list, while load-more increments it so results are
 * appended. The tutorials tab also ties video release and auto-play to scrolling, and praise
 * toggling to showParise.
 */
package com.example.newmidou.ui.user.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.newmidou.R;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.TutoriaRecord;
import com.example.newmidou.bean.VedioList;
import com.example.newmidou.bean.VisitList;
import com.example.newmidou.bean.user.SkillBean;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.main.activity.VedioDetailActivity;
import com.example.newmidou.ui.main.adapter.SkillMoreAdapter;
import com.example.newmidou.ui.main.adapter.VedioListAdapter;
import com.example.newmidou.ui.user.adapter.ToutoristRecordAdapter;
import com.example.newmidou.ui.user.adapter.VisitListAdapter;
import com.example.newmidou.ui.user.presenter.VisitListPresenter;
import com.example.newmidou.ui.user.view.VisitListView;
import com.example.newmidou.utils.NetWorkUtils;
import com.example.newmidou.widget.RotateVideoView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.utils.Dp2PxUtil;
import com.norsarix.library.widget.CoustomRefreshView;
import com.norsarix.library.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter class named in the annotation is what getPresenter returns, and this activity
 * receives its results as a VisitListView.
 */
@CreatePresenter(presenter = {VisitListPresenter.class})
public class VisitListActivity extends MBaseActivity<VisitListPresenter> implements VisitListView {
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.view_jineng)
    View mViewJineng;
    @BindView(R.id.view_vedio)
    View mViewVedio;
    @BindView(R.id.view_xue)
    View mViewXue;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    // Each tab keeps its own backing list and adapter; an adapter is created by setRecycleview, so
    // it is null until its tab has been built once.
    private List<VedioList.DataDTO> mVedioList;
    private VedioListAdapter mVedioListAdapter;

    private List<SkillBean.DataDTO> mSkillList;
    private SkillMoreAdapter mSkillMoreAdapter;

    private List<TutoriaRecord.DataDTO> mTutorialsList;
    private ToutoristRecordAdapter mToutoristRecordAdapter;

    private List<VisitList.DataDTO> mDataDTOS;
    private VisitListAdapter mVisitListAdapter;



    // Page size sent with every request; pageNum starts at 1 and is the value the show callbacks
    // test to decide between replacing and appending.
    private int pageSize = 10;
    private int pageNum = 1;
//1技能2视频3学堂访客
    private int type = 1;

    // Starts this screen with no bundle, which is why onGetBundle reads nothing.
    public static void open(MBaseActivity activity){
        activity.startActivity(null,VisitListActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_visit_list;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // setRecycleview below replaces the visit adapter and vertical manager set here with the
        // tab for type 1, so the first request made is the skill record request.
        setTitle("历史记录");
         mVedioList = new ArrayList<>();
         mTutorialsList = new ArrayList<>();
         mSkillList = new ArrayList<>();
         mDataDTOS = new ArrayList<>();
         mVisitListAdapter = new VisitListAdapter(mContext,mDataDTOS);
        mList.setAdapter(mVisitListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext){
            public boolean canScrollVertically() {
                //是否允许竖向滚动
                return true;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Adds a 1dp divider between rows; it stays on the RecyclerView across tab switches, since
        // setRecycleview clears only scroll and attach listeners.
        mList.addItemDecoration(new RecycleViewDivider(mContext,
                Dp2PxUtil.dip2px(mContext, 1)));
        mList.setLayoutManager(linearLayoutManager);

        setRecycleview(type);
        loadNewsList( type,pageNum);

    }

    // Any type other than 1 or 2 falls through to the tutorials request, so tab 3 and any
    // unexpected value load the same data.
    private void loadNewsList(int type,int page) {
        showLoading();
        if (type == 1){
            getPresenter().getMasterRecord(pageSize, page);
        }else if (type ==2){
            getPresenter().getVideoRecord(pageSize, page);
        }else {
            getPresenter().getTutorialsRecord(pageSize, page);
        }
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    // Only hides the empty-state layout; the loading indicator is closed by dismissLoading, which
    // each callback calls first.
    @Override
    public void hideLoading() {
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String error) {
        dismissLoading();
        showToast(error);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }

    // Success is judged by the message text being exactly "ok"; any other message is shown as a
    // toast and the list is left untouched.
    @Override
    public void showVideoRecord(VedioList vedioList) {
        dismissLoading();
        if (vedioList.getMessage().equals("ok")) {
            // A first page, from a refresh or a tab switch, replaces the list; any later page is
            // appended.
            if (pageNum == 1) {
                mVedioList.clear();
            }
            mVedioList.addAll(vedioList.getData());
            mVedioListAdapter.notifyDataSetChanged();
            // Passes the number of items in this page, not the list total, to the refresh view.
            mRefLayout.onLoad(vedioList.getData().size());
            // The empty layout appears only when the combined list is empty, for example when page
            // 1 returns no items.
            if (mVedioList.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
        }else {
            showToast(vedioList.getMessage());
        }
    }

    @Override
    public void showTutorialsRecord(TutoriaRecord tutoriaRecord) {
        dismissLoading();
        if (tutoriaRecord.getMessage().equals("ok")){
            if (pageNum == 1) {
                mTutorialsList.clear();
            }
            mTutorialsList.addAll(tutoriaRecord.getData());
            mToutoristRecordAdapter.notifyDataSetChanged();
            mRefLayout.onLoad(tutoriaRecord.getData().size());
            if (mTutorialsList.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
        }else {
            showToast(tutoriaRecord.getMessage());
        }
    }

    @Override
    public void showMasterRecord(SkillBean skillBean) {
        dismissLoading();
        if (skillBean.getMessage().equals("ok")) {
            if (pageNum == 1) {
                mSkillList.clear();
            }
            mSkillList.addAll(skillBean.getData());
            mSkillMoreAdapter.notifyDataSetChanged();
            mRefLayout.onLoad(skillBean.getData().size());
            if (mSkillList.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
        } else {
            showToast(skillBean.getMessage());
        }
    }

    @Override
    public void showVisitList(VisitList visitList) {
        dismissLoading();
        if (visitList.getMessage().equals("ok")){
            if (pageNum == 1) {
                mDataDTOS.clear();
            }
            // Unlike the other callbacks, this one reports the page size to the refresh view
            // before adding the items, which does not change the count passed.
            mRefLayout.onLoad(visitList.getData().size());
            mDataDTOS.addAll(visitList.getData());
            mVisitListAdapter.notifyDataSetChanged();
            if (mDataDTOS.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
        }else {
            showToast(visitList.getMessage());
        }
    }

    // position is the row index that onDiggClick sent to the presenter. On "ok" the local flag and
    // count are flipped to match: isPraise 1 with count 5 becomes 2 with count 4, and any other
    // value becomes 1 with the count raised by one.
    @Override
    public void showParise(Basemodel basemodel, int position) {
        if (basemodel.getMessage().equals("ok")) {
            if (mTutorialsList.get(position).getIsPraise() == 1) {
                mTutorialsList.get(position).setIsPraise(2);
                mTutorialsList.get(position).setPraiseCount(mTutorialsList.get(position).getPraiseCount() - 1);
            } else {
                mTutorialsList.get(position).setIsPraise(1);
                mTutorialsList.get(position).setPraiseCount(mTutorialsList.get(position).getPraiseCount() + 1);
            }
            mToutoristRecordAdapter.notifyDataSetChanged();
        } else {
            showToast(basemodel.getMessage());
        }
    }

    // Shared by the skill and tutorial tabs; the tutorials scroll listener reads this field when
    // it scrolls, so it always sees the most recently assigned manager.
    private LinearLayoutManager manager;

    // The argument is the tab type (1, 2 or other). Each call
    // builds a new adapter over the existing list for that type, and drops the listeners an
    // earlier tutorials tab added.
    private void setRecycleview(int type){
        // Clearing first stops the tutorial tab's detach and scroll listeners from acting on the
        // skill or video rows.
        mList.clearOnChildAttachStateChangeListeners();
        mList.clearOnScrollListeners();
        if (type == 1){

            mSkillMoreAdapter = new SkillMoreAdapter(mSkillList);
            manager = new LinearLayoutManager(mContext);
            mList.setLayoutManager(manager);
            mList.setAdapter(mSkillMoreAdapter);
            mSkillMoreAdapter.setOnItemClickListener(new OnItemListener() {
                @Override
                public void onItem(View view, int position) {
                    // The click position indexes the list directly, so the list must not change
                    // between binding and click.
                    HomeDetailActivity.open(mContext, mSkillList.get(position).getId(), mSkillList.get(position).getUserId());
                }
            });
        }else if (type ==2){

            mVedioListAdapter = new VedioListAdapter(mContext,mVedioList);
            // Two-column grid; this manager is local, so the shared manager field still holds the
            // previous linear one.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            mList.setLayoutManager(gridLayoutManager);
            mList.setAdapter(mVedioListAdapter);
            mVedioListAdapter.setOnItemClickListener(new OnItemListener() {
                @Override
                public void onItem(View view, int position) {
                    Intent intent = new Intent(mContext, VedioDetailActivity.class);
                    intent.putExtra("id",mVedioList.get(position).getId());
                    // Passes a fixed type of 2 with the video id to the detail screen.
                    intent.putExtra("type",2);
                    startActivity(intent);
                }
            });
        }else {
            mToutoristRecordAdapter = new ToutoristRecordAdapter(mContext,mTutorialsList);
            manager = new LinearLayoutManager(mContext);
            mList.setLayoutManager(manager);
            mList.setAdapter(mToutoristRecordAdapter);
            mToutoristRecordAdapter.setOnItemClickListener(new OnItemListener() {
                @Override
                public void onItem(View view, int position) {
                    NewsDetailActivity.open(mContext,  mTutorialsList.get(position).getId(), position,true);
                }
            });
            mToutoristRecordAdapter.setOnClickLongListener(new ToutoristRecordAdapter.onClickLongListener() {
                @Override
                public void onDelete(int position) {
                }

                @Override
                public void onDiggClick(int position) {
                    // Requests the opposite of the current state, 2 when already praised (1),
                    // otherwise 1; the local item is updated only later, in showParise.
                    getPresenter().setPraise(position, mTutorialsList.get(position).getId(), mTutorialsList.get(position).getIsPraise() == 1 ? 2 : 1, 1);
                }
            });
            mList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {

                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    // When a row scrolls out of view its player is released, unless it is in full
                    // screen, so a full-screen video keeps playing.
                    RotateVideoView videoPlayer = view.findViewById(R.id.nice_video_player);
                    if (videoPlayer != null && !videoPlayer.isFullScreen()) {
                        videoPlayer.release();
                    }
                }
            });
            mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                int firstVisibleItem, lastVisibleItem, visibleCount;


                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Auto-play is tried only once scrolling settles, not on every scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        autoPlayVideo(recyclerView);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    firstVisibleItem = manager.findFirstVisibleItemPosition();
                    lastVisibleItem = manager.findLastVisibleItemPosition();
                    // The visible rows, both ends counted. For example, first 3 and last 6 give 4,
                    // so the loop below checks child indexes 0 to 3.
                    visibleCount = lastVisibleItem - firstVisibleItem + 1;
                }

                // Starts the first fully visible video, depending on the "video_setting" preference
                private void autoPlayVideo(RecyclerView view) {
                    // visibleCount is 0 until onScrolled has run once, so settling without any
                    // scroll movement plays nothing.
                    for (int i = 0; i < visibleCount; i++) {
                        if (view != null && view.getChildAt(i) != null) {
                            VideoView videoView = view.getChildAt(i).findViewById(R.id.nice_video_player);
                            if (videoView != null) {
                                Rect rect = new Rect();
                                videoView.getLocalVisibleRect(rect);
                                int videoHeight = videoView.getHeight();
                                // The local visible rect covers the whole player only when its top
                                // is 0 and its bottom equals its height, so a partly hidden player
                                // is skipped.
                                if (rect.top == 0 && rect.bottom == videoHeight) {
                                    // video_setting defaults to 3 when unset. A value of 2 always
                                    // starts the video; a value of 3 starts it only when
                                    // NetWorkUtils reports status 1; any other value starts
                                    // nothing.
                                    if (Hawk.get("video_setting", 3) == 2) {
                                        videoView.start();
                                    }
                                    if (Hawk.get("video_setting", 3) == 3 && NetWorkUtils.getNetWorkStatus(mContext) == 1) {
                                        videoView.start();
                                    }
                                    // Stops at the first fully visible player whether or not it
                                    // was started, so at most one video is started per scroll
                                    // stop.
                                    break;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                //下拉刷新
                pageNum = 1;
                // Refresh reloads page 1 of whichever tab is current, which makes the callback
                // clear that tab's list.
                loadNewsList(type, pageNum);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                //加载更多
                pageNum++;
                loadNewsList(type, pageNum);
            }
        });

        mVisitListAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Opens the person screen for the user id of the tapped visit row in mDataDTOS.
                PersonActivity.open(mContext,mDataDTOS.get(position).getUserId());
            }
        });
    }

    // Each tab click sets type, highlights that tab's underline view and whites out the other two,
    // resets to page 1, sends the request, then rebuilds the list for the tab.
    @OnClick({R.id.layout_jineng, R.id.layout_vedio, R.id.layout_xue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_jineng:
                type = 1;
                mViewJineng.setBackgroundColor(getResources().getColor(R.color.color_00A0E9));
                mViewVedio.setBackgroundColor(getResources().getColor(R.color.white));
                mViewXue.setBackgroundColor(getResources().getColor(R.color.white));
                // The page reset must come before loading so the new tab's result replaces its
                // list instead of appending to data kept from an earlier visit.
                pageNum = 1;
                loadNewsList(type,pageNum);
                setRecycleview(type);
                break;
            case R.id.layout_vedio:
                type = 2;
                mViewJineng.setBackgroundColor(getResources().getColor(R.color.white));
                mViewVedio.setBackgroundColor(getResources().getColor(R.color.color_00A0E9));
                mViewXue.setBackgroundColor(getResources().getColor(R.color.white));
                pageNum = 1;
                loadNewsList(type,pageNum);
                setRecycleview(type);
                break;
            case R.id.layout_xue:
                type = 3;
                mViewJineng.setBackgroundColor(getResources().getColor(R.color.white));
                mViewVedio.setBackgroundColor(getResources().getColor(R.color.white));
                mViewXue.setBackgroundColor(getResources().getColor(R.color.color_00A0E9));
                pageNum = 1;
                loadNewsList(type,pageNum);
                setRecycleview(type);
                break;
            default:
                break;
        }
    }
}
