/*
 * Tests the sign-in screen opened from the mine tab, with the server's date fixed so the current
 * weekday and its cell are known. openSignLoggedIn logs in and waits for the level, the week and
 * the task lists to load. Tests then tap the sign button or task rows and check the week cell, the
 * progress bar, toasts and which screen opens. Whether a task is done is read from the text of its
 * row, found by title.
 */
package com.example.newmidou.sign;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.example.newmidou.R;
import com.example.newmidou.TestSupport;
import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.setting.activity.InviteActivity;
import com.example.newmidou.ui.sign.activity.SignActivity;
import com.example.newmidou.ui.user.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import static com.example.newmidou.TestSupport.next;
import static com.example.newmidou.TestSupport.row;
import static com.example.newmidou.TestSupport.tap;
import static com.example.newmidou.TestSupport.tapRow;
import static com.example.newmidou.TestSupport.texts;
import static com.example.newmidou.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in screen as the mine tab opens it: the daily sign-in, the week and the tasks. */
@RunWith(RobolectricTestRunner.class)
public class SignTest {
    /**
     * Week cells from Monday on; indexing by getDayOfWeek().getValue() - 1 picks today's, so
     * Wednesday, value 3, gives three_day.
     */
    private static final int[] DAYS = {R.id.one_day, R.id.two_day, R.id.three_day, R.id.four_day,
            R.id.five_day, R.id.six_day, R.id.seven_day};
    /** The server's today: a Wednesday. */
    private final Clock clock = Clock.fixed(Instant.parse("2024-05-08T04:00:00Z"), ZoneId.systemDefault());
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Set before the main activity is built, so every server answer in the test uses the fixed
        // date.
        server.sign.setClock(clock);
        // Clears the taskId that tapping a task row stores, so each test starts without one.
        SPUtils.getInstance().remove("taskId");
        main = Robolectric.buildActivity(MainActivity.class, TestSupport.launch()).setup().get();
    }

    @After
    public void tearDown() {
        waitFor(() -> true);
        server.stop();
    }

    private SignActivity openSign() {
        tap(main.findViewById(R.id.tab_mine));
        tap(main.findViewById(R.id.image_sign));
        return next(main, SignActivity.class);
    }

    /** Logs in, opens the screen and waits for its three loads: level, week and tasks. */
    private SignActivity openSignLoggedIn() {
        TestSupport.login(main, "13800000001");
        SignActivity sign = openSign();
        RecyclerView daily = sign.findViewById(R.id.daily_recyclerview);
        TextView today = sign.findViewById(DAYS[LocalDate.now(clock).getDayOfWeek().getValue() - 1]);
        // All three must hold: eight daily rows for the tasks, level text for the level, and "+88"
        // in today's cell for the week.
        waitFor(() -> daily.getChildCount() == 8 && TestSupport.text(sign.getWindow().getDecorView(), R.id.text_vip).length() > 0
                && "+88".contentEquals(today.getText()));
        return sign;
    }

    private static boolean shows(View view, int resId) {
        // Drawables loaded from the same resource share one ConstantState, so comparing them by
        // identity tells whether the background came from resId.
        return view.getBackground().getConstantState()
                == ContextCompat.getDrawable(view.getContext(), resId).getConstantState();
    }

    @Test
    public void signingInMarksTodayAndRaisesPoints() {
        SignActivity sign = openSignLoggedIn();
        View today = sign.findViewById(DAYS[LocalDate.now(clock).getDayOfWeek().getValue() - 1]);
        ProgressBar bar = sign.findViewById(R.id.M_progressBar);
        RecyclerView daily = sign.findViewById(R.id.daily_recyclerview);
        int before = bar.getProgress();
        // The account starts at 320; signing in adds the 88 shown in today's cell, so the bar must
        // reach 408.
        assertEquals(320, before);
        assertTrue(texts(row(daily, "每日签到")).contains("去完成"));

        tap(sign.findViewById(R.id.button_sign));
        waitFor(() -> shows(today, R.mipmap.sign_done) && bar.getProgress() == before + 88);
        assertTrue(ShadowToast.showedToast("签到成功"));
        waitFor(() -> texts(row(daily, "每日签到")).contains("已完成"));
        // After signing in, the level text must still start with the amount left to the next
        // level.
        assertTrue(texts(sign.findViewById(R.id.vip_content)).get(0).startsWith("还差"));
    }

    @Test
    public void tasksToDoReachTheirTargetsAndDoneOnesDoNothing() {
        SignActivity sign = openSignLoggedIn();
        RecyclerView daily = sign.findViewById(R.id.daily_recyclerview);
        RecyclerView single = sign.findViewById(R.id.task_recyclerview);

        tapRow(daily, "邀请好友");
        next(sign, InviteActivity.class);
        // Tapping the invite task stores its id, 10, under taskId as it opens the invite screen.
        assertEquals(10, SPUtils.getInstance().getInt("taskId"));
        tapRow(single, "完善资料");
        next(sign, UserInfoActivity.class);

        // the sign-in task signs in; once done, its row does nothing
        tapRow(daily, "每日签到");
        waitFor(() -> texts(row(daily, "每日签到")).contains("已完成"));
        int toasts = ShadowToast.shownToastCount();
        // A second tap on the finished sign-in row must show no toast and start no screen.
        tapRow(daily, "每日签到");
        waitFor(() -> true);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(sign).getNextStartedActivity());

        // The post task sends the user back: the sign-in screen finishes and MainActivity, still
        // the same static instance, has its dynamic tab selected.
        tapRow(daily, "发布动态");
        assertTrue(sign.isFinishing());
        assertTrue(main.findViewById(R.id.tab_dynamic).isSelected());
        assertSame(main, MainActivity.mainActivity);
    }
}
