/*
 * Covers login, password reset and the login gates of MainActivity's tabs under Robolectric,
 * against a fresh StandInServer for each test. Tests type into the login and reset forms, then
 * check what the app stored in Hawk (is_login, userId, nick_name, authentication), the server's
 * account records and which activity starts next. The reset helpers serve both the forgot-password
 * path and the settings path. onlyNewPasswordLogsIn needs a LoginActivity that is still open.
 */
package com.example.newmidou.login;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.example.newmidou.R;
import com.example.newmidou.TestSupport;
import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.Login.activity.ForgetPasswordActivity;
import com.example.newmidou.ui.News.activity.InformationReleaseActivity;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.setting.activity.SettingActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        main = Robolectric.buildActivity(MainActivity.class, TestSupport.launch()).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoginActivity openLogin() {
        LoginActivity.open(main);
        return TestSupport.next(main, LoginActivity.class);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills both fields and clicks login. Checks on empty fields answer at once, while a server
     * answer needs a wait.
     */
    private void login(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void seedUserLogsInAndSessionIsKept() {
        LoginActivity login = openLogin();
        login(login, "13800000001", "123456");
        TestSupport.waitFor(login::isFinishing);
        assertTrue(Hawk.get("is_login", false));
        assertEquals(Integer.valueOf(1001), Hawk.get("userId"));
        assertEquals("小米豆", Hawk.get("nick_name"));
        // The authentication token the app stored maps back to user 1001 on the server, so the app
        // keeps the session the server issued.
        assertEquals(server.account.byId(1001), server.account.bySession(Hawk.get("authentication")));
        // Login also signs the user into the IM SDK, with the user id as a string.
        TestSupport.waitFor(() -> "1001".equals(V2TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        LoginActivity login = openLogin();
        login(login, "13800000001", "");
        // Asserted right after the click with no wait, so the empty-password refusal happens
        // before any reply.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login(login, "13800000001", "654321");
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(Hawk.get("is_login", false));
    }

    @Test
    public void passwordResetWithIssuedCodeReplacesOldPassword() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_forget).performClick();
        ForgetPasswordActivity forget = TestSupport.next(login, ForgetPasswordActivity.class);
        changePassword(forget);
        TestSupport.waitFor(forget::isFinishing);
        onlyNewPasswordLogsIn(login);
    }

    /** Sets the password of 13800000001 to abcdef with the sms code the server issues. */
    private void changePassword(ForgetPasswordActivity forget) {
        type(forget, R.id.et_phone, "13800000001");
        forget.findViewById(R.id.tv_sms).performClick();
        // The code is read from the server's account records once the tv_sms tap has made it issue
        // one, so no real SMS is needed.
        TestSupport.waitFor(() -> server.account.codeFor("13800000001") != null);
        type(forget, R.id.et_sms, server.account.codeFor("13800000001"));
        type(forget, R.id.et_passowrd, "abcdef");
        type(forget, R.id.et_passowrd_sure, "abcdef");
        forget.findViewById(R.id.btn_forget).performClick();
    }

    /**
     * The old password must first get the wrong-password toast; then the new one closes the form.
     */
    private void onlyNewPasswordLogsIn(LoginActivity login) {
        login(login, "13800000001", "123456");
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login(login, "13800000001", "abcdef");
        TestSupport.waitFor(login::isFinishing);
    }

    @Test
    public void messagesAndMineAskForLoginAndTabsReadTheLoginMadeAfterThem() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        TestSupport.tap(main.findViewById(R.id.tab_information));
        // Logged out, both messages and mine open LoginActivity, and the information tab stays
        // selected.
        TestSupport.tap(main.findViewById(R.id.tab_message));
        TestSupport.next(main, LoginActivity.class);
        TestSupport.tap(main.findViewById(R.id.tab_mine));
        LoginActivity login = TestSupport.next(main, LoginActivity.class);
        assertTrue(main.findViewById(R.id.tab_information).isSelected());
        login(login, "13800000001", "123456");
        TestSupport.waitFor(login::isFinishing);

        // After login, the mine tab shows ID:100001 without MainActivity being rebuilt, so tabs
        // read a login made after they were created.
        TestSupport.tap(main.findViewById(R.id.tab_mine));
        assertEquals("ID:100001", TestSupport.text(main.getWindow().getDecorView(), R.id.tv_idNum));
        TestSupport.tap(main.findViewById(R.id.tab_information));
        View fabu = main.findViewById(R.id.image_info_fabu);
        // Clicked on every check until the publish form is queued.
        TestSupport.waitFor(() -> {
            fabu.performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        TestSupport.next(main, InformationReleaseActivity.class);
    }

    @Test
    public void passwordChangedInSettingsLogsOut() {
        TestSupport.login(main, "13800000001");
        TestSupport.tap(main.findViewById(R.id.tab_mine));
        TestSupport.tap(main.findViewById(R.id.cl_setting));
        SettingActivity setting = TestSupport.next(main, SettingActivity.class);
        TestSupport.tap(setting.findViewById(R.id.tv_change_password));
        ForgetPasswordActivity forget = TestSupport.next(setting, ForgetPasswordActivity.class);
        changePassword(forget);
        // A password change from settings clears is_login and the token, closes both the reset and
        // settings screens and returns MainActivity to the home tab.
        TestSupport.waitFor(() -> "修改密码成功，请使用新密码重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Hawk.get("is_login", false));
        assertNull(Hawk.get("authentication"));
        assertTrue(forget.isFinishing() && setting.isFinishing());
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        // Checks the new password on the LoginActivity that the logout started.
        onlyNewPasswordLogsIn(TestSupport.next(main, LoginActivity.class));
    }
}
