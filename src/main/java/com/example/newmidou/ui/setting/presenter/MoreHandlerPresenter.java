/*
 * Fetches content for the more screen. getSystemArticle loads an article by position. getDevice
 * turns the app's version name into a number and asks for the device's version information. Each
 * call builds a new RetrofitHelper, starts the Flowable with startObservable and registers it with
 * addSubscription. Replies go to showSystem or showDevice, and failures go to showErrorMessage.
 */
package com.example.newmidou.ui.setting.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.ArticleDto;
import com.example.newmidou.bean.DeviceVersionDto;
import com.example.newmidou.ui.setting.view.MoreHandlerView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Presenter of the "more" screen: system articles and the version check.
 */
public class MoreHandlerPresenter extends BasePresenter<MoreHandlerView> {
    private RetrofitHelper mRetrofitHelper;

    public void getSystemArticle(int position) {
        mRetrofitHelper = new RetrofitHelper();
        // position goes out unchanged as the request's only argument.
        Flowable<ArticleDto> systemArticle = mRetrofitHelper.getSystemArticle(position);
        addSubscription(mRetrofitHelper.startObservable(systemArticle, new ResourceSubscriber<ArticleDto>() {
            @Override
            public void onNext(ArticleDto articleDto) {
                if (mView != null) {
                    mView.showSystem(articleDto);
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

    /**
     * The screen passes (device, version name); the wire takes (version, device) with the version
     * as a number, the digits of the name ("1.0.3" is 103).
     */
    public void getDevice(int device, String version) {
        // Every non-digit is removed, so 2.10.1 gives 2101. A null name, or one with no digits,
        // gives an empty string.
        String digits = version == null ? "" : version.replaceAll("\\D", "");
        // An empty string becomes 0. A name with more digits than an int holds makes parseInt
        // throw NumberFormatException before any request is made.
        int versionNumber = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        mRetrofitHelper = new RetrofitHelper();
        Flowable<DeviceVersionDto> deviceVersion = mRetrofitHelper.getDevice(versionNumber, device);
        addSubscription(mRetrofitHelper.startObservable(deviceVersion, new ResourceSubscriber<DeviceVersionDto>() {
            @Override
            public void onNext(DeviceVersionDto deviceVersionDto) {
                // A reply that arrives after the screen has gone is dropped.
                if (mView != null) {
                    mView.showDevice(deviceVersionDto);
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
