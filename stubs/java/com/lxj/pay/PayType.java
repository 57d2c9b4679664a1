// Stand-in for the lxj pay helper: which payment channel a result is about; only the members this app calls.
package com.lxj.pay;

public enum PayType {
    WXPAY,
    ALIPAY
}
