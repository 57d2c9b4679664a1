/*
 * Seller-side refund screen built on OrderStateActivity: showActions, given an order status,
 * offers a refuse and an agree button only for status 4, and onAction forwards the seller's choice
 * to the presenter's getWhetherToRefund.
 */
package com.example.newmidou.ui.business.activity;

import com.example.newmidou.ui.order.activity.OrderStateActivity;
import com.example.newmidou.ui.order.presenter.OrderDetailPresenter;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

/**
 * 退款详情 (seller): the buyer asks for a refund; the seller agrees or refuses.
 */
@CreatePresenter(presenter = {OrderDetailPresenter.class})
public class BusinessRefundDetailActivity extends OrderStateActivity {

    public static void open(MBaseActivity mContext, long id) {
        mContext.startActivity(bundle(id), BusinessRefundDetailActivity.class);
    }

    @Override
    protected String title() {
        return "退款详情";
    }

    @Override
    protected void showActions(int status) {
        // Any status other than 4 adds no buttons, so the seller has nothing to tap.
        if (status == 4) {
            action(mTvLeft, "拒绝退款");
            action(mTvRight, "同意退款");
        }
    }

    @Override
    protected void onAction(boolean left) {
        // The left button (拒绝退款) sends 2 and the right (同意退款) sends 1, each together with this
        // order's id.
        getPresenter().getWhetherToRefund(id, left ? 2 : 1);
    }
}
