/*
 * Fetches one page of user messages of a given type and hands the decoded response to the view.
 * Each call creates a new RetrofitHelper, starts the request through it and passes the subscriber
 * to addSubscription. Success and failure both check mView before calling back.
 */
package com.example.newmidou.ui.message.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.notication.NotificationDto;
import com.example.newmidou.ui.message.view.NoticationDymicView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Presenter of the comment and like notification screens: one page of one message type.
 */
public class NotificationDymincPresenter extends BasePresenter<NoticationDymicView> {
    /**
     * Replaced on every call; a request already started keeps the helper and subscriber it began
     * with.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * The values go on in the wire order (targetType, pageSize, pageNumber).
     */
    public void getUserMessageList(int type, int pageSize, int pageNumber) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<NotificationDto> userMessageList = mRetrofitHelper.getUserMessageList(type, pageSize, pageNumber);
        addSubscription(mRetrofitHelper.startObservable(userMessageList, new ResourceSubscriber<NotificationDto>() {
            @Override
            public void onNext(NotificationDto dto) {
                // The null check drops the result when no view is attached.
                if (mView != null) {
                    mView.showNotication(dto);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace goes to the log and only the message reaches the view, so the
                // screen gets no error code.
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
