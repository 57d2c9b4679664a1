/*
 * Menu screen whose only wired entry opens the order-message list.
 */
package com.example.newmidou.ui.order.activity;

import android.os.Bundle;

import com.example.newmidou.R;
import com.example.newmidou.ui.message.activity.NotificationOrderActivity;
import com.norsarix.library.activity.MBaseActivity;

/**
 * 订单中心: leads to the orders (their notifications, which open each order's detail).
 */
public class OrderCenterChooseActivity extends MBaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_order_center_choose;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("订单中心");
        // Order messages are the way into individual orders from here.
        findViewById(R.id.tv_order_message).setOnClickListener(v -> NotificationOrderActivity.open(mContext));
    }
}
