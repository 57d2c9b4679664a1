// Stand-in for the lxj pay helper: receives the raw WeChat pay result code string; only the members this app calls.
package com.lxj.pay;

public interface WeiXinPayCallBack {
    void onWXPay(String response);
}
