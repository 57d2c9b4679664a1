/*
 * Shows order-related notifications in two tabs, each a paged, pull-to-refresh list fetched
 * through NotificationOrderPresenter with 10 rows per page. The type field selects the tab and is
 * the message type sent with every request: 2 for the first tab and 5 for the second. Requests
 * start from init, the refresh listener, the tab clicks and a MessageEvent with code 50045.
 * Replies arrive through showNotication, which clears the shared list on page 1 and appends
 * otherwise, or through showErrorMessage. A row tap combines type with the row's isMerchant and
 * orderStatus to decide which detail screen opens.
 */
package com.example.newmidou.ui.message.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newmidou.R;
import com.example.newmidou.bean.notication.NotificationDto;
import com.example.newmidou.ui.News.activity.NewsDetailActivity;
import com.example.newmidou.ui.business.activity.BusinessDetailActivity;
import com.example.newmidou.ui.business.activity.BusinessRefundCreatActivity;
import com.example.newmidou.ui.business.activity.BusinessRefundDetailActivity;
import com.example.newmidou.ui.message.adapter.NoticationOrderAdapter;
import com.example.newmidou.ui.message.presenter.NotificationOrderPresenter;
import com.example.newmidou.ui.message.view.NotificationOrderView;
import com.example.newmidou.ui.order.activity.OrderDetailNotPayActivity;
import com.example.newmidou.ui.order.activity.OrderDetailPayActivity;
import com.example.newmidou.ui.order.activity.RefundDetailActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;
import com.norsarix.library.dto.MessageEvent;
import com.norsarix.library.widget.CoustomRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(presenter = {NotificationOrderPresenter.class})
public class NotificationOrderActivity extends MBaseActivity<NotificationOrderPresenter> implements NotificationOrderView {
    @BindView(R.id.list)
    RecyclerView mListView;


    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @BindView(R.id.ref_layout)
    CoustomRefreshView mRefLayout;
    private NoticationOrderAdapter mNoticationOrderAdapter;
    // Shared by reference with NoticationOrderAdapter. showNotication edits it in place, and the
    // item listener reads rows from it by position.
    private List<NotificationDto.DataDTO> list = new ArrayList<>();
    // One-based page index. It is reset by pull-to-refresh, a tab change and an order change, and
    // incremented by load-more.
    private int pageNumber = 1;
    // Message type for every request and marker of the selected tab. It is 2 for the lin_jineng
    // tab, which is the default, and 5 for lin_news. onItem reads it to pick the routing.
    private int type = 2;
    private NotificationDto mDataDTO;
    // Text and underline views of the two tabs. onClick colors the selected pair with main_text
    // and the other pair with text_999999.
    @BindView(R.id.tv_jineng)
    TextView mTvjing;
    @BindView(R.id.tv_news)
    TextView mTvNews;
    @BindView(R.id.view_jineng)
    View mViewjing;
    @BindView(R.id.view_news)
    View mViewNews;
    // Opens this screen with a null bundle, and onGetBundle reads nothing.
    public static void open(MBaseActivity activity) {
        activity.startActivity(null, NotificationOrderActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_notification_order;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("订单消息");

        // The adapter keeps this list instance, so later clear and addAll calls change what it
        // shows after notifyDataSetChanged.
        mNoticationOrderAdapter = new NoticationOrderAdapter(mContext, list);
        mListView.setAdapter(mNoticationOrderAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mListView.setLayoutManager(manager);
        // Initial request for the default tab: type 2, 10 rows, page 1.
        getPresenter().getUserMessageList(type, 10, pageNumber);

    }

    @Override
    protected void initListener() {
        mRefLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNumber = 1;

                // A refresh reloads the tab currently selected, because it sends the current type.
                getPresenter().getUserMessageList(type, 10, pageNumber);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advances first, then asks. With two pages shown this requests page 3; if that
                // fails, showErrorMessage returns pageNumber to 2.
                pageNumber++;
                getPresenter().getUserMessageList(type, 10, pageNumber);
            }
        });
        mNoticationOrderAdapter.setItemListener(new NoticationOrderAdapter.OnItemListener() {
            @Override
            public void onItem(int position) {
                Log.i("olj", type + "_______________" + list.get(position).getOrderStatus());
                // For type 2, isMerchant chooses between two status tables. A combination listed
                // in neither, such as isMerchant 2 with status 9, opens nothing.
                if (type == 2) {
                    if (list.get(position).getIsMerchant() == 2) {
                        // For isMerchant 2: status 1 opens the unpaid order detail, statuses 2, 3
                        // or 8 open the paid order detail, and statuses 4 to 7 open the refund
                        // detail.
                        if (list.get(position).getOrderStatus() == 1) {
                            OrderDetailNotPayActivity.open(mContext, list.get(position).getTargetId());
                        } else if (list.get(position).getOrderStatus() == 2 || list.get(position).getOrderStatus() == 3 || list.get(position).getOrderStatus() == 8) {
                            // This open method takes a long id, so the target id is cast.
                            OrderDetailPayActivity.open(mContext, (long) list.get(position).getTargetId());
                        } else if (list.get(position).getOrderStatus() == 4 || list.get(position).getOrderStatus() == 5 || list.get(position).getOrderStatus() == 6 || list.get(position).getOrderStatus() == 7) {

                            RefundDetailActivity.open(mContext, list.get(position).getTargetId());
                        }
                    } else if (list.get(position).getIsMerchant() == 1) {
                        // For isMerchant 1: statuses 2, 3, 6 or 8 open the business detail, status
                        // 4 opens the business refund detail, and statuses 5 or 7 open the refund
                        // creation screen. Status 6 therefore leads somewhere different than it
                        // does for isMerchant 2.
                        if (list.get(position).getOrderStatus() == 2 || list.get(position).getOrderStatus() == 3 || list.get(position).getOrderStatus() == 8 || list.get(position).getOrderStatus() == 6) {
                            BusinessDetailActivity.open(mContext, list.get(position).getTargetId());
                        } else if (list.get(position).getOrderStatus() == 4) {

                            BusinessRefundDetailActivity.open(mContext, list.get(position).getTargetId());
                        } else if (list.get(position).getOrderStatus() == 5 || list.get(position).getOrderStatus() == 7) {

                            BusinessRefundCreatActivity.open(mContext, list.get(position).getTargetId());
                        }
                    }
                } else if (type == 5) {
                    // For type 5 every row opens the news detail, passing the target id, the
                    // adapter position and false.
                    NewsDetailActivity.open(mContext, list.get(position).getTargetId(), position, false);

                }

            }
        });
    }

    @OnClick({R.id.lin_jineng, R.id.lin_news})
    public void onClick(View view) {
        // Each tab sets type and page 1 first, then swaps the highlight colors of the text and
        // underline, then requests with the new type.
        switch (view.getId()) {

            // Tapping the tab that is already selected still resets it and reloads page 1.
            case R.id.lin_jineng:
                type = 2;
                // Page 1 makes showNotication clear the previous tab's rows instead of appending
                // the new tab's rows after them.
                pageNumber = 1;
                mTvjing.setTextColor(getResources().getColor(R.color.main_text));
                mViewjing.setBackgroundColor(getResources().getColor(R.color.main_text));
                mTvNews.setTextColor(getResources().getColor(R.color.text_999999));
                mViewNews.setBackgroundColor(getResources().getColor(R.color.text_999999));

                getPresenter().getUserMessageList(type, 10, pageNumber);
                break;
            case R.id.lin_news:
                type = 5;
                pageNumber = 1;
                mTvjing.setTextColor(getResources().getColor(R.color.text_999999));
                mViewjing.setBackgroundColor(getResources().getColor(R.color.text_999999));
                mTvNews.setTextColor(getResources().getColor(R.color.main_text));
                mViewNews.setBackgroundColor(getResources().getColor(R.color.main_text));
                getPresenter().getUserMessageList(type, 10, pageNumber);

                break;


        }
    }

    // Runs on the main thread as an EventBus subscriber. Only code 50045 triggers a reload; events
    // with any other code are ignored.
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // An order screen changed an order: the current tab is loaded again from page 1.
        if (event.getCode() == 50045) {
            pageNumber = 1;
            getPresenter().getUserMessageList(type, 10, pageNumber);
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

    @Override
    public void showNotication(NotificationDto mDataDTO) {
        // Success requires the message to equal "ok". Any other message becomes a toast through
        // showErrorMessage, which also rolls back a load-more page.
        if (mDataDTO.getMessage().equals("ok")) {
            this.mDataDTO = mDataDTO;
            // Page 1 replaces the rows, whether it comes from a refresh, a tab change or an order
            // event; later pages append.
            if (pageNumber == 1) {
                list.clear();
            }
            list.addAll(mDataDTO.getData());
            mNoticationOrderAdapter.notifyDataSetChanged();
            // The refresh view receives the number of rows in this page only, not the list total.
            mRefLayout.onLoad(mDataDTO.getData().size());
            // An empty list shows the placeholder; one with rows hides it through hideLoading.
            if (list.size() == 0) {
                // With no rows at all, the empty placeholder is shown; hideLoading hides it again
                // once a load brings rows.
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
}
