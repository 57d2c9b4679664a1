package com.example.newmidou.login;

import android.app.Activity;
import android.widget.EditText;

import com.example.newmidou.R;
import com.example.newmidou.TestSupport;
import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.Login.activity.ForgetPasswordActivity;
import com.example.newmidou.ui.Login.activity.LoginActivity;
import com.example.newmidou.ui.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        assertEquals(server.account.byId(1001), server.account.bySession(Hawk.get("authentication")));
        TestSupport.waitFor(() -> "1001".equals(V2TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        LoginActivity login = openLogin();
        login(login, "13800000001", "");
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
        type(forget, R.id.et_phone, "13800000001");
        forget.findViewById(R.id.tv_sms).performClick();
        TestSupport.waitFor(() -> server.account.codeFor("13800000001") != null);
        type(forget, R.id.et_sms, server.account.codeFor("13800000001"));
        type(forget, R.id.et_passowrd, "abcdef");
        type(forget, R.id.et_passowrd_sure, "abcdef");
        forget.findViewById(R.id.btn_forget).performClick();
        TestSupport.waitFor(forget::isFinishing);

        login(login, "13800000001", "123456");
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login(login, "13800000001", "abcdef");
        TestSupport.waitFor(login::isFinishing);
    }
}
