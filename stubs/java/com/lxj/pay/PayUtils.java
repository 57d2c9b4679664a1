// Stand-in for the lxj pay helper. This is billing and no payment app exists here, so a payment
// answers "unpaid": a well-formed order is reported cancelled and a malformed one (no prepay id,
// no order string) failed. Alipay answers through the PayCallBack; WeChat answers the way a
// WeChat result does, as a "WEI_XI_PAY_CALLBACK" broadcast to this app with the result code in
// the extra "resp" (see PayCallBackEvent for the codes). Both arrive on the main thread. Only a
// test's own call to setNextResult(...) makes the next payment end otherwise.
package com.lxj.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class PayUtils {

    private static final String RESP_CANCEL = "-2";
    private static final String RESP_FAIL = "-1";

    private static String nextResult = RESP_CANCEL;

    private final Activity activity;
    private final PayCallBack callBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PayUtils(Activity activity, PayCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    /**
     * Test hook: the result code of the next well-formed payment only ("0" success, "-2" cancel,
     * anything else failure); later payments are cancelled again.
     */
    public static synchronized void setNextResult(String resp) {
        nextResult = resp;
    }

    private static synchronized String takeNextResult() {
        String resp = nextResult;
        nextResult = RESP_CANCEL;
        return resp;
    }

    public void payByWXPay(PayWeixinDto order) {
        final String resp = (order == null || TextUtils.isEmpty(order.getPrepayid())) ? RESP_FAIL : takeNextResult();
        mainHandler.post(() -> {
            Intent result = new Intent(WeiXinPayReceiver.ACTION)
                    .setPackage(activity.getPackageName())
                    .putExtra(WeiXinPayReceiver.EXTRA_RESP, resp);
            activity.sendBroadcast(result);
        });
    }

    public void payByAliPay(String orderInfo) {
        final String resp = TextUtils.isEmpty(orderInfo) ? RESP_FAIL : takeNextResult();
        mainHandler.post(() -> new PayCallBackEvent(PayType.ALIPAY, resp).payAction(callBack));
    }
}
