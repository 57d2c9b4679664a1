/*
 * Shows a refund's details to the seller by reusing OrderStateActivity's screen and
 * OrderDetailPresenter, supplying only the title; showActions adds no buttons for any status, so
 * onAction has nothing to handle.
 */
package com.example.newmidou.ui.business.activity;

import com.example.newmidou.ui.order.activity.OrderStateActivity;
import com.example.newmidou.ui.order.presenter.OrderDetailPresenter;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

/**
 * 退款详情 (seller): a refund the seller refused, or one under arbitration.
 */
@CreatePresenter(presenter = {OrderDetailPresenter.class})
public class BusinessRefundCreatActivity extends OrderStateActivity {

    // Packs the id with the inherited bundle helper, the same way the other seller refund screen
    // is opened.
    public static void open(MBaseActivity mContext, long id) {
        mContext.startActivity(bundle(id), BusinessRefundCreatActivity.class);
    }

    @Override
    protected String title() {
        return "退款详情";
    }

    @Override
    protected void showActions(int status) {
    }

    @Override
    protected void onAction(boolean left) {
    }
}
