/*
 * Submits a new dynamic with its text, media, location and thumbnail fields, and reports to a
 * ReleaseDymincView. The single method reads the token from Hawk under "authentication" and
 * forwards every argument unchanged to getaddDynamic. The response goes to showRelease, or an
 * error's message goes to showErrorMessage, and only while mView is non-null.
 */
package com.example.newmidou.ui.Dyminc.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.ui.Dyminc.view.ReleaseDymincView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class ReleaseDymincPresenter extends BasePresenter<ReleaseDymincView> {

    private RetrofitHelper mRetrofitHelper;


    /**
     * Latitude and longitude are strings here with latitude first, unlike the doubles, longitude
     * first, used by getNearbylist.
     */
    public void getaddDynamic(int dynamicType, String title, String content, String url, String address, String latitude, String longitude, String thumbnail) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.getaddDynamic(Hawk.get("authentication"), dynamicType, title, content, url, address, latitude, longitude, thumbnail);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if (mView != null) {
                    mView.showRelease(data);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed before only the message is passed on to the view.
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
