/*
 * Sends a feedback text and contact phone to the server along with the authentication value stored
 * in Hawk. The reply goes to FeelBackView.showFeedback, or the exception's message goes to
 * showErrorMessage.
 */
package com.example.newmidou.ui.setting.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.setting.view.FeelBackView;
import com.norsarix.library.base.BasePresenter;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Presenter of the feedback form.
 */
public class FeelBackPresenter extends BasePresenter<FeelBackView> {
    private RetrofitHelper mRetrofitHelper;

    public void getFeedback(String content, String contactPhone) {
        mRetrofitHelper = new RetrofitHelper();
        // Hawk's authentication entry is read at send time, so each request carries whatever value
        // is stored at that moment.
        Flowable<Basemodel> feedback = mRetrofitHelper.getFeedback(Hawk.get("authentication"), content, contactPhone);
        addSubscription(mRetrofitHelper.startObservable(feedback, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                // If the view is gone when the reply arrives, nothing is shown.
                if (mView != null) {
                    mView.showFeedback(basemodel);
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
