/*
 * Tests the settings screen reached from MainActivity after logging in, one feature per test:
 * cache size and clearing, the article links, the version check, feedback and the question list.
 * Screens it starts are checked either through the activity TestSupport.next returns or by reading
 * the started Intent from Robolectric's shadow, whose extras are matched by value alone. The
 * server's records show what was sent, and its release call changes what the version check
 * answers.
 */
package com.example.newmidou.sign;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.TestSupport;
import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.main.activity.WebViewActivity;
import com.example.newmidou.ui.setting.activity.FeelBackActivity;
import com.example.newmidou.ui.setting.activity.MoreHandlerActivity;
import com.example.newmidou.ui.setting.activity.OffenQuestionActivity;
import com.example.newmidou.widget.VersionDialog;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "more" screen: cache, articles, feedback, questions and the version check. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        main = Robolectric.buildActivity(MainActivity.class, TestSupport.launch()).setup().get();
        TestSupport.login(main, "13800000001");
    }

    @After
    public void tearDown() {
        TestSupport.waitFor(() -> true);
        server.stop();
    }

    private MoreHandlerActivity openMore() {
        MoreHandlerActivity.open(main);
        return TestSupport.next(main, MoreHandlerActivity.class);
    }

    /** Every value the started screen was handed. */
    private static List<Object> extras(Intent intent) {
        // Values only, keys ignored, so the tests hold whatever extra names the app uses; an
        // intent with no extras would make getExtras return null and fail at keySet.
        List<Object> values = new ArrayList<>();
        Bundle extras = intent.getExtras();
        for (String key : extras.keySet()) {
            values.add(extras.get(key));
        }
        return values;
    }

    @Test
    public void showsTheCacheSizeAndClearsIt() throws Exception {
        // Writes 4096 zero bytes into the app cache directory, so the size shown cannot be zero.
        File file = new File(main.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }
        MoreHandlerActivity more = openMore();
        TextView cache = more.findViewById(R.id.tv_cache);
        // An empty cache reads "0K" while a filled one ends in "KB", so the two checks cover
        // different formats.
        assertNotEquals("0K", cache.getText().toString());
        assertTrue(cache.getText().toString().endsWith("KB"));

        more.findViewById(R.id.fl_clear).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(hint.getWindow().getDecorView()).contains("您确定清理缓存吗？"));
        // The result is checked right after the click, with no waitFor, so clearing and the label
        // update must both finish inside the click.
        clickText(hint.getWindow().getDecorView(), "确定");
        assertEquals("0K", cache.getText().toString());
        assertFalse(file.exists());
    }

    /**
     * Depth-first search from root; every TextView whose text equals the given text is clicked,
     * since a match in one child does not stop the loop over its siblings.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void opensTheSystemArticles() {
        MoreHandlerActivity more = openMore();
        int[] entries = {R.id.fl_xieyi_user, R.id.fl_xieyi, R.id.fl_versionMsg, R.id.fl_aboutus};
        String[] names = {"用户协议", "隐私政策", "版本说明", "关于我们"};
        // Each pass clicks one entry and expects a WebViewActivity carrying the matching title
        // among its extras.
        for (int i = 0; i < entries.length; i++) {
            more.findViewById(entries[i]).performClick();
            // The start can come after a server reply, hence the wait; getNextStartedActivity then
            // removes the intent, so the next pass sees only its own.
            TestSupport.waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
            Intent intent = shadowOf(more).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertTrue(extras(intent).contains(names[i]));
        }
    }

    @Test
    public void versionCheckSaysLatestOrShowsTheUpdateFromTheServer() {
        MoreHandlerActivity more = openMore();
        more.findViewById(R.id.fl_check).performClick();
        // No release is on the server yet, so the check must report the app as current.
        TestSupport.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // the app is 1.0 (10) on android (2); a newer android build is offered
        server.sign.release(2, 11, "修复了已知问题", "https://www.sample-host.example/download/android", 0);
        more.findViewById(R.id.fl_check).performClick();
        // After the release, the same button must bring up a VersionDialog with the notes and both
        // buttons.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertTrue(TestSupport.texts(update.getWindow().getDecorView()).containsAll(List.of("修复了已知问题", "取消", "立即更新")));

        clickText(update.getWindow().getDecorView(), "取消"); // an optional update just closes
        assertFalse(update.isShowing());
        // Cancelling leaves the stored authentication in place and the settings screen open.
        assertTrue(Hawk.contains("authentication"));
        assertFalse(more.isFinishing());
    }

    @Test
    public void sendsFeedback() {
        MoreHandlerActivity more = openMore();
        more.findViewById(R.id.fl_feelBack).performClick();
        FeelBackActivity feedback = TestSupport.next(more, FeelBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800000001");
        feedback.findViewById(R.id.tv_submit).performClick();
        // Submitting closes the feedback screen once the server accepts it.
        TestSupport.waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = server.sign.feedbacks.get(0);
        assertEquals("希望增加夜间模式", sent.get("content"));
        // The phone number typed in reaches the server under the title key.
        assertEquals("13800000001", sent.get("title"));
    }

    @Test
    public void listsTheQuestionsAndOpensAnAnswer() {
        MoreHandlerActivity more = openMore();
        more.findViewById(R.id.fl_question).performClick();
        OffenQuestionActivity questions = TestSupport.next(more, OffenQuestionActivity.class);
        RecyclerView list = questions.findViewById(R.id.recyclerView);
        // Two rows means the question list has loaded from the server.
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        TestSupport.tapRow(list, "邀请奖励如何提现？");
        TestSupport.waitFor(() -> shadowOf(questions).peekNextStartedActivity() != null);
        Intent intent = shadowOf(questions).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The answer goes to the web screen as an HTML string among the extras.
        assertTrue(extras(intent).contains("<p>在邀请好友页面点击提现即可。</p>"));
    }
}
