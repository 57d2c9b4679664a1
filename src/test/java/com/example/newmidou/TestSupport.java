package com.example.newmidou;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.server.StandInServer;
import com.orhanobut.hawk.Hawk;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: a fresh stand-in server per test, and waiting for answers on the main looper.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts a stand-in server with fresh seed data, points the app at it, clears Hawk and the
     * IM stand-in, and resets what outlives a test's application: ButterKnife's click debounce
     * (a static flag an earlier test may leave off) and the LocationUtil singleton.
     */
    public static StandInServer startServer() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        java.lang.reflect.Field location = com.example.newmidou.utils.LocationUtil.class.getDeclaredField("sInstance");
        location.setAccessible(true);
        location.set(null, null);
        com.tencent.imsdk.v2.V2TIMStandIn.reset();
        StandInServer server = new StandInServer();
        RetrofitHelper.setHost(server.start());
        Hawk.deleteAll();
        return server;
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
