// Stand-in for JiGuang JShare: the name of the QZone share platform; only the member this app uses.
package cn.jiguang.share.qqmodel;

public final class QZone {

    public static final String Name = "QZone";

    private QZone() {
    }
}
