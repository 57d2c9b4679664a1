/*
 * Lists every live room in a two-column grid with pull-to-refresh and load-more, fetching pages of
 * ten through HomePresenter.chatRoomList. pageNum is the shared state: refresh resets it to 1,
 * load-more raises it, and showLiveList clears the list only on page 1, otherwise appending. A tap
 * asks getRoomUserList about the room, and showRoomlist then either refuses entry or starts
 * VisitLiveAnchorActivity.
 */
package com.example.newmidou.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.GameClassifyDto2;
import com.example.newmidou.bean.HomeBananer;
import com.example.newmidou.bean.HomeBean;
import com.example.newmidou.bean.live.ChatRoomList;
import com.example.newmidou.bean.live.RecordList;
import com.example.newmidou.bean.live.RoomUserList;
import com.example.newmidou.ui.live.activity.VisitLiveAnchorActivity;
import com.example.newmidou.ui.main.View.HomeView;
import com.example.newmidou.ui.main.adapter.HomeVedioAdapter;
import com.example.newmidou.ui.main.presenter.HomePresenter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.CoustomRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every live room, ten a page; tapping one enters it the way the home tab does (a viewer the
 * anchor blocked is kept out).
 */
@CreatePresenter(presenter = HomePresenter.class)
public class AllLiveActivity extends MBaseActivity<HomePresenter> implements HomeView {
    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Page of the next request, starting from 1; showLiveList reads it again to decide between
     * replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Handed to the adapter in init, so the grid is updated by changing this list in place and
     * notifying the adapter.
     */
    private List<ChatRoomList.DataDTO> datalist_live;
    private HomeVedioAdapter mHomeVedioAdapter;

    public static void open(MBaseActivity activity) {
        activity.startActivity(null, AllLiveActivity.class);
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
    protected void init(Bundle savedInstanceState) {
        setTitle("全部直播");
        datalist_live = new ArrayList<>();
        mHomeVedioAdapter = new HomeVedioAdapter(mContext, datalist_live);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(mHomeVedioAdapter);
        // The first page loads as soon as the screen is set up, with the same arguments a refresh
        // uses.
        getPresenter().chatRoomList(0, pageNum, 10);
    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting before the request makes showLiveList clear the old rooms when the
                // first page arrives.
                pageNum = 1;
                getPresenter().chatRoomList(0, pageNum, 10);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request: after the first page of ten has loaded, a load-more
                // asks for page 2.
                pageNum++;
                getPresenter().chatRoomList(0, pageNum, 10);
            }
        });
        mHomeVedioAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Only the tapped position and the room id go out; the room itself is looked up
                // again by position when the answer returns in showRoomlist.
                getPresenter().getRoomUserList(position, datalist_live.get(position).getId());
            }
        });
    }

    @Override
    public void showLiveList(ChatRoomList chatRoomList) {
        // The server's message doubles as the status: only the exact text "ok" counts as success,
        // and anything else is shown to the user as a toast.
        if (chatRoomList.getMessage().equals("ok")) {
            if (pageNum == 1) {
                datalist_live.clear();
            }
            datalist_live.addAll(chatRoomList.getData());
            mHomeVedioAdapter.notifyDataSetChanged();
            // Hands the refresh view this page's row count, for example 10 for a full page or 3
            // for a short one.
            mRefLayout.onLoad(chatRoomList.getData().size());
        } else {
            // On failure the refresh and load-more indicators stop and the list stays as it was.
            mRefLayout.finishRefreshLoadingMore();
            showToast(chatRoomList.getMessage());
        }
    }

    @Override
    public void showRoomlist(int position, RoomUserList roomUserList) {
        if (roomUserList.getMessage().equals("ok")) {
            // A viewer the anchor has blocked gets a toast and never reaches the room.
            if (roomUserList.getData().isPullLlack()) {
                showToast("您已被该主播拉黑，无法观看");
            } else {
                // The extras are read from datalist_live at the position sent with the request,
                // relying on the list being unchanged since the tap.
                Intent intent = new Intent(mContext, VisitLiveAnchorActivity.class);
                intent.putExtra("roomId", datalist_live.get(position).getId());
                intent.putExtra("groupId", datalist_live.get(position).getChatRoomId());
                intent.putExtra("pullUrl", datalist_live.get(position).getPullUrl());
                startActivity(intent);
            }
        } else {
            showToast(roomUserList.getMessage());
        }
    }

    @Override
    public void showAdList(HomeBananer bananer) {

    }

    @Override
    public void showGameClassify2(GameClassifyDto2 gameClassifyDto2) {

    }

    @Override
    public void showHome(HomeBean homeBean) {

    }

    @Override
    public void showRecord(RecordList recordList) {

    }

    @Override
    public void showCategory(GameClassifyDto2 gameClassifyDto2) {

    }

    /**
     * Errors reported through the presenter also end refresh or load-more, so the indicator does
     * not keep spinning.
     */
    @Override
    public void showErrorMessage(String msg) {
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
