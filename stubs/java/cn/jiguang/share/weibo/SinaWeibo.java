// Stand-in for JiGuang JShare: the name of the SinaWeibo share platform; only the member this app uses.
package cn.jiguang.share.weibo;

public final class SinaWeibo {

    public static final String Name = "SinaWeibo";

    private SinaWeibo() {
    }
}
