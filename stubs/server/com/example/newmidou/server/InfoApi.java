// Stand-in server part: information tab: admissions list, detail, save, classes, search, comments,
// replies, comment praise; also the file upload that QiniuUtils posts to (the stand-in file store).
package com.example.newmidou.server;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.example.newmidou.server.StandInServer.fail;
import static com.example.newmidou.server.StandInServer.ok;
import static com.example.newmidou.server.StandInServer.page;

public class InfoApi {
    /** An entry: classType 1 商家活动, 2 招贤纳士; type 1 text, 2 pictures, 3 video. */
    public static class Entry {
        public int id;
        public int userId;
        public int type;
        public int admissionsClassId;
        public int classType;
        public String url;
        public String city;
        public String address;
        public double locLng;
        public double locLat;
        public String coverImg;
        public String phone;
        public String title;
        public String content;
        public long createTime;
    }

    /** A comment on an entry: type 1 first level, 2 a reply to replyId under parentId. */
    public static class Comment {
        public int id;
        public int targetId;
        public int userId;
        public String content;
        public int type;
        public int replyId;
        public int parentId;
        public long createTime;
        public final Set<Integer> praises = new HashSet<>();
    }

    private final StandInServer server;
    private final JsonArray classes;
    public final List<Entry> entries = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    /** Uploaded files by key (the url after the host). */
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private int nextId = 1;
    private long clock;

    InfoApi(StandInServer server) {
        this.server = server;
        classes = StandInServer.seed("info").getAsJsonArray("classes");
        server.route("api/admissions/getAdmissionsList.json", this::list);
        server.route("api/admissions/getAdmissionsDetails.json", this::details);
        server.route("api/admissions/saveAdmissions.json", this::save);
        server.route("api/admissions/admissionsClassList.json", req -> ok(Map.of("admissionsClassList", classes)));
        server.route("api/admissions/getOneDynamicCommon.json", this::firstComments);
        server.route("api/admissions/getSecondDynamicCommon.json", this::secondComments);
        server.route("api/admissions/addCommentInfo.json", this::addComment);
        server.route("api/admissions/setPraise.json", this::praise);
        server.route("api/common/upload.json", this::upload);
    }

    private long now() {
        // strictly increasing, so "newest first" is well defined within one millisecond
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    /** An uploaded file's bytes, or null. */
    byte[] upload(String key) {
        return uploads.get(key);
    }

    /** Adds an entry as its author would publish it (for tests that need several entries). */
    public Entry add(int userId, int classType, String city, String title) {
        Entry e = new Entry();
        e.id = nextId++;
        e.userId = userId;
        e.type = 1;
        e.classType = classType;
        e.city = city;
        e.address = city;
        e.title = title;
        e.content = "<p>" + title + "</p>";
        e.coverImg = "http://img.sample-host.example/cover/" + e.id + ".jpg";
        e.phone = "13800000000";
        e.createTime = now();
        entries.add(e);
        return e;
    }

    private Entry entry(int id) {
        for (Entry e : entries) {
            if (e.id == id) {
                return e;
            }
        }
        return null;
    }

    private Comment comment(int id) {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Newest first; city, classType and title narrow the list when given. */
    private Object list(StandInServer.Req req) {
        String city = req.str("city");
        String title = req.str("title");
        int classType = req.num("classType");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry e = entries.get(i);
            if ((blank(city) || (e.city != null && e.city.contains(city)))
                    && (classType == 0 || e.classType == classType)
                    && (blank(title) || e.title.contains(title))) {
                AccountApi.User u = server.account.byId(e.userId);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", e.id);
                row.put("userId", String.valueOf(e.userId));
                row.put("avatar", u.avatar);
                row.put("nickname", u.nickname);
                row.put("title", e.title);
                row.put("createTime", e.createTime);
                row.put("address", e.address);
                row.put("coverImg", e.coverImg);
                row.put("url", e.url);
                out.add(row);
            }
        }
        return ok(page(out, req.num("pageNumber"), req.num("pageSize")));
    }

    private String className(Entry e) {
        for (int i = 0; i < classes.size(); i++) {
            com.google.gson.JsonObject c = classes.get(i).getAsJsonObject();
            if (c.get("id").getAsInt() == e.admissionsClassId) {
                return c.get("classifyName").getAsString();
            }
            for (com.google.gson.JsonElement child : c.getAsJsonArray("getAdmissionsClassDto")) {
                if (child.getAsJsonObject().get("id").getAsInt() == e.admissionsClassId) {
                    return child.getAsJsonObject().get("classifyName").getAsString();
                }
            }
        }
        return e.classType == 1 ? "商家活动" : "招贤纳士";
    }

    private Object details(StandInServer.Req req) {
        Entry e = entry(req.num("id"));
        if (e == null) {
            return fail("资讯不存在");
        }
        AccountApi.User u = server.account.byId(e.userId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", e.title);
        data.put("coverImg", e.coverImg);
        data.put("url", e.url);
        data.put("shareUrl", "https://www.sample-host.example/admissions/share?id=" + e.id);
        data.put("phone", e.phone);
        data.put("userId", String.valueOf(e.userId));
        data.put("avatar", u.avatar);
        data.put("nickname", u.nickname);
        data.put("address", e.address);
        data.put("content", e.content);
        data.put("className", className(e));
        data.put("city", e.city);
        data.put("classType", e.classType);
        return ok(data);
    }

    /** New entry without id; with id, changes the caller's own entry. */
    private Object save(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        if (user.authStatus != 2) {
            return fail("您还未进行资质认证");
        }
        if (blank(req.str("title")) || blank(req.str("city")) || blank(req.str("phone"))) {
            return fail("请填写完整信息");
        }
        if (blank(req.str("coverImg")) && blank(req.str("url"))) {
            return fail("请上传展示图或一段视频");
        }
        Entry e;
        if (req.str("id") == null) {
            e = new Entry();
            e.id = nextId++;
            e.userId = user.id;
            e.createTime = now();
            entries.add(e);
        } else {
            e = entry(req.num("id"));
            if (e == null || e.userId != user.id) {
                return fail("资讯不存在");
            }
        }
        e.type = req.num("type");
        e.admissionsClassId = req.num("admissionsClassId");
        e.classType = req.num("classType");
        e.url = req.str("url");
        e.city = req.str("city");
        e.address = req.str("address");
        e.locLng = req.str("locLng") == null ? 0 : Double.parseDouble(req.str("locLng"));
        e.locLat = req.str("locLat") == null ? 0 : Double.parseDouble(req.str("locLat"));
        e.coverImg = req.str("coverImg");
        e.phone = req.str("phone");
        e.title = req.str("title");
        e.content = req.str("content");
        return ok(null);
    }

    private List<Comment> replies(int parentId) {
        List<Comment> out = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (comments.get(i).type == 2 && comments.get(i).parentId == parentId) {
                out.add(comments.get(i));
            }
        }
        return out;
    }

    /** First-level comments of an entry, newest first, each with its newest reply and reply count. */
    private Object firstComments(StandInServer.Req req) {
        AccountApi.User me = req.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment c = comments.get(i);
            if (c.type != 1 || c.targetId != req.num("targetId")) {
                continue;
            }
            AccountApi.User u = server.account.byId(c.userId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("commonId", c.id);
            row.put("userId", c.userId);
            row.put("avatar", u.avatar);
            row.put("nickname", u.nickname);
            row.put("content", c.content);
            row.put("createTime", c.createTime);
            row.put("isPraise", me != null && c.praises.contains(me.id) ? 1 : 2);
            row.put("praiseCount", c.praises.size());
            List<Comment> replies = replies(c.id);
            Map<String, Object> last = new LinkedHashMap<>();
            last.put("userId", replies.isEmpty() ? 0 : replies.get(0).userId);
            last.put("nickname", replies.isEmpty() ? "" : server.account.byId(replies.get(0).userId).nickname);
            last.put("content", replies.isEmpty() ? "" : replies.get(0).content);
            last.put("total", replies.size());
            row.put("getSecondCommontByCreateTimeDto", last);
            out.add(row);
        }
        return ok(Map.of("getOneDynamicCommon", page(out, req.num("pageNumber"), req.num("pageSize"))));
    }

    /** One comment with a page of its replies, newest first. */
    private Object secondComments(StandInServer.Req req) {
        Comment parent = comment(req.num("parentId"));
        if (parent == null || parent.type != 1) {
            return fail("评论不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Comment> replies = replies(parent.id);
        for (Comment r : replies) {
            AccountApi.User u = server.account.byId(r.userId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", r.userId);
            row.put("avatar", u.avatar);
            row.put("nickname", u.nickname);
            row.put("content", r.content);
            row.put("createTime", r.createTime);
            rows.add(row);
        }
        AccountApi.User author = server.account.byId(parent.userId);
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("userId", parent.userId);
        head.put("avatar", author.avatar);
        head.put("nickname", author.nickname);
        head.put("createTime", parent.createTime);
        head.put("content", parent.content);
        head.put("getSecondDynamicCommonDtos", page(rows, req.num("pageNumber"), req.num("pageSize")));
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
        if (entry(req.num("targetId")) == null) {
            return fail("资讯不存在");
        }
        if (blank(req.str("content"))) {
            return fail("请输入评论内容");
        }
        Comment c = new Comment();
        c.type = req.num("type") == 2 ? 2 : 1;
        if (c.type == 2) {
            Comment parent = comment(req.num("parentId"));
            if (parent == null || parent.type != 1 || parent.targetId != req.num("targetId")) {
                return fail("评论不存在");
            }
            c.parentId = parent.id;
            c.replyId = req.num("replyId");
        }
        c.id = nextId++;
        c.targetId = req.num("targetId");
        c.userId = user.id;
        c.content = req.str("content");
        c.createTime = now();
        comments.add(c);
        return ok(null);
    }

    /** type 1 praises a comment, 2 takes the praise back. */
    private Object praise(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        Comment c = comment(req.num("targetTypeId"));
        if (c == null) {
            return fail("评论不存在");
        }
        if (req.num("type") == 1) {
            c.praises.add(user.id);
        } else {
            c.praises.remove(user.id);
        }
        return ok(null);
    }

    /** Stores a base64 file; the key ends with the file's extension and the given suffix. */
    private Object upload(StandInServer.Req req) {
        String file = req.str("file");
        if (blank(file)) {
            return fail("文件为空");
        }
        String name = req.str("name") == null ? "" : req.str("name");
        String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
        String key = "upload/" + (uploads.size() + 1) + ext + (req.str("suffix") == null ? "" : req.str("suffix"));
        uploads.put(key, Base64.getDecoder().decode(file));
        return ok(Map.of("key", key));
    }
}
