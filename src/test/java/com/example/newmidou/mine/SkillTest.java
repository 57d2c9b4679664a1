/*
 * Robolectric tests of skill certification from the mine tab, run against a local server. A
 * verified user submits a skill, cannot open the form again while it is under review, then edits
 * it and cancels it. An unverified user who reaches the form from a sign-in task is refused on
 * submit. The form runs its checks in order and reports each by toast, so submit waits for the
 * expected toast every time. Pickers are AlertDialogs chosen by item index, and the cover image
 * comes back as a PictureSelector result fed to the activity.
 */
package com.example.newmidou.mine;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.TestSupport;
import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.sign.activity.SignActivity;
import com.example.newmidou.ui.user.activity.AuthSkillActivity;
import com.example.newmidou.ui.user.activity.MasterAuthListNewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static com.example.newmidou.TestSupport.login;
import static com.example.newmidou.TestSupport.next;
import static com.example.newmidou.TestSupport.tap;
import static com.example.newmidou.TestSupport.tapRow;
import static com.example.newmidou.TestSupport.text;
import static com.example.newmidou.TestSupport.texts;
import static com.example.newmidou.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 技能认证: the user's own skills, submitted, changed and cancelled from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SkillTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Login is left to each test because the two tests use different accounts.
        main = Robolectric.buildActivity(MainActivity.class, TestSupport.launch()).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Taps a field that opens a list dialog and picks the item at the given index; it relies on
     * the latest dialog being the one this tap opened.
     */
    private static void choose(View form, int id, int item) {
        tap(form, id);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /**
     * The toast text is the only sign of which check stopped the form or whether the server
     * accepted it.
     */
    private static void submit(View form, String answer) {
        tap(form, R.id.tv_submit);
        waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aVerifiedUserSubmitsChangesAndCancelsASkill() throws Exception {
        login(main, "13800000001");
        tap(main.getWindow().getDecorView(), R.id.tab_mine);
        tap(main.getWindow().getDecorView(), R.id.cl_auth_skill);
        AuthSkillActivity auth = next(main, AuthSkillActivity.class);
        View authView = auth.getWindow().getDecorView();
        tap(authView, R.id.iv_id);
        // The ID entry only toasts for a verified user; the skill entry is tapped next on the same
        // screen.
        waitFor(() -> "您已认证！".equals(ShadowToast.getTextOfLatestToast()));
        tap(authView, R.id.iv_master);
        MasterAuthListNewActivity skills = next(auth, MasterAuthListNewActivity.class);
        View form = skills.getWindow().getDecorView();
        RecyclerView list = skills.findViewById(R.id.recyclerView);
        // Six rows including 素描基础 mean the user's existing skills have loaded before anything is
        // submitted.
        waitFor(() -> list.getChildCount() == 6 && texts(list).contains("素描基础"));

        // On an empty form the category is the first check.
        submit(form, "请选择分类");
        // The category dialog is reopened until it offers four entries, because its options load
        // from the server and an early tap can show an incomplete list.
        waitFor(() -> {
            tap(form, R.id.tv_classify);
            return ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 4;
        });
        // Item 2 is the category that later reads 吉他 when the skill is edited.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ((EditText) skills.findViewById(R.id.et_title)).setText("陶笛入门");
        choose(form, R.id.tv_service, 0);
        choose(form, R.id.tv_charge, 1);
        ((EditText) skills.findViewById(R.id.et_price)).setText("58");
        ((EditText) skills.findViewById(R.id.et_description)).setText("从吹奏姿势学起");
        // With every field set except the cover, the cover check is the one that fails.
        submit(form, "请上传封面图");

        // Three bytes are enough, since only the file's path is handed back as the picker's
        // result.
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(new byte[]{1, 2, 3});
        }
        GridView top = skills.findViewById(R.id.gv_top);
        // Position 0 of the grid is the add cell. Its click starts the picker, and the test
        // answers that start with RESULT_OK and the file.
        top.getAdapter().getView(0, null, top).findViewById(R.id.tv_add).performClick();
        shadowOf(skills).receiveResult(shadowOf(skills).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(List.of(new LocalMedia(cover.getPath()))));
        // The grid grows from the add cell alone to two cells once the cover is taken.
        waitFor(() -> top.getAdapter().getCount() == 2);
        submit(form, "操作成功");
        waitFor(() -> texts(list).contains("陶笛入门  审核中"));
        // A skill under review is not yet among the home screen's masters.
        assertFalse(server.home.masters.stream().anyMatch(m -> m.title.equals("陶笛入门")));

        // While a skill is under review, the entry shows a toast and starts no screen.
        tap(authView, R.id.iv_master);
        waitFor(() -> "您有技能正在审核中".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(auth).getNextStartedActivity());

        tapRow(list, "陶笛入门  审核中");
        // Item 0 of the row's dialog edits the skill. The form is refilled with the stored
        // category, price and cover, and saving replaces the row under review instead of adding a
        // second one.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("吉他", text(form, R.id.tv_classify));
        assertEquals("58", text(form, R.id.et_price));
        assertEquals(2, top.getAdapter().getCount());
        ((EditText) skills.findViewById(R.id.et_title)).setText("陶笛进阶");
        submit(form, "操作成功");
        waitFor(() -> texts(list).contains("陶笛进阶  审核中") && !texts(list).contains("陶笛入门  审核中"));

        tapRow(list, "陶笛进阶  审核中");
        // Item 1 cancels. The list drops back to six rows, and the skill entry opens the form
        // again.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> list.getChildCount() == 6 && !texts(list).contains("陶笛进阶  审核中"));
        tap(authView, R.id.iv_master);
        next(auth, MasterAuthListNewActivity.class);
    }

    @Test
    public void theSignTaskOpensTheScreenWhichRefusesUnverifiedUsers() {
        // This account is not identity-verified, so submit stops at the identity check before any
        // field is checked.
        login(main, "13800000003");
        tap(main.getWindow().getDecorView(), R.id.tab_mine);
        tap(main.getWindow().getDecorView(), R.id.image_sign);
        SignActivity sign = next(main, SignActivity.class);
        RecyclerView tasks = sign.findViewById(R.id.task_recyclerview);
        waitFor(() -> texts(tasks).contains("发布技能"));
        tapRow(tasks, "发布技能");
        MasterAuthListNewActivity skills = next(sign, MasterAuthListNewActivity.class);
        submit(skills.getWindow().getDecorView(), "请先进行身份认证");
    }
}
