// Stand-in server part: dynamics tab: feeds, detail, publish, delete, comments, praise, follow.
// It starts with no posts: the app publishes them.
package com.example.newmidou.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.example.newmidou.server.StandInServer.fail;
import static com.example.newmidou.server.StandInServer.ok;
import static com.example.newmidou.server.StandInServer.page;

public class DynamicApi {
    /** A post: type 1 text, 2 pictures (url is ";"-joined), 3 a video (url) with its thumbnail. */
    public static class Post {
        public int id;
        public int userId;
        public int type;
        public String title;
        public String content;
        public String url;
        public String thumbnail;
        public String address;
        public Double lat;
        public Double lng;
        public long createTime;
        /** Who praised it, with when, in order. */
        public final Map<Integer, Long> praises = new LinkedHashMap<>();
    }

    /** A comment on a target (targetType 1 = a post): type 1 first level, 2 a reply under parentId. */
    public static class Comment {
        public int id;
        public int targetType;
        public int targetId;
        public int userId;
        public String content;
        public int type;
        /** The user replied to (type 2). */
        public int replyId;
        /** The first-level comment a reply sits under (type 2). */
        public int parentId;
        public long createTime;
        public final Set<Integer> praises = new HashSet<>();
    }

    private final StandInServer server;
    public final List<Post> posts = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    /** userId -> the users they follow. */
    public final Map<Integer, Set<Integer>> follows = new HashMap<>();
    private int nextPostId = 1;
    private int nextCommentId = 1;
    private long clock;

    DynamicApi(StandInServer server) {
        this.server = server;
        server.route("api/info/getHotDynamicList.json", this::hot);
        server.route("api/info/getFollowDynamicList.json", this::followFeed);
        server.route("api/info/getNearbyDynamicList.json", this::nearby);
        server.route("api/info/getDynamicVideoList.json", this::videos);
        server.route("api/info/getDynamicDetails.json", this::details);
        server.route("api/info/addDynamic.json", this::add);
        server.route("api/info/deleteInformation.json", this::delete);
        server.route("api/info/setPraise.json", this::praise);
        server.route("api/info/followUser.json", this::follow);
        server.route("api/info/getOneDynamicCommon.json", this::firstComments);
        server.route("api/info/getSecondDynamicCommon.json", this::secondComments);
        server.route("api/info/addCommentInfo.json", this::addComment);
        server.route("api/info/addPraise.json", this::commentPraise);
    }

    private long now() {
        // strictly increasing, so "newest first" is well defined within one millisecond
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    public Post post(int id) {
        for (Post p : posts) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    public boolean isFollowing(int userId, int otherId) {
        return follows.getOrDefault(userId, new HashSet<>()).contains(otherId);
    }

    private int commentCount(Post p) {
        int n = 0;
        for (Comment c : comments) {
            if (c.targetType == 1 && c.targetId == p.id) {
                n++;
            }
        }
        return n;
    }

    /** A post as a feed card (DynamicListDto.DataDTO) for the given viewer (null: logged out). */
    public Map<String, Object> card(Post p, AccountApi.User viewer) {
        AccountApi.User author = server.account.byId(p.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dynamicId", p.id);
        m.put("dynamicType", p.type);
        m.put("userId", p.userId);
        m.put("nickname", author == null ? "" : author.nickname);
        m.put("avatar", author == null ? "" : author.avatar);
        m.put("title", p.title);
        m.put("content", p.content);
        m.put("url", p.url);
        m.put("thumbnail", p.thumbnail);
        m.put("address", p.address);
        m.put("createTime", p.createTime);
        m.put("shareUrl", "https://www.sample-host.example/share/dynamic/" + p.id);
        m.put("isPraise", viewer != null && p.praises.containsKey(viewer.id) ? 1 : 2);
        m.put("praiseCount", p.praises.size());
        m.put("commentCount", commentCount(p));
        return m;
    }

    private List<Map<String, Object>> cards(List<Post> list, StandInServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post p : page(list, req.num("pageNumber"), req.num("pageSize"))) {
            out.add(card(p, req.user()));
        }
        return out;
    }

    private List<Post> newestFirst() {
        List<Post> list = new ArrayList<>(posts);
        list.sort(Comparator.comparingLong((Post p) -> p.createTime).reversed());
        return list;
    }

    private Object hot(StandInServer.Req req) {
        List<Post> list = newestFirst();
        list.sort(Comparator.comparingInt((Post p) -> p.praises.size() + commentCount(p)).reversed());
        return ok(cards(list, req));
    }

    private Object followFeed(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        List<Post> list = new ArrayList<>();
        for (Post p : newestFirst()) {
            if (isFollowing(user.id, p.userId)) {
                list.add(p);
            }
        }
        return ok(cards(list, req));
    }

    /** Posts with a position within 50 km of locLng/locLat, nearest first. */
    private Object nearby(StandInServer.Req req) {
        double lng = Double.parseDouble(req.fields.getOrDefault("locLng", "0"));
        double lat = Double.parseDouble(req.fields.getOrDefault("locLat", "0"));
        Map<Post, Double> distance = new HashMap<>();
        for (Post p : newestFirst()) {
            if (p.lat != null && p.lng != null) {
                double d = km(lat, lng, p.lat, p.lng);
                if (d <= 50) {
                    distance.put(p, d);
                }
            }
        }
        List<Post> list = new ArrayList<>(distance.keySet());
        list.sort(Comparator.comparingDouble(distance::get));
        return ok(cards(list, req));
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Video posts (of userId when it is not 0), the post id first, then newest first. */
    private Object videos(StandInServer.Req req) {
        int id = req.num("id");
        int userId = req.num("userId");
        List<Post> list = new ArrayList<>();
        for (Post p : newestFirst()) {
            if (p.type == 3 && (userId == 0 || p.userId == userId)) {
                list.add(p.id == id ? 0 : list.size(), p);
            }
        }
        return ok(cards(list, req));
    }

    private Object details(StandInServer.Req req) {
        Post p = post(req.num("dynamicId"));
        if (p == null) {
            return fail("动态不存在");
        }
        AccountApi.User viewer = req.user();
        Map<String, Object> dto = card(p, viewer);
        dto.put("isFollow", viewer != null && isFollowing(viewer.id, p.userId) ? 1 : 2);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("getDynamicDetailsDto", dto);
        return ok(data);
    }

    private Object add(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        int type = req.num("dynamictype");
        String url = req.str("url");
        if (type < 1 || type > 3) {
            return fail("动态类型错误");
        }
        if (type != 1 && (url == null || url.isEmpty())) {
            return fail("请上传视频或图片");
        }
        Post p = new Post();
        p.id = nextPostId++;
        p.userId = user.id;
        p.type = type;
        p.title = req.str("title");
        p.content = req.str("content");
        p.url = url;
        p.thumbnail = req.str("thumbnail");
        p.address = req.str("address");
        String lat = req.str("locLat");
        String lng = req.str("locLng");
        if (lat != null && !lat.isEmpty() && lng != null && !lng.isEmpty()) {
            p.lat = Double.parseDouble(lat);
            p.lng = Double.parseDouble(lng);
        }
        p.createTime = now();
        posts.add(p);
        server.sign.did(user, 6);
        return ok(null);
    }

    /** Deletes a post (type 1) of the caller, with its comments. */
    private Object delete(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        if (req.num("type") != 1) {
            return fail("类型错误");
        }
        Post p = post(req.num("objId"));
        if (p == null) {
            return fail("动态不存在");
        }
        if (p.userId != user.id) {
            return fail("只能删除自己的动态");
        }
        posts.remove(p);
        comments.removeIf(c -> c.targetType == 1 && c.targetId == p.id);
        return ok(null);
    }

    /** type 1 praises a post (targetType 1), type 2 takes it back. */
    private Object praise(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        Post p = req.num("targetType") == 1 ? post(req.num("targetTypeId")) : null;
        if (p == null) {
            return fail("动态不存在");
        }
        int type = req.num("type");
        if (type == 1) {
            if (p.praises.containsKey(user.id)) {
                return fail("已经点过赞了");
            }
            p.praises.put(user.id, now());
        } else if (type == 2) {
            if (p.praises.remove(user.id) == null) {
                return fail("还未点赞");
            }
        } else {
            return fail("类型错误");
        }
        return ok(null);
    }

    /** type 1 follows followUserId, type 2 stops following. */
    private Object follow(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        int other = req.num("followUserId");
        if (other == user.id) {
            return fail("无法关注自己");
        }
        if (server.account.byId(other) == null) {
            return fail("用户不存在");
        }
        Set<Integer> set = follows.computeIfAbsent(user.id, k -> new HashSet<>());
        int type = req.num("type");
        if (type == 1) {
            set.add(other);
        } else if (type == 2) {
            set.remove(other);
        } else {
            return fail("类型错误");
        }
        return ok(null);
    }

    private Comment comment(int id) {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private void who(Map<String, Object> m, int userId) {
        AccountApi.User u = server.account.byId(userId);
        m.put("userId", userId);
        m.put("avatar", u == null ? "" : u.avatar);
        m.put("nickname", u == null ? "" : u.nickname);
    }

    private List<Comment> replies(int parentId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.type == 2 && c.parentId == parentId) {
                list.add(0, c);
            }
        }
        return list;
    }

    /** First-level comments of a target, newest first, each with its latest reply and count. */
    private Object firstComments(StandInServer.Req req) {
        AccountApi.User viewer = req.user();
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.type == 1 && c.targetType == req.num("targetType") && c.targetId == req.num("targetId")) {
                list.add(0, c);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comment c : page(list, req.num("pageNumber"), req.num("pageSize"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("commonId", c.id);
            who(m, c.userId);
            m.put("content", c.content);
            m.put("createTime", c.createTime);
            m.put("isPraise", viewer != null && c.praises.contains(viewer.id) ? 1 : 2);
            m.put("praiseCount", c.praises.size());
            List<Comment> replies = replies(c.id);
            Map<String, Object> second = new LinkedHashMap<>();
            if (replies.isEmpty()) {
                second.put("userId", 0);
            } else {
                who(second, replies.get(0).userId);
                second.put("content", replies.get(0).content);
            }
            second.put("total", replies.size());
            m.put("getSecondCommontByCreateTimeDto", second);
            out.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("getOneDynamicCommon", out);
        return ok(data);
    }

    /** A first-level comment with a page of its replies, newest first. */
    private Object secondComments(StandInServer.Req req) {
        Comment parent = comment(req.num("parentId"));
        if (parent == null || parent.targetType != req.num("targetType")) {
            return fail("评论不存在");
        }
        Map<String, Object> head = new LinkedHashMap<>();
        who(head, parent.userId);
        head.put("commonId", parent.id);
        head.put("createTime", parent.createTime);
        head.put("content", parent.content);
        List<Map<String, Object>> out = new ArrayList<>();
        List<Comment> replies = replies(parent.id);
        for (Comment c : page(replies, req.num("pageNumber"), req.num("pageSize"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("commonId", c.id);
            who(m, c.userId);
            m.put("content", c.content);
            m.put("createTime", c.createTime);
            out.add(m);
        }
        head.put("getSecondDynamicCommonDtos", out);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", replies.size());
        data.put("getSecondDynamicCommonList", head);
        return ok(data);
    }

    private Object addComment(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        String content = req.str("content");
        if (content == null || content.trim().isEmpty()) {
            return fail("评论内容不能为空");
        }
        int targetType = req.num("targetType");
        if (targetType != 1 || post(req.num("targetId")) == null) {
            return fail("动态不存在");
        }
        Comment c = new Comment();
        c.type = req.num("type");
        if (c.type == 2) {
            Comment parent = comment(req.num("parentId"));
            if (parent == null || parent.type != 1 || parent.targetId != req.num("targetId")) {
                return fail("评论不存在");
            }
            c.parentId = parent.id;
            c.replyId = req.num("replyId");
        } else if (c.type != 1) {
            return fail("类型错误");
        }
        c.id = nextCommentId++;
        c.targetType = targetType;
        c.targetId = req.num("targetId");
        c.userId = user.id;
        c.content = content;
        c.createTime = now();
        comments.add(c);
        server.sign.did(user, 11);
        return ok(null);
    }

    /** type 1 praises a comment (targetTypeId), type 2 takes it back. */
    private Object commentPraise(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        Comment c = comment(req.num("targetTypeId"));
        if (c == null) {
            return fail("评论不存在");
        }
        int type = req.num("type");
        if (type == 1) {
            c.praises.add(user.id);
        } else if (type == 2) {
            c.praises.remove(user.id);
        } else {
            return fail("类型错误");
        }
        return ok(null);
    }
}
