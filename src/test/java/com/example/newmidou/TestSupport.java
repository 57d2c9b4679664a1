/*
 * Shared by the Robolectric tests. startServer runs in each setUp, and stopping the server is left
 * to the test. Screens opened by a tap are picked up with next or started, which consume the
 * recorded start intents in order. waitFor hands background network replies over to the main
 * looper and is how the tests wait.
 */
package com.example.newmidou;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.MainActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.jiguang.share.android.api.JShareInterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: a fresh stand-in server per test, the app's launch and login, the screens it
 * starts, and waiting for answers on the main looper.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts a stand-in server with fresh seed data, points the app at it, clears Hawk and the
     * IM stand-in, and resets what outlives a test's application: ButterKnife's click debounce
     * (a static flag an earlier test may leave off), the LocationUtil singleton and the share
     * stand-in's next result.
     */
    public static StandInServer startServer() throws Exception {
        // The field is private and static, hence reflection; true turns click handling back on for
        // this test's first tap.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Nulling the singleton makes its next use build it anew instead of keeping state from an
        // earlier test.
        java.lang.reflect.Field location = com.example.newmidou.utils.LocationUtil.class.getDeclaredField("sInstance");
        location.setAccessible(true);
        location.set(null, null);
        com.tencent.imsdk.v2.V2TIMStandIn.reset();
        // Shares end cancelled unless a test sets another result before sharing, as DynamicTest
        // does.
        JShareInterface.setNextResult(JShareInterface.RESULT_CANCEL);
        StandInServer server = new StandInServer();
        // start() supplies the host, so it must come first; Hawk is cleared afterwards so nothing
        // the app stored in an earlier test carries over.
        RetrofitHelper.setHost(server.start());
        Hawk.deleteAll();
        return server;
    }

    /** The launcher intent of the app, from its manifest. */
    public static Intent launch() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Logs in through the login screen, opened from the main screen (every seed user's password is 123456). */
    public static void login(MainActivity main, String phone) {
        // The login screen opens from main, so main is where its start intent is recorded.
        LoginActivity.open(main);
        LoginActivity login = next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // Success shows only as the login screen closing itself; a wrong phone leaves it open, and
        // the wait times out after 30 s.
        waitFor(login::isFinishing);
    }

    /** Waits for the activity `from` starts next, which must be of class cls, and builds it. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        return started(from, cls).get();
    }

    /** As next(...), but hands back the controller, for tests that move the screen through its lifecycle. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> cls) {
        // Peeking leaves the intent queued so the wait can poll; getNextStartedActivity then takes
        // it off, so the next call sees the following start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A start of another class fails here rather than later.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes the next tap only after that). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with the given id under root. */
    public static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** Taps the shown row of a list that shows the given text. */
    public static void tapRow(RecyclerView list, String text) {
        tap(row(list, text));
    }

    /** The shown row of a list that shows the given text. */
    public static View row(RecyclerView list, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found; the
        // first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The text of a TextView. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is checked before each idle, so a condition that never holds fails after
        // about 30 s.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Idling runs what the main looper has queued; the short sleep gives background
            // threads, such as network calls, time to post their answers.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle after success runs work posted alongside the answer. With an already-true
        // condition this is all that happens, so waitFor(() -> true) just flushes the looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE, whether INVISIBLE or GONE, is skipped along with all its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing; EditText and Button count because they extend TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // Depth first in child order, so a parent's text comes before its children's.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Other users publish through the app's API: 王老师 (1002) 周末写生, pictures with a place
     * (post 1); 李同学 (1003) 吉他练习, a video with a place (post 2), then 书法, a picture
     * without one (post 3).
     */
    public static void othersPublishPosts() {
        // Logs in through the app's own API calls; blockingFirst waits for each answer on the test
        // thread.
        RetrofitHelper api = new RetrofitHelper();
        String wang = api.getLogin("13800000002", "123456").blockingFirst().getData().getSessionId();
        String li = api.getLogin("13800000003", "123456").blockingFirst().getData().getSessionId();
        String img = "http://img.sample-host.example/img/";
        // The order matters because the posts' ids follow it. Type 2 is pictures and 3 a video;
        // several pictures are joined with ';'. The next arguments are place name, latitude and
        // longitude, then a cover picture, with null when absent.
        published(api.getaddDynamic(wang, 2, "周末写生", "湖边画了一下午", img + "d1a.png;" + img + "d1b.png",
                "松山湖", "22.92", "113.88", null).blockingFirst());
        // The /_w720/_h1280 suffix carries the video's width and height, in the same form the app
        // produces for uploaded videos.
        published(api.getaddDynamic(li, 3, "吉他练习", "第一次录视频", "http://video.sample-host.example/video/d2.mp4/_w720/_h1280",
                "东城", "23.02", "113.77", img + "d2.png").blockingFirst());
        published(api.getaddDynamic(li, 2, "书法", "今日临帖", img + "d3.png", null, null, null, null).blockingFirst());
    }

    private static void published(com.example.newmidou.bean.Basemodel answer) {
        // A failed publish stops the test in setup rather than later as a missing row.
        assertEquals("ok", answer.getMessage());
    }

    /** Pulls the layout to refresh or load more; false, so a wait goes on until its list shows the answer. */
    public static boolean pull(TwinklingRefreshLayout layout, boolean refresh) {
        // Used as waitFor(() -> count == n || pull(layout, true)): each poll pulls again until the
        // list shows n rows.
        if (refresh) {
            layout.startRefresh();
        } else {
            layout.startLoadMore();
        }
        return false;
    }

    /** Makes the next load-more fail at path, waits for its toast, then loads more again. */
    public static void loadMoreAfterAFailure(StandInServer server, String path, TwinklingRefreshLayout layout) {
        // Only the next request to path fails.
        server.failOnce(path);
        // Cleared first so an older toast cannot end the wait.
        ShadowToast.reset();
        layout.startLoadMore();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The second pull shows the list can still load more after the failed attempt.
        layout.startLoadMore();
    }
}
