// Stand-in for the lxj pay helper: the WeChat pay order the server sends (read with Gson).
package com.lxj.pay;

import com.google.gson.annotations.SerializedName;

public class PayWeixinDto {

    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    /** The prepay id that names the order to WeChat; without it there is nothing to pay. */
    public String getPrepayid() {
        return prepayid;
    }
}
