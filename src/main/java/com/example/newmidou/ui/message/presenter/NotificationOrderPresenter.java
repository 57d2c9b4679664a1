/*
 * Fetches one page of order-related messages and passes the response to NotificationOrderView.
 * Each call builds a fresh RetrofitHelper and registers the new subscriber through
 * addSubscription.
 */
package com.example.newmidou.ui.message.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.notication.NotificationDto;
import com.example.newmidou.ui.message.view.NotificationOrderView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Loads a page of order notifications (type 2) or order news (type 5).
 */
public class NotificationOrderPresenter extends BasePresenter<NotificationOrderView> {
    private RetrofitHelper mRetrofitHelper;

    // The wire order is targetType, pageSize, pageNumber.
    public void getUserMessageList(int type, int pageSize, int pageNumber) {
        // Overwritten per call, so overlapping page requests each run on their own helper.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<NotificationDto> flowable = mRetrofitHelper.getUserMessageList(type, pageSize, pageNumber);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<NotificationDto>() {
            @Override
            public void onNext(NotificationDto dto) {
                // Skips the callback when no view is attached.
                if (mView != null) {
                    mView.showNotication(dto);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The trace is logged, and the view only sees the exception message as text.
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
