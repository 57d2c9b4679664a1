/*
 * Runs the two requests of password recovery, each on a fresh RetrofitHelper. Each reply goes to
 * its own view callback and any failure goes to showErrorMessage. Neither call sends a session id,
 * so both work before login.
 */
package com.example.newmidou.ui.Login.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.Login.view.ForgetPasswordView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Sms code and password reset. Arguments pass straight through in the WedApis order.
 */
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {
    private RetrofitHelper mRetrofitHelper;

    /**
     * type and third go through uninterpreted, and the Basemodel reply reaches showSmsCode
     * whatever its message, so the view decides whether the code was sent.
     */
    public void getSmsCode(String phone, int type, int third) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> smsCode = mRetrofitHelper.getSmsCode(phone, type, third);
        addSubscription(mRetrofitHelper.startObservable(smsCode, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showSmsCode(basemodel);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Guarded because the reply may come after the screen has gone.
                if (mView != null) {
                    mView.showErrorMessage(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Sends the new password together with the sms code; nothing here enforces calling getSmsCode
     * first, so the view has to request the code beforehand.
     */
    public void getForget(String phone, String password, String code) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> forget = mRetrofitHelper.getForget(phone, password, code);
        addSubscription(mRetrofitHelper.startObservable(forget, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                if (mView != null) {
                    mView.showForget(basemodel);
                }
            }

            @Override
            public void onError(Throwable e) {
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
