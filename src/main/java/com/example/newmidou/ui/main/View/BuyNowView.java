/*
 * Callbacks a presenter uses to hand the buy-now screen its results: the wallet balance, the
 * pay-password state and the order once it is placed.
 */
package com.example.newmidou.ui.main.View;

import com.example.newmidou.bean.BalanceDto;
import com.example.newmidou.bean.order.PayOrder;
import com.example.newmidou.bean.order.PayPassword;
import com.norsarix.library.base.BaseView;

/**
 * The order screen: wallet balance, whether a pay password is set, and the placed order.
 */
public interface BuyNowView extends BaseView {
    void showBanlance(BalanceDto bean);

    void showPassWord(PayPassword passWord);

    void showPayOrder(PayOrder order);
}
