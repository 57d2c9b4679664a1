package com.example.newmidou.sign;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in screen as MineFragment opens it: the daily sign-in, the week and the tasks. */
@RunWith(RobolectricTestRunner.class)
public class SignTest {
    private static final int[] DAYS = {R.id.one_day, R.id.two_day, R.id.three_day, R.id.four_day,
            R.id.five_day, R.id.six_day, R.id.seven_day};
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        SPUtils.getInstance().remove("taskId");
        main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.login(main, "13800000001");
    }

    @After
    public void tearDown() {
        TestSupport.waitFor(() -> true);
        server.stop();
    }

    private SignActivity openSign() {
        main.startActivity(new Intent(main, SignActivity.class));
        SignActivity sign = Screens.next(main, SignActivity.class);
        RecyclerView daily = sign.findViewById(R.id.daily_recyclerview);
        ProgressBar bar = sign.findViewById(R.id.M_progressBar);
        TestSupport.waitFor(() -> daily.getChildCount() == 8 && bar.getMax() > 0);
        return sign;
    }

    private static boolean shows(View view, int resId) {
        return view.getBackground().getConstantState()
                == ContextCompat.getDrawable(view.getContext(), resId).getConstantState();
    }

    @Test
    public void signingInMarksTodayAndRaisesPointsOncePerDay() {
        SignActivity sign = openSign();
        View today = sign.findViewById(DAYS[LocalDate.now().getDayOfWeek().getValue() - 1]);
        ProgressBar bar = sign.findViewById(R.id.M_progressBar);
        RecyclerView daily = sign.findViewById(R.id.daily_recyclerview);
        int before = bar.getProgress();
        assertEquals(320, before);
        assertTrue(Screens.row(daily, "每日签到").contains("去完成"));

        sign.findViewById(R.id.button_sign).performClick();
        TestSupport.waitFor(() -> shows(today, R.mipmap.sign_done) && bar.getProgress() == before + 88);
        assertTrue(ShadowToast.showedToast("签到成功"));
        TestSupport.waitFor(() -> Screens.row(daily, "每日签到").contains("已完成"));
        assertTrue(TestSupport.texts(sign.findViewById(R.id.vip_content)).get(0).startsWith("还差"));

        sign.findViewById(R.id.button_sign).performClick();
        TestSupport.waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 88, server.sign.points(server.account.byId(1001)));
    }

    @Test
    public void tasksToDoReachTheirTargetsAndDoneOnesDoNothing() {
        SignActivity sign = openSign();
        RecyclerView daily = sign.findViewById(R.id.daily_recyclerview);
        RecyclerView single = sign.findViewById(R.id.task_recyclerview);

        Screens.tapRow(daily, "邀请好友");
        Screens.next(sign, InviteActivity.class);
        assertEquals(10, SPUtils.getInstance().getInt("taskId"));
        Screens.tapRow(single, "完善资料");
        Screens.next(sign, UserInfoActivity.class);

        // the sign-in task signs in; once done, its row does nothing
        Screens.tapRow(daily, "每日签到");
        TestSupport.waitFor(() -> Screens.row(daily, "每日签到").contains("已完成"));
        int toasts = ShadowToast.shownToastCount();
        Screens.tapRow(daily, "每日签到");
        TestSupport.waitFor(() -> true);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(sign).getNextStartedActivity());

        Screens.tapRow(daily, "发布动态");
        assertTrue(sign.isFinishing());
        assertTrue(main.findViewById(R.id.tab_dynamic).isSelected());
        assertSame(main, MainActivity.mainActivity);
    }

    @Test
    public void loggedOutTheServerRefusesAndTheScreenSaysSo() {
        com.orhanobut.hawk.Hawk.deleteAll();
        main.startActivity(new Intent(main, SignActivity.class));
        SignActivity sign = Screens.next(main, SignActivity.class);
        sign.findViewById(R.id.button_sign).performClick();
        TestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) sign.findViewById(R.id.daily_recyclerview)).getChildCount());
    }
}
