// Stand-in server part: buying: balance, pay password, pay order, order details, cancel, refunds, order notifications.
package com.example.newmidou.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.example.newmidou.server.StandInServer.fail;
import static com.example.newmidou.server.StandInServer.ok;

/**
 * Serves the ordering routes from in-memory lists and maps: wallets, pay passwords, orders and
 * their notifications. createOrder builds a fresh order from a home-part master each time and, for
 * wallet payment, moves the money at once from the buyer's recharged balance first and then the
 * withdrawable one, crediting the seller's withdrawable balance. Refund routes step the status
 * from 2 through 4, 5, 6 or 7, and the seller's agreement reverses a wallet payment. Every status
 * change writes one notice for the buyer and one for the seller.
 */
public class OrderApi {
    /** Order statuses: 1 unpaid, 2 paid, 3 done, 4 refund asked, 5 refund refused, 6 refunded, 7 arbitration. */
    public static class Order {
        public long id;
        public String orderSn;
        public int userId;
        public int beUserId;
        public int authId;
        public String nickName;
        public String title;
        public String detailDescription;
        public String topImage;
        public String detailPics;
        public String classifyName;
        public int status;
        public int serviceType;
        public int chargeStatus;
        public int payType;
        public int isCommented = 2;
        public BigDecimal totalFee;
        public long createTime;
        public String refundReason;
        public String refundContent;
        public String refundImage;
    }

    /** An order notification: the order's side (seller or buyer) of one user. */
    private static class Notice {
        int userId;
        Order order;
        boolean merchant;
        String content;
        long createTime;
    }

    private final StandInServer server;
    private final JsonObject hints;
    public final List<Order> orders = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    /** Per user: the recharged and the withdrawable balance. Wallets start empty. */
    private final Map<Integer, BigDecimal[]> wallets = new HashMap<>();
    private final Map<Integer, String> payPasswords = new HashMap<>();
    private long nextId = 1;

    OrderApi(StandInServer server) {
        this.server = server;
        hints = StandInServer.seed("order").getAsJsonObject("hints");
        server.route("api/order/getBalance.json", this::getBalance);
        server.route("api/order/getPayPassword.json", this::getPayPassword);
        server.route("api/user/changePayPassword.json", this::changePayPassword);
        server.route("api/order/createOrderByMasterAuth.json", this::createOrder);
        server.route("api/user/getOrderDetail.json", this::getOrderDetail);
        server.route("api/user/deleteOrder.json", this::deleteOrder);
        server.route("api/order/applyRefund.json", this::applyRefund);
        server.route("api/order/cancelRefund.json", this::cancelRefund);
        server.route("api/order/refundArbitration.json", this::refundArbitration);
        server.route("api/order/whetherToRefund.json", this::whetherToRefund);
        server.route("api/common/getHint.json", this::getHint);
    }

    /** Test hook: adds to a user's recharged balance (the only way money gets into a wallet). */
    public void recharge(int userId, BigDecimal amount) {
        wallet(userId)[0] = wallet(userId)[0].add(amount);
    }

    private BigDecimal[] wallet(int userId) {
        return wallets.computeIfAbsent(userId, id -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
    }

    /**
     * The order notifications (targetType 2) of a user, newest first, in NotificationDto's row
     * shape; type 5 are MineApi's article notices, other types have none here. MessageApi serves
     * them in api/home/userMessageList.json.
     */
    public List<Map<String, Object>> notices(AccountApi.User user, int targetType) {
        if (targetType == 5) {
            return server.mine.articleNotices(user);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0 && targetType == 2; i--) {
            Notice n = notices.get(i);
            if (n.userId != user.id) {
                continue;
            }
            AccountApi.User other = server.account.byId(n.merchant ? n.order.userId : n.order.beUserId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("targetType", 2);
            row.put("targetId", n.order.id);
            row.put("nickname", other == null ? "" : other.nickname);
            row.put("avatar", other == null ? "" : other.avatar);
            row.put("content", n.content);
            row.put("pic", first(n.order));
            row.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(n.createTime)));
            row.put("orderStatus", n.order.status);
            row.put("isMerchant", n.merchant ? 1 : 2);
            rows.add(row);
        }
        return rows;
    }

    private void notice(Order order, String buyerText, String sellerText) {
        for (int side = 0; side < 2; side++) {
            Notice n = new Notice();
            n.order = order;
            n.merchant = side == 1;
            n.userId = n.merchant ? order.beUserId : order.userId;
            n.content = (n.merchant ? sellerText : buyerText).replace("%s", "《" + order.title + "》");
            n.createTime = System.currentTimeMillis();
            notices.add(n);
        }
    }

    private static String first(Order order) {
        String pics = order.topImage != null ? order.topImage : order.detailPics;
        return pics == null ? "" : pics.split(";")[0];
    }

    private Object getBalance(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rechargeBalance", wallet(user.id)[0]);
        data.put("withdrawBalance", wallet(user.id)[1]);
        return ok(data);
    }

    private Object getPayPassword(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("payPassword", payPasswords.containsKey(user.id) ? 1 : 2);
        return ok(data);
    }

    /** Fields token (the sms code issued to the user's phone) and newPayPw. */
    private Object changePayPassword(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        String password = req.str("newPayPw");
        if (password == null || !password.matches("\\d{6}")) {
            return fail("支付密码为6位数字");
        }
        if (!server.account.useCode(user.phone, req.str("token"))) {
            return fail("验证码错误");
        }
        payPasswords.put(user.id, password);
        return ok(null);
    }

    /**
     * Orders a course (fields masterAuthId, password, payType, serviceType). A free course is paid
     * at once; the wallet checks the pay password and the balance; WeChat (2) and Alipay (3) leave
     * the order unpaid and answer the order string for the pay app. An unpaid order of the same
     * course is reused.
     */
    private Object createOrder(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        Order course = course(req.num("masterAuthId"));
        if (course == null) {
            return fail("该技能不存在");
        }
        if (course.beUserId == user.id) {
            return fail("不能购买自己的技能");
        }
        int payType = req.num("payType");
        boolean free = course.chargeStatus == 1;
        if (!free && (payType < 1 || payType > 3)) {
            return fail("请选择支付方式");
        }
        if (!free && payType == 1) {
            String password = payPasswords.get(user.id);
            if (password == null) {
                return fail("请先设置支付密码");
            }
            if (!password.equals(req.str("password"))) {
                return fail("支付密码错误");
            }
            BigDecimal[] wallet = wallet(user.id);
            if (wallet[0].add(wallet[1]).compareTo(course.totalFee) < 0) {
                return fail("余额不足");
            }
            BigDecimal fromRecharge = wallet[0].min(course.totalFee);
            wallet[0] = wallet[0].subtract(fromRecharge);
            wallet[1] = wallet[1].subtract(course.totalFee.subtract(fromRecharge));
            wallet(course.beUserId)[1] = wallet(course.beUserId)[1].add(course.totalFee);
        }
        Order order = null;
        for (Order o : orders) {
            if (o.userId == user.id && o.authId == course.authId && o.status == 1) {
                order = o;
            }
        }
        boolean created = order == null;
        if (created) {
            order = course;
            order.id = nextId++;
            order.orderSn = "MD" + (100000000L + order.id);
            order.userId = user.id;
            order.createTime = System.currentTimeMillis();
            orders.add(order);
        }
        order.payType = free ? 0 : payType;
        order.serviceType = req.num("serviceType");
        if (free || payType == 1) {
            order.status = 2;
            notice(order, "您已购买%s", user.nickname + "购买了您的%s");
            return ok(order.orderSn);
        }
        order.status = 1;
        if (created) {
            notice(order, "您的订单%s待支付", user.nickname + "下单了您的%s，待支付");
        }
        // The WeChat fields are fixed strings plus a prepayid built locally from the order number,
        // with no call to WeChat Pay. A real app payment gets its prepayid from WeChat and carries
        // a sign computed with the merchant key. No route here confirms a WeChat or Alipay
        // payment; the order stays unpaid unless a later wallet order of the same course reuses
        // it.
        if (payType == 2) {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appid", "standin");
            wx.put("partnerid", "standin");
            wx.put("prepayid", "wx" + order.orderSn);
            wx.put("package", "Sign=WXPay");
            wx.put("noncestr", order.orderSn);
            wx.put("timestamp", String.valueOf(order.createTime / 1000));
            wx.put("sign", "standin");
            return ok(StandInServer.GSON.toJson(wx));
        }
        // This order string holds only the order number, amount and title, with no app_id or sign.
        // The Alipay SDK needs a signed parameter string built by the server.
        return ok("out_trade_no=" + order.orderSn + "&total_amount=" + order.totalFee.toPlainString()
                + "&subject=" + order.title);
    }

    /**
     * A new order of a course from the home part's master auths (id, userId, title, prices...),
     * or null when there is no such course.
     */
    private Order course(int authId) {
        HomeApi.Master m = server.home.master(authId);
        if (m == null) {
            return null;
        }
        JsonObject json = server.home.json(m);
        Order order = new Order();
        order.authId = m.id;
        order.beUserId = m.userId;
        order.nickName = json.get("nickname").getAsString();
        order.classifyName = json.get("classifyName").getAsString();
        order.title = m.title;
        order.detailDescription = m.detailDescription;
        order.topImage = m.topImage;
        order.chargeStatus = m.chargeStatus;
        order.totalFee = m.chargeStatus == 1 ? BigDecimal.ZERO : new BigDecimal(m.timesPrice);
        return order;
    }

    /** The order of the request's orderId field, when the session's user bought or sells it. */
    private Order order(StandInServer.Req req, AccountApi.User user) {
        for (Order o : orders) {
            if (o.id == req.num("orderId") && user != null && (o.userId == user.id || o.beUserId == user.id)) {
                return o;
            }
        }
        return null;
    }

    private Object getOrderDetail(StandInServer.Req req) {
        Order order = order(req, req.user());
        if (order == null) {
            return fail(req.user() == null ? "请先登录" : "订单不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderDetail", order);
        return ok(data);
    }

    /** Cancels (deletes) the buyer's unpaid order with its notifications. */
    private Object deleteOrder(StandInServer.Req req) {
        AccountApi.User user = req.user();
        Order order = order(req, user);
        if (order == null || order.userId != user.id) {
            return fail(user == null ? "请先登录" : "订单不存在");
        }
        if (order.status != 1) {
            return fail("只能取消未支付的订单");
        }
        orders.remove(order);
        notices.removeIf(n -> n.order == order);
        return ok(null);
    }

    /** The buyer asks a refund of a paid, not free order (fields refundReason, content, refundImage). */
    private Object applyRefund(StandInServer.Req req) {
        AccountApi.User user = req.user();
        Order order = order(req, user);
        if (order == null || order.userId != user.id) {
            return fail(user == null ? "请先登录" : "订单不存在");
        }
        if (order.status != 2 || order.chargeStatus == 1) {
            return fail("该订单不能退款");
        }
        if (req.str("refundReason") == null || req.str("refundReason").trim().isEmpty()) {
            return fail("请填写退款原因");
        }
        order.refundReason = req.str("refundReason");
        order.refundContent = req.str("content");
        order.refundImage = req.str("refundImage");
        order.status = 4;
        notice(order, "您已申请%s退款", user.nickname + "申请%s退款");
        return ok(null);
    }

    /** The buyer withdraws an asked or refused refund. */
    private Object cancelRefund(StandInServer.Req req) {
        return buyerStep(req, 4, 5, 2, "您已撤销%s退款", "%s的退款申请已撤销");
    }

    /** The buyer takes a refused refund to arbitration. */
    private Object refundArbitration(StandInServer.Req req) {
        return buyerStep(req, 5, 5, 7, "您已申请%s仲裁", "%s的退款进入仲裁");
    }

    private Object buyerStep(StandInServer.Req req, int from, int to, int status, String buyerText, String sellerText) {
        AccountApi.User user = req.user();
        Order order = order(req, user);
        if (order == null || order.userId != user.id) {
            return fail(user == null ? "请先登录" : "订单不存在");
        }
        if (order.status < from || order.status > to) {
            return fail("订单状态已变更");
        }
        order.status = status;
        notice(order, buyerText, sellerText);
        return ok(null);
    }

    /** The seller agrees (type 1: a wallet payment goes from the seller's back to the buyer's wallet) or refuses (2). */
    private Object whetherToRefund(StandInServer.Req req) {
        AccountApi.User user = req.user();
        Order order = order(req, user);
        if (order == null || order.beUserId != user.id) {
            return fail(user == null ? "请先登录" : "订单不存在");
        }
        if (order.status != 4) {
            return fail("订单状态已变更");
        }
        int type = req.num("type");
        if (type != 1 && type != 2) {
            return fail("参数错误");
        }
        order.status = type == 1 ? 6 : 5;
        if (type == 1 && order.payType == 1) {
            recharge(order.userId, order.totalFee);
            wallet(order.beUserId)[1] = wallet(order.beUserId)[1].subtract(order.totalFee);
        }
        notice(order, type == 1 ? "%s已退款" : "%s的退款被拒绝", type == 1 ? "您已同意%s退款" : "您已拒绝%s退款");
        return ok(null);
    }

    /** Field id: a hint text from the seed (1 wallet, 2 and 3 verification, 4 entry detail). */
    private Object getHint(StandInServer.Req req) {
        String id = String.valueOf(req.num("id"));
        if (!hints.has(id)) {
            return fail("暂无提示");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("worth", hints.get(id).getAsString());
        return ok(data);
    }
}
