// Stand-in for JiGuang JShare: no share target app exists here, so share(...) reports to the
// listener on the main thread: onError for an unknown platform name or a web page share without
// a url, otherwise onCancel (the user backed out), unless a test's own call to setNextResult(...)
// chose the outcome of the next share. Only the members this app calls, plus that test hook.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class JShareInterface {

    public static final int RESULT_CANCEL = 0;
    public static final int RESULT_COMPLETE = 1;
    public static final int RESULT_ERROR = 2;

    private static final int ACTION_SHARE = 9;
    private static final int ERROR_SHARE_FAILED = 40001;
    private static final List<String> PLATFORMS =
            Arrays.asList(Wechat.Name, WechatMoments.Name, QQ.Name, QZone.Name, SinaWeibo.Name);

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int nextResult = RESULT_CANCEL;

    private JShareInterface() {
    }

    /** Test hook: the outcome (RESULT_*) of the next share only; later shares cancel again. */
    public static synchronized void setNextResult(int result) {
        nextResult = result;
    }

    private static synchronized int takeNextResult() {
        int result = nextResult;
        nextResult = RESULT_CANCEL;
        return result;
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        final Platform platform = new Platform(platformName);
        final int result = takeNextResult();
        final String problem;
        if (!PLATFORMS.contains(platformName)) {
            problem = "unknown platform: " + platformName;
        } else if (params == null) {
            problem = "no share params";
        } else if (params.shareType == Platform.SHARE_WEBPAGE && TextUtils.isEmpty(params.url)) {
            problem = "a web page share needs a url";
        } else {
            problem = null;
        }
        if (listener == null) {
            return;
        }
        MAIN.post(() -> {
            if (problem != null || result == RESULT_ERROR) {
                listener.onError(platform, ACTION_SHARE, ERROR_SHARE_FAILED,
                        new IllegalArgumentException(problem != null ? problem : "share failed"));
            } else if (result == RESULT_COMPLETE) {
                listener.onComplete(platform, ACTION_SHARE, new HashMap<>());
            } else {
                listener.onCancel(platform, ACTION_SHARE);
            }
        });
    }
}
