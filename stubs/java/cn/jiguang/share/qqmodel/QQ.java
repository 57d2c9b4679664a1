// Stand-in for JiGuang JShare: the name of the QQ share platform; only the member this app uses.
package cn.jiguang.share.qqmodel;

public final class QQ {

    public static final String Name = "QQ";

    private QQ() {
    }
}
