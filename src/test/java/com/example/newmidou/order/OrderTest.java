/*
 * Robolectric tests of buying a course and of the orders that result, run against a local server
 * while logged in as the buyer. The path runs from HomeDetailActivity to BuyNowActivity, then
 * through either a pay password dialog for the wallet or a pay app for WeChat and Alipay, and ends
 * on PaySuccessActivity. Orders are reached again through the first row of the order
 * notifications. The tests read and change the server's orders, wallets and sms codes directly to
 * set up or check each case. tearDown clears the WeChat installed flag, which is set through a
 * static call and would otherwise carry into later tests.
 */
package com.example.newmidou.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newmidou.R;
import com.example.newmidou.TestSupport;
import com.example.newmidou.server.StandInServer;
import com.example.newmidou.ui.MainActivity;
import com.example.newmidou.ui.business.activity.BusinessRefundDetailActivity;
import com.example.newmidou.ui.main.activity.BuyNowActivity;
import com.example.newmidou.ui.main.activity.HomeDetailActivity;
import com.example.newmidou.ui.main.activity.PaySuccessActivity;
import com.example.newmidou.ui.message.activity.NotificationOrderActivity;
import com.example.newmidou.ui.order.activity.MyWalletActivity;
import com.example.newmidou.ui.order.activity.OrderCenterChooseActivity;
import com.example.newmidou.ui.order.activity.OrderDetailNotPayActivity;
import com.example.newmidou.ui.order.activity.OrderDetailPayActivity;
import com.example.newmidou.ui.order.activity.OrderRefundActivity;
import com.example.newmidou.ui.setting.activity.VerifyPayActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static com.example.newmidou.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying a course from its detail screen (free, wallet, WeChat/Alipay), the pay password, the
 * wallet, and the orders as their notifications and detail screens show them. The buyer is
 * 王老师 (1002); the seller 小米豆 (1001), whose course 3 is free and course 4 costs 150.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Course ids on the seller's side: FREE costs nothing and PAID costs 150.
     */
    private static final int FREE = 3;
    private static final int PAID = 4;
    private static final int SELLER = 1001;
    private static final String BUYER_PHONE = "13800000002";
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        main = Robolectric.buildActivity(MainActivity.class, TestSupport.launch()).setup().get();
        TestSupport.login(main, BUYER_PHONE);
    }

    @After
    public void tearDown() {
        WXAPIFactory.setWXAppInstalled(false);
        server.stop();
    }

    /**
     * Reads a TextView by id from an activity, where TestSupport.text takes a root view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // A waitFor whose condition is always true is used only to let the work the click queued
        // run before the caller reads the screen.
        TestSupport.waitFor(() -> true);
    }

    private static void waitToast(String text) {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The course's detail screen, then 立即下单 on it. */
    private BuyNowActivity buyNow(int authId) {
        HomeDetailActivity.open(main, authId, SELLER);
        HomeDetailActivity detail = next(main, HomeDetailActivity.class);
        // A non-empty title means the course request has answered, so the buy button acts on
        // loaded data.
        TestSupport.waitFor(() -> text(detail, R.id.title).length() > 0);
        click(detail, R.id.btn_buy);
        BuyNowActivity buy = next(detail, BuyNowActivity.class);
        // The balance label appears only after the buy screen's wallet request answers.
        TestSupport.waitFor(() -> text(buy, R.id.tv_recharge).startsWith("余额"));
        return buy;
    }

    /** Types into the pay password dialog, which sends the order on the sixth digit. */
    private static void payPassword(String password) {
        // The dialog shows only after commit. All six digits are set at once, which makes the
        // dialog send the order.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class, null)).setText(password);
        TestSupport.waitFor(() -> true);
    }

    /**
     * Depth-first search for the first view of the given type, also matching the label when text
     * is given. Matching on text casts to TextView, so that form suits only TextView types such as
     * Button.
     */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Sets the pay password on 设置支付密码 with the sms code the server issued. */
    private void setPayPassword(MainActivity from) {
        VerifyPayActivity.open(from);
        VerifyPayActivity verify = next(from, VerifyPayActivity.class);
        assertEquals(BUYER_PHONE, text(verify, R.id.tv_phone));
        click(verify, R.id.tv_get_code);
        waitToast("验证码已发送");
        ((EditText) verify.findViewById(R.id.et_code)).setText(server.account.codeFor(BUYER_PHONE));
        ((EditText) verify.findViewById(R.id.et_password)).setText("135790");
        click(verify, R.id.btn_commit);
        // The screen finishes once the password is set, which is the sign the server accepted it.
        TestSupport.waitFor(verify::isFinishing);
    }

    /** The first row of the order notifications, tapped. */
    private NotificationOrderActivity openFirstNotification() {
        NotificationOrderActivity.open(main);
        NotificationOrderActivity list = next(main, NotificationOrderActivity.class);
        RecyclerView rows = list.findViewById(R.id.list);
        // Rows load asynchronously, so the first row is tapped only once one exists.
        TestSupport.waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        return list;
    }

    @Test
    public void freeCourseIsOrderedAndShowsAsPaidOrder() {
        BuyNowActivity buy = buyNow(FREE);
        assertEquals("免费", text(buy, R.id.tv_money));
        // A free course hides the payment choices, and commit goes straight to the success screen
        // with no password.
        assertEquals(View.GONE, buy.findViewById(R.id.layout_pay).getVisibility());
        click(buy, R.id.btn_commit);
        next(buy, PaySuccessActivity.class);

        NotificationOrderActivity list = openFirstNotification();
        assertTrue(TestSupport.texts(list.findViewById(R.id.list)).contains("您已购买《素描基础》"));
        OrderDetailPayActivity detail = next(list, OrderDetailPayActivity.class);
        TestSupport.waitFor(() -> text(detail, R.id.tv_status).equals("已支付"));
        assertEquals("素描基础", text(detail, R.id.title));
        assertEquals("免费", text(detail, R.id.amount));
        // A free order offers no refund.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_tuikuan).getVisibility());
    }

    @Test
    public void walletOrderWithoutPayPasswordLeadsToSettingItWithTheSmsCode() {
        BuyNowActivity buy = buyNow(PAID);
        assertEquals("￥150", text(buy, R.id.tv_money));
        click(buy, R.id.btn_commit);
        // With no pay password set, commit shows a dialog, and its 确定 opens VerifyPayActivity to
        // set one.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "确定").performClick();
        VerifyPayActivity verify = next(buy, VerifyPayActivity.class);

        click(verify, R.id.tv_get_code);
        waitToast("验证码已发送");
        ((EditText) verify.findViewById(R.id.et_code)).setText(server.account.codeFor(BUYER_PHONE));
        ((EditText) verify.findViewById(R.id.et_password)).setText("135790");
        click(verify, R.id.btn_commit);
        TestSupport.waitFor(verify::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walletOrderNeedsEnoughBalance() {
        setPayPassword(main);
        BuyNowActivity buy = buyNow(PAID);
        // The buyer starts with 0 in the wallet, so the first attempt fails with 余额不足 and creates
        // no order.
        assertEquals("余额（可用余额0元）", text(buy, R.id.tv_recharge));
        click(buy, R.id.btn_commit);
        payPassword("135790");
        waitToast("余额不足");
        assertTrue(server.order.orders.isEmpty());

        // After a recharge of 200 the same screen commits again and the order is stored with
        // status 2, so 200 minus 150 leaves 50 in the wallet.
        server.order.recharge(1002, new BigDecimal("200"));
        click(buy, R.id.btn_commit);
        payPassword("135790");
        next(buy, PaySuccessActivity.class);
        assertEquals(2, server.order.orders.get(0).status);

        MyWalletActivity.open(main);
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        TestSupport.waitFor(() -> text(wallet, R.id.tv_balance).equals("50"));
    }

    @Test
    public void weChatAndAlipayOrdersReachThePayAppWhichAnswersCancel() {
        BuyNowActivity buy = buyNow(PAID);
        click(buy, R.id.img_weixin);
        click(buy, R.id.btn_commit);
        // With WeChat reported absent, commit stops before any order is made.
        assertEquals("您未安装微信或版本过低", ShadowToast.getTextOfLatestToast());
        assertTrue(server.order.orders.isEmpty());

        // Once WeChat is reported installed, WeChat and then Alipay both reach the pay step and
        // come back cancelled. The two attempts leave a single unpaid order, status 1, with
        // payType 3 after the switch to img_zhifu.
        WXAPIFactory.setWXAppInstalled(true);
        click(buy, R.id.btn_commit);
        waitToast("取消支付");
        // Resetting the toasts makes the second wait need a new 取消支付 rather than the one already
        // shown.
        ShadowToast.reset();
        click(buy, R.id.img_zhifu);
        click(buy, R.id.btn_commit);
        waitToast("取消支付");
        assertEquals(1, server.order.orders.size());
        assertEquals(1, server.order.orders.get(0).status);
        assertEquals(3, server.order.orders.get(0).payType);
    }

    @Test
    public void unpaidOrderShowsInItsDetailAndCanBeCancelled() {
        BuyNowActivity buy = buyNow(PAID);
        // img_xianxia picks offline service, which the unpaid detail later shows as 线下服务.
        click(buy, R.id.img_xianxia);
        click(buy, R.id.img_zhifu);
        click(buy, R.id.btn_commit);
        waitToast("取消支付");

        NotificationOrderActivity list = openFirstNotification();
        OrderDetailNotPayActivity detail = next(list, OrderDetailNotPayActivity.class);
        TestSupport.waitFor(() -> text(detail, R.id.title).equals("水彩风景"));
        assertEquals("￥150", text(detail, R.id.amount));
        assertEquals("线下服务", text(detail, R.id.tv_fuwu));
        assertEquals(server.order.orders.get(0).orderSn, text(detail, R.id.tv_ordersn));
        // Paying from the unpaid detail opens the buy screen again.
        click(detail, R.id.tv_gopay);
        next(detail, BuyNowActivity.class);

        click(detail, R.id.tv_cancle);
        TestSupport.waitFor(detail::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.order.orders.isEmpty());
        // The notices list empties after the cancel with no pull to refresh, and a list opened
        // fresh from the order center is empty as well.
        TestSupport.waitFor(() -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE); // no pull
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.list)).getChildCount());
        // The order center is built directly rather than reached through taps.
        OrderCenterChooseActivity center = Robolectric.buildActivity(OrderCenterChooseActivity.class,
                new Intent(main, OrderCenterChooseActivity.class)).setup().get();
        click(center, R.id.tv_order_message);
        NotificationOrderActivity again = next(center, NotificationOrderActivity.class);
        TestSupport.waitFor(() -> again.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    /** The buyer pays the paid master's order from a wallet of 150 with the pay password. */
    private void buyPaidOrder() {
        setPayPassword(main);
        // 150 is exactly the course price, so paying leaves the buyer's wallet at 0.
        server.order.recharge(1002, new BigDecimal("150"));
        BuyNowActivity buy = buyNow(PAID);
        click(buy, R.id.btn_commit);
        payPassword("135790");
        next(buy, PaySuccessActivity.class);
    }

    @Test
    public void paidOrderIsRefundedWhenTheSellerAgrees() {
        buyPaidOrder();

        OrderDetailPayActivity detail = next(openFirstNotification(), OrderDetailPayActivity.class);
        TestSupport.waitFor(() -> text(detail, R.id.title).equals("水彩风景"));
        // A paid order offers a refund. Submitting it requires a reason, after which the order's
        // status is 4.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tuikuan).getVisibility());
        click(detail, R.id.tv_tuikuan);
        OrderRefundActivity refund = next(detail, OrderRefundActivity.class);
        assertEquals("水彩风景", text(refund, R.id.title));
        click(refund, R.id.btn_commit);
        waitToast("请填写退款原因");
        ((EditText) refund.findViewById(R.id.et_reason)).setText("时间冲突");
        click(refund, R.id.btn_commit);
        TestSupport.waitFor(refund::isFinishing);
        assertEquals(4, server.order.orders.get(0).status);

        // As the seller, the 150 paid shows as withdrawable before the refund is decided.
        TestSupport.login(main, "13800000001");
        MyWalletActivity.open(main);
        MyWalletActivity sellerWallet = next(main, MyWalletActivity.class);
        TestSupport.waitFor(() -> text(sellerWallet, R.id.tv_withdraw_balance).equals("可提现余额：150元"));
        NotificationOrderActivity sellerList = openFirstNotification();
        BusinessRefundDetailActivity seller = next(sellerList, BusinessRefundDetailActivity.class);
        TestSupport.waitFor(() -> text(seller, R.id.tv_right).equals("同意退款"));
        // Agreeing sets status 6 and updates the seller's notice row in place. The seller's
        // balance then reads 0 and the buyer's reads 150 again.
        click(seller, R.id.tv_right);
        TestSupport.waitFor(seller::isFinishing);
        assertEquals(6, server.order.orders.get(0).status);
        TestSupport.waitFor(() -> TestSupport.texts(((RecyclerView) sellerList.findViewById(R.id.list)).getChildAt(0))
                .contains("您已同意《水彩风景》退款")); // no pull
        MyWalletActivity.open(main);
        MyWalletActivity after = next(main, MyWalletActivity.class);
        TestSupport.waitFor(() -> text(after, R.id.tv_balance).equals("0"));

        TestSupport.login(main, BUYER_PHONE);
        MyWalletActivity.open(main);
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        TestSupport.waitFor(() -> text(wallet, R.id.tv_balance).equals("150"));
    }

    @Test
    public void completedOrderOffersNoRefund() {
        buyPaidOrder();
        // Setting status 3 directly on the server makes the detail read 已完成 and hides the refund
        // action.
        server.order.orders.get(0).status = 3;

        OrderDetailPayActivity detail = next(openFirstNotification(), OrderDetailPayActivity.class);
        TestSupport.waitFor(() -> text(detail, R.id.tv_status).equals("已完成"));
        assertEquals("￥150", text(detail, R.id.amount));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_tuikuan).getVisibility());
    }

    @Test
    public void detailThatDidNotLoadTakesOnlyTheServiceTap() {
        // 999 is an order id the server does not have, so the detail shows the 订单不存在 toast and
        // nothing on it loads.
        OrderDetailPayActivity.open(main, 999L);
        OrderDetailPayActivity detail = next(main, OrderDetailPayActivity.class);
        waitToast("订单不存在");
        click(detail, R.id.image);
        click(detail, R.id.tv_tuikuan);
        click(detail, R.id.tv_shop);
        // getNextStartedActivity returns null here only if none of the image, refund and shop taps
        // started a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(detail, R.id.tv_guan);
        // The service tap still works without order data and starts a screen that carries a chatId
        // extra.
        assertEquals("1544", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("chatId"));
    }
}
