/*
 * Fetches the wallet balance and a hint from the server through RetrofitHelper and passes each
 * result to the attached MyWalletView. Each request builds its own RetrofitHelper and registers
 * its subscriber with addSubscription. Every callback checks that a view is still attached, and
 * failures from either request reach the view's showErrorMessage with the throwable's message.
 */
package com.example.newmidou.ui.order.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.Hint;
import com.example.newmidou.ui.order.view.MyWalletView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class MyWalletPresenter extends BasePresenter<MyWalletView> {
    private RetrofitHelper mRetrofitHelper;

    public void getBalance() {
        // The field is replaced on every call, so it only ever holds the helper of the latest
        // request.
        mRetrofitHelper = new RetrofitHelper();
        // The balance request carries the value stored in Hawk under the key "authentication".
        Flowable<BalanceDto> mBalanceDtoFlowable = mRetrofitHelper.getBalance(Hawk.get("authentication"));
        addSubscription(mRetrofitHelper.startObservable(mBalanceDtoFlowable, new ResourceSubscriber<BalanceDto>() {
            @Override
            public void onNext(BalanceDto balanceDto) {
                // The response can arrive after the view has detached, so mView is checked before
                // each use.
                if (mView != null) {
                    mView.showBanlance(balanceDto);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }
            }

            // Completion needs no action; only onNext and onError reach the view.
            @Override
            public void onComplete() {

            }
        }));
    }

    public void getHint(int sort) {
        mRetrofitHelper = new RetrofitHelper();
        // sort is passed to getHint unchanged.
        Flowable<Hint> mHintFlowable = mRetrofitHelper.getHint(sort);
        addSubscription(mRetrofitHelper.startObservable(mHintFlowable, new ResourceSubscriber<Hint>() {
            @Override
            public void onNext(Hint hint) {
                if (mView != null) {
                    mView.showHint(hint);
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
