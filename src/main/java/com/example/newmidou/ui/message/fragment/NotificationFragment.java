/*
 * Holds three badge views that NotificationPresenter fills from a single unread-count response. It
 * asks once when its view is created, then again on each event under the bus key. Each tap on a
 * row only starts that row's list screen. The presenter answers through showUnReadCount on success
 * and through showErrorMessage with the exception text on a network failure.
 */
package com.example.newmidou.ui.message.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.newmidou.R;
import com.example.newmidou.bean.notication.UnReadOrderCountDto;
import com.example.newmidou.ui.message.activity.NotificationDymincActivity;
import com.example.newmidou.ui.message.activity.NotificationNewsActivity;
import com.example.newmidou.ui.message.activity.NotificationOrderActivity;
import com.example.newmidou.ui.message.presenter.NotificationPresenter;
import com.example.newmidou.ui.message.view.NotificationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.norsarix.library.activity.MBaseFragment;
import com.norsarix.library.base.CreatePresenter;

/**
 * The notifications page of the messages tab: one row per kind of notification, each opening its
 * list and showing its unread count. The counts reload whenever a list screen posts
 * "UPDATA_LIST_NOTIFICATION" after loading (the server marks a kind read when its list is fetched).
 */
@CreatePresenter(presenter = NotificationPresenter.class)
public class NotificationFragment extends MBaseFragment<NotificationPresenter> implements NotificationView {
    /**
     * These views exist only after onViewCreated, so showUnReadCount must not run before it; the
     * first request is sent from there for that reason.
     */
    private TextView mCommentCount;
    private TextView mPariseCount;
    private TextView mOrderCount;

    @Override
    protected int getViewId() {
        return R.layout.fragment_notification;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.lin_comment).setOnClickListener(v -> NotificationDymincActivity.open(mContext));
        view.findViewById(R.id.lin_parise).setOnClickListener(v -> NotificationNewsActivity.open(mContext));
        view.findViewById(R.id.lin_order).setOnClickListener(v -> NotificationOrderActivity.open(mContext));
        mCommentCount = view.findViewById(R.id.tv_comment_count);
        mPariseCount = view.findViewById(R.id.tv_parise_count);
        mOrderCount = view.findViewById(R.id.tv_order_count);
        // The first load; the bus observer below only covers later refreshes.
        getPresenter().getUnReadMessageCount();
        // Bound to the view's lifecycle owner rather than the fragment's, so the observer ends
        // with the view and a recreated view does not stack a second one.
        LiveEventBus.get("UPDATA_LIST_NOTIFICATION").observe(getViewLifecycleOwner(), o -> getPresenter().getUnReadMessageCount());
    }

    @Override
    public void showUnReadCount(UnReadOrderCountDto dto) {
        // Without a session (or on another failure) the rows stay without counts.
        if (dto.getMessage().equals("ok")) {
            showCount(mCommentCount, dto.getData().getCommentCount());
            showCount(mPariseCount, dto.getData().getPraiseCount());
            showCount(mOrderCount, dto.getData().getOrderCount());
        }
    }

    /**
     * The text is set even when hidden, so only visibility changes between states; for example, 3
     * shows "3", while 0 or a negative count hides the badge.
     */
    private void showCount(TextView view, int count) {
        view.setText(String.valueOf(count));
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorMessage(String msg) {
        // Network failures from the presenter arrive here with the exception message and show as a
        // toast.
        mContext.showToast(msg);
    }

    @Override
    public void showErrorMessage(String code, String msg, boolean show) {

    }
}
