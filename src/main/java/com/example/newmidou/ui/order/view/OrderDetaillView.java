/*
 * Callbacks a presenter calls on the order detail screen: showOrderDetail receives the loaded
 * order, and showDeleteOrder receives a Basemodel reply.
 */
package com.example.newmidou.ui.order.view;

import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.order.OrderDetail;
import com.norsarix.library.base.BaseView;

/**
 * Order detail screens: the loaded order, and the answer to an action on it (cancel, refund...).
 */
public interface OrderDetaillView extends BaseView {
    void showOrderDetail(OrderDetail orderDetail);

    void showDeleteOrder(Basemodel basemodel);
}
