// Stand-in for the lxj pay helper: turns a pay result code string into a PayCallBack call:
// "0" is success, "-2" is cancel, anything else (including null) is failure.
package com.lxj.pay;

public class PayCallBackEvent {

    private final PayType payType;
    private final String resp;

    public PayCallBackEvent(PayType payType, String resp) {
        this.payType = payType;
        this.resp = resp;
    }

    public void payAction(PayCallBack callBack) {
        if (callBack == null) {
            return;
        }
        if ("0".equals(resp)) {
            callBack.onPaySuccess(payType);
        } else if ("-2".equals(resp)) {
            callBack.onPayCancel(payType);
        } else {
            callBack.onPayFail(payType);
        }
    }
}
