/*
 * Loads a user's dynamic list page by page and sends delete and praise requests for its items,
 * reporting every outcome to a DymincListView. Each method creates a fresh RetrofitHelper, wraps
 * its Flowable with startObservable and registers the subscriber through addSubscription. On
 * success the view gets the response together with what it needs to find the item again: the
 * dynamicId after a delete, or the list position after a praise. On failure it gets the exception
 * message. Nothing is delivered while mView is null.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DymincNews;
import com.example.newmidou.ui.user.view.DymincListView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class DymincListPresenter extends BasePresenter<DymincListView> {

    private RetrofitHelper mRetrofitHelper;

    /**
     * 获取动态列表
     */
    public void getDynamicList(String id, int pageIndex, int pageSize) {
        // id, pageIndex and pageSize go to the request unchanged; no paging arithmetic happens
        // here.
        mRetrofitHelper = new RetrofitHelper();
        Flowable<DymincNews> dymincNewsFlowable = mRetrofitHelper.getUserDynamicList(id, pageIndex, pageSize);
        addSubscription(mRetrofitHelper.startObservable(dymincNewsFlowable, new ResourceSubscriber<DymincNews>() {
            @Override
            public void onNext(DymincNews dymincNews) {
                if (mView != null) {
                    mView.showDynamicList(dymincNews);
                }
            }

            @Override
            public void onError(Throwable t) {
                // onError ends this request, so nothing is passed to showDynamicList for it.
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
     * 删除动态
     */
    public void getDeleteInformation(int dynamicId, int type, int position) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> basemodelFlowable = mRetrofitHelper.getDeleteInformation(dynamicId, type);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel baseModel) {
                if (mView != null) {
                    // The server gets only dynamicId (the post's id) and type. dynamicId comes back
                    // so the view can remove that post even if the list changed; position is
                    // not used.
                    mView.showDelete(baseModel, dynamicId);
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
     * 点击喜欢
     */

    public void setPraise(int position, int dynamicId, int type, int targetType) {
        mRetrofitHelper = new RetrofitHelper();
        // The value stored in Hawk under the authentication key is read at call time and sent with
        // the request; if nothing is stored there, Hawk.get gives null.
        Flowable<Basemodel> basemodelFlowable = mRetrofitHelper.setPraise(Hawk.get("authentication"), dynamicId, type, targetType);
        addSubscription(mRetrofitHelper.startObservable(basemodelFlowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel baseModel) {
                if (mView != null) {
                    // Unlike delete, praise reports back by position, so the view relies on that
                    // index still pointing at the same item when the answer comes.
                    mView.showParise(baseModel, position);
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
