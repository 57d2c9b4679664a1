// Stand-in for JiGuang JShare: the name of the WechatMoments share platform; only the member this app uses.
package cn.jiguang.share.wechat;

public final class WechatMoments {

    public static final String Name = "WechatMoments";

    private WechatMoments() {
    }
}
