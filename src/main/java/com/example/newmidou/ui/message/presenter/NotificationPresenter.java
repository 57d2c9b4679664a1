/*
 * Requests the three unread counts in one call and passes the whole response to NotificationView.
 * The view itself checks the message and picks out the counts.
 */
package com.example.newmidou.ui.message.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.notication.UnReadOrderCountDto;
import com.example.newmidou.ui.message.view.NotificationView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Loads the unread comment, like and order notification counts.
 */
public class NotificationPresenter extends BasePresenter<NotificationView> {
    private RetrofitHelper mRetrofitHelper;

    public void getUnReadMessageCount() {
        // A new helper per call; each refresh from the bus event starts its own request.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<UnReadOrderCountDto> flowable = mRetrofitHelper.getUnReadMessageCount();
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<UnReadOrderCountDto>() {
            @Override
            public void onNext(UnReadOrderCountDto dto) {
                // The result is dropped when no view is attached.
                if (mView != null) {
                    mView.showUnReadCount(dto);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only logs and shows the message; the badges keep their last
                // values.
                e.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
