/*
 * Loads pages of dynamics and sends praise and follow actions for a list screen, reporting to a
 * DynamicNewListView. There are three list loaders: by type, followed, and nearby. All three
 * deliver into the same showDynamicList callback, so the view cannot tell from the callback which
 * request answered. The follow and nearby loaders take the token from the caller, while setPraise
 * and setFollow read it from Hawk under "authentication". Every request builds a new
 * RetrofitHelper and registers its subscriber through addSubscription. Every error goes to
 * showErrorMessage with the throwable's message.
 */
package com.example.newmidou.ui.Dyminc.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.DynamicListDto;
import com.example.newmidou.ui.Dyminc.view.DynamicNewListView;
import com.orhanobut.hawk.Hawk;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class DynamicNewListPresenter extends BasePresenter<DynamicNewListView> {


    /**
     * This field is reassigned on every call and only refers to the most recent request's helper.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * pageNumber comes before pageSize and no token is sent. type is passed through unchanged.
     */
    public void getDynamiclist( int pageNumber, int pageSize, int type) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<DynamicListDto> flowable = mRetrofitHelper.getDynamiclist(pageNumber, pageSize, type);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<DynamicListDto>() {
            @Override
            public void onNext(DynamicListDto data) {
                if (mView != null) {
                    mView.showDynamicList(data);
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
     * The caller supplies the token here rather than it being read from Hawk.
     */
    public void getFollowlist(String token, int pageNumber, int pageSize) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<DynamicListDto> flowable = mRetrofitHelper.getFollowlist(token, pageNumber, pageSize);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<DynamicListDto>() {
            @Override
            public void onNext(DynamicListDto data) {
                if (mView != null) {
                    mView.showDynamicList(data);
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
     * The coordinates are doubles with longitude first, and they are forwarded exactly as given
     * together with type.
     */
    public void getNearbylist(String token, int pageNumber, int pageSize, double longitude, double latitude, int type) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<DynamicListDto> flowable = mRetrofitHelper.getNearbylist(token, pageNumber, pageSize, longitude, latitude, type);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<DynamicListDto>() {
            @Override
            public void onNext(DynamicListDto data) {
                if (mView != null) {
                    mView.showDynamicList(data);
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
     * position is not sent to the server. It comes back second in showParise(data, position),
     * which is the reverse of the video detail view's order.
     */
    public void setPraise(int position,int dynamicId,int type,int targetType) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<Basemodel> flowable = mRetrofitHelper.setPraise(Hawk.get("authentication"),dynamicId, type, targetType);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if (mView != null) {
                    mView.showParise(data,position);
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
     * userId and type are sent unchanged. position is only echoed back to showFollow so the view can
     * update that row.
     */
    public void setFollow(int position,int userId,int type) {
        mRetrofitHelper = new RetrofitHelper();
        // The token comes from Hawk at call time, just as it does in setPraise.
        Flowable<Basemodel> flowable = mRetrofitHelper.setFollow(Hawk.get("authentication"),userId, type);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if (mView != null) {
                    mView.showFollow(data,position);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Follow failures share the list error path, so the row at position gets no
                // callback when the request fails.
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
