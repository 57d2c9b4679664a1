/*
 * Fetches the personal-center user and the visitor count, both answered as a MineUser, and routes
 * them to showUserInfo and showVisit. Errors go to showErrorMessage as the throwable's message.
 * Each call puts its own RetrofitHelper in the shared field and registers its subscription with
 * the base presenter; the two are independent and may be called in either order.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.user.MineUser;
import com.example.newmidou.ui.main.View.Mineview;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 我的: the personal center card and the visitor count.
 */
public class MinePresenter extends BasePresenter<Mineview> {
    private RetrofitHelper mRetrofitHelper;

    public void getPersonalCenterInfo() {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<MineUser> flowable = mRetrofitHelper.getPersonalCenterInfo();
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<MineUser>() {
            @Override
            public void onNext(MineUser mineUser) {
                if (mView != null) {
                    mView.showUserInfo(mineUser);
                }
            }

            @Override
            public void onError(Throwable t) {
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

    public void getVisitorCount() {
        mRetrofitHelper = new RetrofitHelper();
        // Though the answer has the same MineUser type, it goes to showVisit, so the view tells it
        // apart from the personal-center reply by the callback alone.
        Flowable<MineUser> flowable = mRetrofitHelper.getVisitorCount();
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<MineUser>() {
            @Override
            public void onNext(MineUser mineUser) {
                if (mView != null) {
                    mView.showVisit(mineUser);
                }
            }

            @Override
            public void onError(Throwable t) {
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
