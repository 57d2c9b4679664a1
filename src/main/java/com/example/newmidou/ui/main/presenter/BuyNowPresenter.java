/*
 * Fetches the account balance and the pay-password state with the stored authentication value, and
 * submits a paid order, all for a BuyNowView. Each method builds a fresh RetrofitHelper, wraps its
 * request with startObservable and registers the subscriber through addSubscription. Results and
 * errors reach the view only while mView is non-null. The three calls share no state besides the
 * helper field and need no particular order.
 */
package com.example.newmidou.ui.main.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.order.PayOrder;
import com.example.newmidou.bean.order.PayPassword;
import com.example.newmidou.ui.main.View.BuyNowView;
import com.norsarix.library.base.BasePresenter;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Balance, pay-password state and the order request for BuyNowActivity.
 */
public class BuyNowPresenter extends BasePresenter<BuyNowView> {
    /**
     * Replaced on every request, so it refers only to the helper of the most recent call.
     */
    private RetrofitHelper mRetrofitHelper;

    public void getBalance() {
        mRetrofitHelper = new RetrofitHelper();
        // Hawk.get reads the value saved under the authentication key; if nothing was stored it
        // yields null, and that null is passed on as is.
        Flowable<BalanceDto> flowable = mRetrofitHelper.getBalance(Hawk.get("authentication"));
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BalanceDto>() {
            @Override
            public void onNext(BalanceDto balanceDto) {
                if (mView != null) {
                    mView.showBanlance(balanceDto);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    // Failures reach the view as the throwable's message, which can be null.
                    mView.showErrorMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void getPayPassword() {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<PayPassword> flowable = mRetrofitHelper.getPayPassword(Hawk.get("authentication"));
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<PayPassword>() {
            @Override
            public void onNext(PayPassword payPassword) {
                if (mView != null) {
                    mView.showPassWord(payPassword);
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

    public void getpayOrder(int authId, String password, int payType, int orderType) {
        mRetrofitHelper = new RetrofitHelper();
        // Unlike the other two requests, no authentication value is read here; only the four
        // arguments go to the helper, in the order they are declared.
        Flowable<PayOrder> flowable = mRetrofitHelper.getpayOrder(authId, password, payType, orderType);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<PayOrder>() {
            @Override
            public void onNext(PayOrder payOrder) {
                if (mView != null) {
                    mView.showPayOrder(payOrder);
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
