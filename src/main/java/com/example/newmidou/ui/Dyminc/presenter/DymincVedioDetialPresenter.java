/*
 * Sends three kinds of request for one video screen and passes each answer to a
 * DymincVedioDetailView. These are a video list page, a getShortVideoRecord call for one id, and a
 * praise action. Each method builds a new RetrofitHelper, gets a Flowable from it, and passes that
 * Flowable with a ResourceSubscriber to startObservable. The returned subscription is then
 * registered through addSubscription. Successes go to a method named for the request, and every
 * failure goes to showErrorMessage. The view is called only while mView is non-null.
 */
package com.example.newmidou.ui.Dyminc.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DynamicListDto;
import com.example.newmidou.ui.Dyminc.view.DymincVedioDetailView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class DymincVedioDetialPresenter extends BasePresenter<DymincVedioDetailView> {

    /**
     * Each call replaces this field, so it holds only the helper of the latest request.
     * Subscriptions already registered are not affected.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * pageSize comes before pageNumber here and goes to getDynamicVideoList in that order.
     * DynamicNewListPresenter.getDynamiclist takes pageNumber first.
     */
    public void getVedioDtail(int pageSize,int pageNumber,int id,int userId) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<DynamicListDto> flowable = mRetrofitHelper.getDynamicVideoList(pageSize, pageNumber, id, userId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<DynamicListDto>() {
            @Override
            public void onNext(DynamicListDto data) {
                // The response can arrive after the view has been detached, so the null check
                // keeps a late result from reaching a missing view.
                if (mView != null) {
                   mView.showVedioDetail(data);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed first. Then only the message reaches the view, and it
                // may be null for some throwables.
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

    public void getShortVideoRecord( int id) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.getShortVideoRecord(id);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if (mView != null) {
                    mView.showBaseModel(data);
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

    /**
     * The token is read from Hawk under "authentication" when the call is made. position is never
     * sent and is only handed back as the first argument of showParise.
     */
    public void setPraise(int position,int dynamicId,int type,int targetType) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.setPraise(Hawk.get("authentication"),dynamicId, type, targetType);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if (mView != null) {
                    mView.showParise(position,data);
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
