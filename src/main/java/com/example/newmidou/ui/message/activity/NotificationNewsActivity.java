/*
 * Shows a paged, pull-to-refresh list of notifications fetched through NotificationDymincPresenter
 * with message type 8 and 10 rows per page, and opens a detail screen for a tapped row. init wires
 * the adapter to the shared list and loads page 1, and the refresh listener reloads page 1 or
 * fetches the following page. Replies come back through showNotication, which replaces the list on
 * page 1 and appends otherwise, or through showErrorMessage. pageNumber ties these together and is
 * stepped back when a later page fails. Each successful load posts to the UPDATA_LIST_NOTIFICATION
 * LiveEventBus channel.
 */
package com.example.newmidou.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.newmidou.R;
import com.example.newmidou.bean.notication.NotificationDto;
import com.example.newmidou.ui.Dyminc.activity.DymincVedioDetailActivity;
import com.example.newmidou.ui.Dyminc.activity.DynamicNewsDetailActivity;
import com.example.newmidou.ui.News.activity.InfoDetailActivity;
import com.example.newmidou.ui.message.adapter.NoticationPariseAdapter;
import com.example.newmidou.ui.message.presenter.NotificationDymincPresenter;
import com.example.newmidou.ui.message.view.NoticationDymicView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.adapter.recyclerview.OnItemListener;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.widget.CoustomRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe :点赞消息
 */
@CreatePresenter(presenter = {NotificationDymincPresenter.class})
public class NotificationNewsActivity extends MBaseActivity<NotificationDymincPresenter> implements NoticationDymicView {
    @BindView(R.id.list)
    RecyclerView mListView;


    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    private NoticationPariseAdapter mNoticationAdapter;
    // One-based page index. It is set to 1 by pull-to-refresh and raised by one for each
    // load-more.
    private int pageNumber = 1;
    // Shared by reference with NoticationPariseAdapter. Changes made here show up after
    // notifyDataSetChanged, and taps index into it by position.
    private List<NotificationDto.DataDTO> list = new ArrayList<>();
    private NotificationDto mDataDTO;

    // Opens this screen with no bundle, matching the empty onGetBundle.
    public static void open(MBaseActivity activity) {
        activity.startActivity(null, NotificationNewsActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_notification_news;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("点赞消息");

        // The adapter holds this same list, so showNotication only mutates it and notifies the
        // adapter.
        mNoticationAdapter = new NoticationPariseAdapter(mContext, list);
        mListView.setAdapter(mNoticationAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mListView.setLayoutManager(manager);
        // The RecyclerView's own size is declared independent of its content, so data updates do
        // not re-measure it.
        mListView.setHasFixedSize(true);
        // Initial request uses message type 8, 10 rows per page, page 1.
        getPresenter().getUserMessageList(8, 10, pageNumber);

    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh starts again from page 1, which makes showNotication clear the old
                // rows first.
                pageNumber = 1;

                getPresenter().getUserMessageList(8, 10, pageNumber);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before asking. For example, with two pages shown the request is for
                // page 3; if it fails, showErrorMessage returns the index to 2.
                pageNumber++;
                getPresenter().getUserMessageList(8, 10, pageNumber);
            }
        });
        mNoticationAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Chooses the detail screen from the row's target type: 9, 8 and 10 each lead to
                // their own screen with the target id. Other values open nothing.
                if (list.get(position).getTargetType() == 9) {

                    InfoDetailActivity.open(mContext, list.get(position).getTargetId());
                } else if (list.get(position).getTargetType() == 8) {
                    DynamicNewsDetailActivity.open(mContext, list.get(position).getTargetId(), -1);
                } else if (list.get(position).getTargetType() == 10) {
                    // The video detail screen gets the target id as the Intent extra named "id"
                    // instead of going through an open helper.
                    Intent intent = new Intent(mContext, DymincVedioDetailActivity.class);
                    intent.putExtra("id", list.get(position).getTargetId());
                    startActivity(intent);
                }


            }
        });
    }

    @Override
    public void showNotication(NotificationDto mDataDTO) {
        // Only the message "ok" is treated as success. Anything else is shown as a toast through
        // showErrorMessage, which also undoes a load-more increment.
        if (mDataDTO.getMessage().equals("ok")) {
            this.mDataDTO = mDataDTO;
            // On page 1 the old rows are dropped; later pages are added after them.
            if (pageNumber == 1) {
                list.clear();
            }
            list.addAll(mDataDTO.getData());
            mNoticationAdapter.notifyDataSetChanged();
            // Passes the refresh view the count of rows in this page, not the accumulated total.
            mRefLayout.onLoad(mDataDTO.getData().size());
            // An empty list shows the placeholder; one with rows hides it.
            if (list.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
            // Posts a null value on the UPDATA_LIST_NOTIFICATION channel after every successful
            // reply, even one with no rows.
            LiveEventBus.get("UPDATA_LIST_NOTIFICATION").post(null);
        } else {
            showErrorMessage(mDataDTO.getMessage());
        }
    }

    @Override
    public void hideLoading() {
        mLlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (pageNumber > 1) {
            pageNumber--;
        }
        mRefLayout.finishRefreshLoadingMore();
        showToast(message);
    }

    @Override
    public void showErrorMessage(String content, String title, boolean isSubmit) {

    }
}
