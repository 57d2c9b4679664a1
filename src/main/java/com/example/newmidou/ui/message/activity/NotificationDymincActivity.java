/*
 * Shows a paged, pull-to-refresh list of notifications and opens a detail screen when a row is
 * tapped. Every request goes through NotificationDymincPresenter with message type 3 and 10 rows
 * per page. init binds the adapter to the shared list and asks for page 1, and the refresh
 * listener asks for page 1 again or for the next page. Results come back through the view
 * callbacks showNotication and showErrorMessage. pageNumber is the state these paths share:
 * showNotication clears the list only when it is 1, and showErrorMessage steps it back after a
 * failed later page.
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
import com.example.newmidou.ui.message.adapter.NoticationCommentAdapter;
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

@CreatePresenter(presenter = {NotificationDymincPresenter.class})
public class NotificationDymincActivity extends MBaseActivity<NotificationDymincPresenter> implements NoticationDymicView {
    @BindView(R.id.list)
    RecyclerView mListView;


    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    private NoticationCommentAdapter mNoticationAdapter;
    private int pageNumber = 1;
    // Backing rows, handed to the adapter as the same instance. showNotication changes it in place
    // and then notifies the adapter, and the click listener reads rows from it by adapter
    // position.
    private List<NotificationDto.DataDTO> list = new ArrayList<>();
    private NotificationDto mDataDTO;

    // Passes null as the bundle, and onGetBundle reads nothing in turn.
    public static void open(MBaseActivity activity) {
        activity.startActivity(null, NotificationDymincActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_notification_dyminc;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("评论消息");

        // The adapter keeps this list instance, so the clear and addAll calls in showNotication
        // change what it shows once notifyDataSetChanged runs.
        mNoticationAdapter = new NoticationCommentAdapter(mContext, list);
        mListView.setAdapter(mNoticationAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mListView.setLayoutManager(manager);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself on each update.
        mListView.setHasFixedSize(true);
        // First load uses message type 3, 10 rows per page, page 1.
        getPresenter().getUserMessageList(3, 10, pageNumber);

    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Going back to page 1 makes showNotication replace the rows instead of appending
                // to them.
                pageNumber = 1;

                getPresenter().getUserMessageList(3, 10, pageNumber);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advances before the request. With pages 1 and 2 shown, it becomes 3 and that
                // page's rows are appended; if the request fails, showErrorMessage sets it back to
                // 2.
                pageNumber++;
                getPresenter().getUserMessageList(3, 10, pageNumber);
            }
        });
        mNoticationAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Routes by the row's target type: 11, 3 and 4 each open their own detail screen
                // with the row's target id. Any other value makes the tap do nothing.
                if (list.get(position).getTargetType() == 11) {

                    InfoDetailActivity.open(mContext, list.get(position).getTargetId());
                } else if (list.get(position).getTargetType() == 3) {
                    DynamicNewsDetailActivity.open(mContext, list.get(position).getTargetId(), -1);
                } else if (list.get(position).getTargetType() == 4) {
                    // The video detail screen is started with an explicit Intent that carries the
                    // target id under the key "id".
                    Intent intent = new Intent(mContext, DymincVedioDetailActivity.class);
                    intent.putExtra("id", list.get(position).getTargetId());
                    startActivity(intent);
                }


            }
        });
    }

    @Override
    public void showNotication(NotificationDto mDataDTO) {
        // A reply counts as loaded only when its message equals "ok". Any other message goes to
        // showErrorMessage, which also rolls the page count back.
        if (mDataDTO.getMessage().equals("ok")) {
            this.mDataDTO = mDataDTO;
            // Page 1 replaces the shown rows; every later page appends to them.
            if (pageNumber == 1) {
                list.clear();
            }
            list.addAll(mDataDTO.getData());
            mNoticationAdapter.notifyDataSetChanged();
            // The refresh view receives the row count of this page only, not the size of the whole
            // list.
            mRefLayout.onLoad(mDataDTO.getData().size());
            if (list.size() == 0) {
                mLlEmpty.setVisibility(View.VISIBLE);
            } else {
                hideLoading();
            }
            // Posts a null value on the UPDATA_LIST_NOTIFICATION channel after each successful
            // load, empty pages included.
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
