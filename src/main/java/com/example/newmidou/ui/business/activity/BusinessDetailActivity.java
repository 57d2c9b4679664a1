/*
 * Reuses OrderStateActivity with its own title and presenter; open passes the order id through the
 * inherited bundle helper.
 */
package com.example.newmidou.ui.business.activity;

import com.example.newmidou.ui.order.activity.OrderStateActivity;
import com.example.newmidou.ui.order.presenter.OrderDetailPresenter;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

/**
 * 订单详情 (seller): an order of the seller's course.
 */
@CreatePresenter(presenter = {OrderDetailPresenter.class})
public class BusinessDetailActivity extends OrderStateActivity {

    public static void open(MBaseActivity mContext, long id) {
        mContext.startActivity(bundle(id), BusinessDetailActivity.class);
    }

    @Override
    protected String title() {
        return "订单详情";
    }

    // Left empty, so this screen adds no actions for any status, and a press of either side is
    // ignored.
    @Override
    protected void showActions(int status) {
    }

    @Override
    protected void onAction(boolean left) {
    }
}
