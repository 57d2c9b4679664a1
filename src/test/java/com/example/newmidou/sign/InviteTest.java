/*
 * Drives the invite screen against the server TestSupport starts, logged in by phone number, and
 * checks what the screen shows and what reaches the server. Each test opens InviteActivity either
 * straight from MainActivity or through the invite task on the sign-in screen. It then waits for
 * the invite code to appear, which marks the invite details as loaded. Results are read from the
 * views, toasts and clipboard, and from the server's own cash and point records.
 */
package com.example.newmidou.sign;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.example.newmidou.R;
import com.example.newmidou.TestSupport;
import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.setting.activity.InviteActivity;
import com.example.newmidou.ui.sign.activity.SignActivity;
import com.example.newmidou.widget.ShareDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jiguang.share.android.api.JShareInterface;

import static com.example.newmidou.TestSupport.next;
import static com.example.newmidou.TestSupport.row;
import static com.example.newmidou.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The invite screen: code as QR image, copy, invitees, withdrawal, and the share task. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // SignTest shows that tapping the invite task stores taskId, so removing it gives every
        // test the same start, with no task id carried over from another test.
        SPUtils.getInstance().remove("taskId");
        main = Robolectric.buildActivity(MainActivity.class, TestSupport.launch()).setup().get();
        TestSupport.login(main, "13800000001");
    }

    @After
    public void tearDown() {
        // The condition already holds, so this only gives waitFor one pass before the server is
        // stopped.
        TestSupport.waitFor(() -> true);
        server.stop();
    }

    /**
     * Returns only once the code view has text, the sign that the invite details arrived; the
     * tests read the screen after that.
     */
    private InviteActivity openInvite() {
        InviteActivity.open(main);
        InviteActivity invite = next(main, InviteActivity.class);
        TextView code = invite.findViewById(R.id.invite_code);
        TestSupport.waitFor(() -> code.length() > 0);
        return invite;
    }

    @Test
    public void showsTheCodeAsQrImageCopiesItAndListsInvitees() throws Exception {
        InviteActivity invite = openInvite();
        assertEquals("MD8K2P", ((TextView) invite.findViewById(R.id.invite_code)).getText().toString());
        assertEquals("1人", ((TextView) invite.findViewById(R.id.tv_number)).getText().toString());
        // The image view must hold a BitmapDrawable; any other drawable fails this cast and the
        // test.
        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.code_image2)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing reads the QR straight from the rendered pixels, so the test checks the encoded
        // register link rather than the image bytes; if no code is found, decode throws and the
        // test fails.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("https://www.sample-host.example/dist/#/register?code=MD8K2P", decoded);
        assertTrue(texts(row(invite.findViewById(R.id.recyclerView), "李同学")).contains("2024-05-02 10:20"));

        // Copy puts the bare code on the clipboard, not the register link, and confirms with a
        // toast.
        invite.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("MD8K2P", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawsTheWholeYuanOfTheReward() {
        // Credits 20.8 to account 1001 before the screen loads, so the first load already shows
        // it.
        server.sign.addInviteCash(1001, 20.8);
        InviteActivity invite = openInvite();
        TextView price = invite.findViewById(R.id.tv_price);
        assertEquals("20.8现金", price.getText().toString());

        // Withdrawal takes only whole yuan: from 20.8, 20 goes out and 0.8 stays, which the label
        // must show once the reply is back.
        invite.findViewById(R.id.img_tixian).performClick();
        TestSupport.waitFor(() -> "0.8现金".equals(price.getText().toString()));
        assertTrue(ShadowToast.showedToast("成功"));
    }

    @Test
    public void sharingFromTheInviteTaskReportsBackAndCreditsTheTask() {
        // Reaches the invite screen through the sign-in screen's invite task, the path on which a
        // share counts for the task.
        TestSupport.tap(main.findViewById(R.id.tab_mine));
        TestSupport.tap(main.findViewById(R.id.image_sign));
        ActivityController<SignActivity> controller = TestSupport.started(main, SignActivity.class);
        RecyclerView daily = controller.get().findViewById(R.id.daily_recyclerview);
        // Eight rows means the daily task list has loaded, so the invite row exists to be tapped.
        TestSupport.waitFor(() -> daily.getChildCount() == 8);
        TestSupport.tapRow(daily, "邀请好友");
        InviteActivity invite = next(controller.get(), InviteActivity.class);
        TestSupport.waitFor(() -> ((TextView) invite.findViewById(R.id.invite_code)).length() > 0);
        // Points before any share; the cancelled and failed shares below must leave this
        // unchanged.
        int before = server.sign.points(server.account.byId(1001));

        invite.findViewById(R.id.img_share).performClick(); // backed out of QQ: no points
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq).performClick();
        TestSupport.waitFor(() -> ShadowToast.showedToast("分享取消"));
        // Sets the result of the next share, so this second attempt reports failure.
        JShareInterface.setNextResult(JShareInterface.RESULT_ERROR);
        invite.findViewById(R.id.img_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq).performClick();
        TestSupport.waitFor(() -> ShadowToast.showedToast("分享失败"));
        assertEquals(before, server.sign.points(server.account.byId(1001)));

        JShareInterface.setNextResult(JShareInterface.RESULT_COMPLETE);
        invite.findViewById(R.id.img_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.share_qq).performClick();
        // A completed share gives its own toast and then "成功" for the task credit; the check does
        // not fix their order.
        TestSupport.waitFor(() -> ShadowToast.showedToast("分享成功") && ShadowToast.showedToast("成功"));
        assertEquals(before + 50, server.sign.points(server.account.byId(1001)));

        // The test expects pausing and resuming the sign-in screen to load its tasks again, so the
        // invite row must now read as done.
        controller.pause().resume();
        TestSupport.waitFor(() -> texts(row(daily, "邀请好友")).contains("已完成"));
    }

    @Test
    public void withdrawAndShareWaitForTheInviteInfo() {
        // Every request for the invite details fails with this message, so the screen never gets a
        // code.
        server.route("api/user/getInvitationCodeDetails.json", req -> StandInServer.fail("系统繁忙"));
        InviteActivity.open(main);
        InviteActivity invite = next(main, InviteActivity.class);
        TestSupport.waitFor(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));

        // With no details loaded, both buttons must do nothing visible: no share dialog opens and
        // no other toast replaces the failure message.
        TestSupport.tap(invite.findViewById(R.id.img_tixian));
        TestSupport.tap(invite.findViewById(R.id.img_share));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
    }
}
