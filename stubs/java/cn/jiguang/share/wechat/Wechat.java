// Stand-in for JiGuang JShare: the name of the Wechat share platform; only the member this app uses.
package cn.jiguang.share.wechat;

public final class Wechat {

    public static final String Name = "Wechat";

    private Wechat() {
    }
}
