// Stand-in for the lxj pay helper: how a payment outcome is reported; only the members this app calls.
package com.lxj.pay;

public interface PayCallBack {
    void onPaySuccess(PayType payType);

    void onPayFail(PayType payType);

    void onPayCancel(PayType payType);
}
