/*
 * Refund state screen for the buyer. It saves the loaded status so the right-hand button acts only
 * for a refused refund, and maps its two buttons to cancelRefund and getRefundArbitration on
 * OrderDetailPresenter.
 */
package com.example.newmidou.ui.order.activity;

import com.example.newmidou.ui.order.presenter.OrderDetailPresenter;
import com.norsarix.library.activity.MBaseActivity;
import com.norsarix.library.base.CreatePresenter;

/**
 * 退款详情 (buyer): a pending or refused refund can be withdrawn; a refused one taken to
 * arbitration.
 */
@CreatePresenter(presenter = {OrderDetailPresenter.class})
public class RefundDetailActivity extends OrderStateActivity {
    // Set in showActions; onAction reads it to check again that arbitration applies.
    private int status;

    public static void open(MBaseActivity mContext, long id) {
        mContext.startActivity(bundle(id), RefundDetailActivity.class);
    }

    @Override
    protected String title() {
        return "退款详情";
    }

    @Override
    protected void showActions(int status) {
        this.status = status;
        // Status 4 shows only 撤销退款; status 5 shows both buttons; any other status shows neither.
        if (status == 4 || status == 5) {
            action(mTvLeft, "撤销退款");
        }
        if (status == 5) {
            action(mTvRight, "申请仲裁");
        }
    }

    @Override
    protected void onAction(boolean left) {
        if (left) {
            getPresenter().cancelRefund(id);
        } else if (status == 5) {
            getPresenter().getRefundArbitration(id);
        }
    }
}
