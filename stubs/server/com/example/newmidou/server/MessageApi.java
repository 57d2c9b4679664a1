// Stand-in server part: messages tab: user search (everyone, or the caller's IM friends), comment and
// like notifications.
// Like the real backend, it also registers every account with the IM service (the in-memory IM stand-in),
// so friend search results and friend lists show the users' names.
// The notification list answers for every kind: comments (3) and likes (8) are read from what other
// users did to this user's posts (server.dynamic) and entries (server.info); other kinds (orders) come
// from server.order. A kind counts as read once its list is fetched: getUnReadMessageCount answers
// how many of each kind came since.
package com.example.newmidou.server;

import com.tencent.imsdk.v2.V2TIMStandIn;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.example.newmidou.server.StandInServer.fail;
import static com.example.newmidou.server.StandInServer.ok;
import static com.example.newmidou.server.StandInServer.page;

public class MessageApi {
    private final StandInServer server;
    /** "userId:targetType" → how many notifications of that kind its last listing held. */
    private final Map<String, Integer> listed = new HashMap<>();

    MessageApi(StandInServer server) {
        this.server = server;
        for (AccountApi.User u : server.account.users) {
            V2TIMStandIn.putUser(String.valueOf(u.id), u.nickname, u.avatar);
        }
        server.route("api/user/getUserInfo.json", req -> search(req, false));
        server.route("api/user/getFriendsInfo.json", req -> search(req, true));
        server.route("api/home/userMessageList.json", this::userMessageList);
        server.route("api/user/getUnReadMessageCount.json", this::unReadMessageCount);
    }

    /**
     * Field name: the users whose nickname contains it or whose id or userno is it; among friends
     * only (the caller's IM friends), the remark the caller gave a friend matches too and is the
     * name shown.
     */
    private Object search(StandInServer.Req req, boolean friendsOnly) {
        AccountApi.User me = req.user();
        if (me == null) {
            return fail("请先登录");
        }
        String name = req.str("name") == null ? "" : req.str("name").trim();
        Map<String, String> friends = V2TIMStandIn.friendsOf(String.valueOf(me.id));
        List<Map<String, Object>> out = new ArrayList<>();
        for (AccountApi.User u : server.account.users) {
            String remark = friends.get(String.valueOf(u.id));
            if (friendsOnly && remark == null) {
                continue;
            }
            boolean byRemark = friendsOnly && !remark.isEmpty() && remark.contains(name);
            if (!name.isEmpty() && (byRemark || u.nickname.contains(name) || name.equals(String.valueOf(u.id))
                    || name.equals(u.userno))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(u.id));
                m.put("name", friendsOnly && !remark.isEmpty() ? remark : u.nickname);
                m.put("avatar", u.avatar);
                out.add(m);
            }
        }
        return ok(out);
    }

    /** Fields targetType (3 comments, 8 likes, else another area's kind), pageSize, pageNumber. */
    private Object userMessageList(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        int type = req.num("targetType");
        List<Map<String, Object>> rows = rows(user, type);
        listed.put(user.id + ":" + type, rows.size());
        return ok(page(rows, req.num("pageNumber"), req.num("pageSize")));
    }

    private List<Map<String, Object>> rows(AccountApi.User user, int type) {
        return type == 3 || type == 8 ? notices(user, type) : server.order.notices(user, type);
    }

    /** Notifications not yet listed: comments (3), likes (8), orders (2 and 5). */
    private Object unReadMessageCount(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("commentCount", unread(user, 3));
        data.put("praiseCount", unread(user, 8));
        data.put("orderCount", unread(user, 2) + unread(user, 5));
        return ok(data);
    }

    private int unread(AccountApi.User user, int type) {
        return Math.max(0, rows(user, type).size() - listed.getOrDefault(user.id + ":" + type, 0));
    }

    /** Comments (3) or likes (8) other users left on this user's posts and information entries, newest first. */
    private List<Map<String, Object>> notices(AccountApi.User user, int type) {
        List<Object[]> found = new ArrayList<>(); // {post or entry, actor id, content, time}
        for (DynamicApi.Post p : server.dynamic.posts) {
            if (p.userId != user.id) {
                continue;
            }
            if (type == 3) {
                for (DynamicApi.Comment c : server.dynamic.comments) {
                    if (c.targetType == 1 && c.targetId == p.id && c.userId != user.id) {
                        found.add(new Object[]{p, c.userId, c.content, c.createTime});
                    }
                }
            } else {
                for (Map.Entry<Integer, Long> e : p.praises.entrySet()) {
                    if (e.getKey() != user.id) {
                        found.add(new Object[]{p, e.getKey(), "赞了你的动态", e.getValue()});
                    }
                }
            }
        }
        for (InfoApi.Entry e : server.info.entries) {
            for (InfoApi.Comment c : server.info.comments) {
                if (type == 3 && e.userId == user.id && c.targetId == e.id && c.userId != user.id) {
                    found.add(new Object[]{e, c.userId, c.content, c.createTime});
                }
            }
        }
        found.sort((a, b) -> Long.compare((Long) b[3], (Long) a[3]));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object[] f : found) {
            AccountApi.User actor = server.account.byId((Integer) f[1]);
            Map<String, Object> row = new LinkedHashMap<>();
            if (f[0] instanceof InfoApi.Entry) {
                // an information entry: comment target 11
                row.put("targetType", 11);
                row.put("targetId", ((InfoApi.Entry) f[0]).id);
                row.put("pic", ((InfoApi.Entry) f[0]).coverImg);
            } else {
                DynamicApi.Post p = (DynamicApi.Post) f[0];
                // a video post opens the video screen: comment 4 / like 10; other posts 3 / 8
                row.put("targetType", p.type == 3 ? (type == 3 ? 4 : 10) : type);
                row.put("targetId", p.id);
                row.put("pic", p.type == 3 ? p.thumbnail : p.url == null ? null : p.url.split(";")[0]);
            }
            row.put("nickname", actor == null ? "" : actor.nickname);
            row.put("avatar", actor == null ? "" : actor.avatar);
            row.put("content", f[2]);
            row.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((Long) f[3])));
            rows.add(row);
        }
        return rows;
    }
}
