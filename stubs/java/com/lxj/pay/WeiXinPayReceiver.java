// Stand-in for the lxj pay helper: the receiver of the "WEI_XI_PAY_CALLBACK" broadcast that carries
// a WeChat pay result code string in the extra "resp"; it hands that string to its callback.
package com.lxj.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WeiXinPayReceiver extends BroadcastReceiver {

    static final String ACTION = "WEI_XI_PAY_CALLBACK";
    static final String EXTRA_RESP = "resp";

    private WeiXinPayCallBack callBack;

    public void setWeiXinPayCallBack(WeiXinPayCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callBack != null && intent != null && ACTION.equals(intent.getAction())) {
            callBack.onWXPay(intent.getStringExtra(EXTRA_RESP));
        }
    }
}
