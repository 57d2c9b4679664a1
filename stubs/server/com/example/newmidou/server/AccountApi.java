// Stand-in server part: users, sessions, sms codes, login and password reset.
package com.example.newmidou.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static com.example.newmidou.server.StandInServer.fail;
import static com.example.newmidou.server.StandInServer.ok;

public class AccountApi {
    /** A user as the seed and the app know it. */
    public static class User {
        public int id;
        public String userno;
        public String phone;
        public String password;
        public String nickname;
        public String avatar;
        public int vipLevel;
        public int authStatus;
        public int isAudit;
    }

    public final List<User> users = new ArrayList<>();
    private final Map<String, User> sessions = new HashMap<>();
    /** Last sms code issued per phone. */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    AccountApi(StandInServer server) {
        for (JsonElement e : StandInServer.seed("account").getAsJsonArray("users")) {
            users.add(StandInServer.GSON.fromJson(e, User.class));
        }
        server.route("api/user/login.json", this::login);
        server.route("api/user/getCode.json", this::getCode);
        server.route("api/user/forgotPassword.json", this::forgotPassword);
    }

    public User byId(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    private User byPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public User bySession(String session) {
        return sessions.get(session);
    }

    /** The sms code last issued for a phone (also printed to the log). */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    /** Whether code is the one issued for phone; a code is used once. */
    public boolean useCode(String phone, String code) {
        if (code != null && code.equals(codes.get(phone))) {
            codes.remove(phone);
            return true;
        }
        return false;
    }

    private Object login(StandInServer.Req req) {
        User user = byPhone(String.valueOf(req.str("phone")));
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (!user.password.equals(req.str("password"))) {
            return fail("密码错误");
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sessionId", session);
        data.put("userId", user.id);
        data.put("userno", user.userno);
        data.put("nickname", user.nickname);
        data.put("avatar", user.avatar);
        data.put("phone", user.phone);
        data.put("txyUserId", String.valueOf(user.id));
        // The userSig is just "sig-" plus the user id. A real Tencent Cloud IM UserSig is a signed
        // ticket generated with the app's key.
        data.put("userSig", "sig-" + user.id);
        return ok(data);
    }

    private Object getCode(StandInServer.Req req) {
        String phone = req.str("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[stand-in server] sms code for " + phone + ": " + code);
        return ok(null);
    }

    private Object forgotPassword(StandInServer.Req req) {
        User user = byPhone(String.valueOf(req.str("phone")));
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (!useCode(user.phone, req.str("code"))) {
            return fail("验证码错误");
        }
        String password = req.str("password");
        if (password == null || password.length() < 6) {
            return fail("密码至少6位");
        }
        user.password = password;
        return ok(null);
    }
}
