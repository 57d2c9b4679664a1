/*
 * Each action builds a fresh RetrofitHelper and hands its request to action, so all of them share
 * one subscriber shape and the single showDeleteOrder callback. Screens therefore cannot tell
 * which action answered and treat every answer alike. The detail load alone answers through
 * showOrderDetail. Errors from every path reach showErrorMessage as the exception text.
 */
package com.example.newmidou.ui.order.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderDetail;
import com.example.newmidou.ui.order.view.OrderDetaillView;
import com.norsarix.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Loads one order and sends the actions on it; every action answers through showDeleteOrder.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetaillView> {
    private RetrofitHelper mRetrofitHelper;

    /**
     * Takes a boxed Long; callers passing a long are autoboxed.
     */
    public void getMyOrderDetail(Long id) {
        mRetrofitHelper = new RetrofitHelper();
        Flowable<OrderDetail> flowable = mRetrofitHelper.getMyOrderDetail(id);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<OrderDetail>() {
            @Override
            public void onNext(OrderDetail orderDetail) {
                if (mView != null) {
                    mView.showOrderDetail(orderDetail);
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

    // 取消(删除)订单
    public void getDeleteOrder(long orderId) {
        mRetrofitHelper = new RetrofitHelper();
        // The helper is set just before action runs, because action starts the request on
        // mRetrofitHelper.
        action(mRetrofitHelper.getDeleteOrder(orderId));
    }

    // 申请退款: the wire order is orderId, refundReason, content, refundImage
    public void getApplyRefund(Long orderId, String reason, String content, String images) {
        mRetrofitHelper = new RetrofitHelper();
        // An empty images string is passed as is.
        action(mRetrofitHelper.getApplyRefund(orderId, reason, content, images));
    }

    // 撤销退款
    public void cancelRefund(Long orderId) {
        mRetrofitHelper = new RetrofitHelper();
        action(mRetrofitHelper.cancelRefund(orderId));
    }

    // 申请仲裁
    public void getRefundArbitration(Long orderId) {
        mRetrofitHelper = new RetrofitHelper();
        action(mRetrofitHelper.getRefundArbitration(orderId));
    }

    // 师傅同意(1)或拒绝(2)退款
    public void getWhetherToRefund(Long orderId, int type) {
        mRetrofitHelper = new RetrofitHelper();
        // The type value goes to the server unchanged.
        action(mRetrofitHelper.getWhetherToRefund(orderId, type));
    }

    /**
     * Shared subscriber: success goes to showDeleteOrder, failure is logged and shown as text, and
     * the subscription goes to addSubscription.
     */
    private void action(Flowable<Basemodel> flowable) {
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel basemodel) {
                // Dropped when no view is attached.
                if (mView != null) {
                    mView.showDeleteOrder(basemodel);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Only the exception message reaches the view.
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
