// Stand-in for JiGuang JShare: a share target, known by its name; only the members this app calls.
package cn.jiguang.share.android.api;

public class Platform {

    /** Share type for a web page (title, text, url and an image). */
    public static final int SHARE_WEBPAGE = 3;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
