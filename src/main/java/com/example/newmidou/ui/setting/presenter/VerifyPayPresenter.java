/*
 * Requests a pay-password sms code, then sets the pay password with that code. Each call sends the
 * value stored in Hawk under "authentication". Every request is built by a fresh RetrofitHelper,
 * run through startObservable and registered with addSubscription. Its Basemodel is passed to the
 * view without any check, so the screen decides whether the server agreed. The two calls share no
 * state, and the presenter does not require getPaySmsCode to run first.
 */
package com.example.newmidou.ui.setting.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.setting.view.VerifyPayView;
import com.norsarix.library.base.BasePresenter;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Sms code and pay password for VerifyPayActivity.
 */
public class VerifyPayPresenter extends BasePresenter<VerifyPayView> {
    private RetrofitHelper mRetrofitHelper;

    // The wire order is phone, type, third.
    public void getPaySmsCode(String phone) {
        mRetrofitHelper = new RetrofitHelper();
        // Hawk.get returns null when nothing is stored under that key, and the value goes out as
        // is. The fixed 3 and 0 follow the phone.
        Flowable<Basemodel> flowable = mRetrofitHelper.getPaySmsCode(Hawk.get("authentication"), phone, 3, 0);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showSmsCode(basemodel);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                // A failure of either request reaches the same showErrorMessage, so the view
                // cannot tell which one failed.
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void getPaypassword(String code, String password) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.getPaypassword(Hawk.get("authentication"), code, password);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showPayPassword(basemodel);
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
