// Stand-in server part: mine tab: personal center, visitors, user info and editing, a user's posts
// (read from DynamicApi), follow / fans / visitor lists (DynamicApi's follows), collections, browsing
// history (skills as HomeApi's detail records them), skills (HomeApi's masters once audited, and the
// ones waiting for audit), masters and apprentices (OrderApi's orders), tutorials, article details (a
// viewed one goes into the viewer's tutorial history), collecting articles, real-name check. Articles,
// collections, profile extras, the video and tutorial history and the articles' order notices, which
// the app can't create, come from seed/mine.json.
package com.example.newmidou.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.example.newmidou.server.StandInServer.fail;
import static com.example.newmidou.server.StandInServer.ok;
import static com.example.newmidou.server.StandInServer.page;

public class MineApi {
    /** A tutorial article (TutoriaRecord.DataDTO's shape). */
    static class Article {
        int id;
        int userId;
        String title;
        String video;
        String coverImg;
        String content;
    }

    private final StandInServer server;
    private final Map<Integer, Integer> sex = new HashMap<>();
    private final Map<Integer, String> intro = new HashMap<>();
    private final List<Article> articles = new ArrayList<>();
    private final Map<Integer, List<Integer>> collections = new HashMap<>();
    /** user -> notices of articles (OrderApi lists them as order notices of type 5). */
    private final JsonObject notices;
    /** owner -> who opened their profile, latest last. */
    private final Map<Integer, Set<Integer>> visitors = new HashMap<>();
    /** viewer -> "kind" -> items seen, latest last (kinds: master, video, article). */
    private final Map<Integer, Map<String, LinkedHashMap<Integer, Map<String, Object>>>> history = new HashMap<>();
    /** Skills submitted or changed through auditMaster, waiting for an audit (none is audited here). */
    private final List<HomeApi.Master> audits = new ArrayList<>();

    MineApi(StandInServer server) {
        this.server = server;
        JsonObject seed = StandInServer.seed("mine");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("profiles").entrySet()) {
            sex.put(Integer.parseInt(e.getKey()), e.getValue().getAsJsonObject().get("sex").getAsInt());
            intro.put(Integer.parseInt(e.getKey()), e.getValue().getAsJsonObject().get("intro").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            articles.add(StandInServer.GSON.fromJson(e, Article.class));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("collections").entrySet()) {
            List<Integer> ids = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsInt()));
            collections.put(Integer.parseInt(e.getKey()), ids);
        }
        notices = seed.getAsJsonObject("notices");
        // videos watched (the app records none) and tutorials read before the app ran come from the seed
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("history").entrySet()) {
            int viewerId = Integer.parseInt(e.getKey());
            JsonObject seen = e.getValue().getAsJsonObject();
            for (JsonElement video : seen.getAsJsonArray("video")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", video.getAsJsonObject().get("id").getAsInt());
                item.put("title", video.getAsJsonObject().get("title").getAsString());
                seen(viewerId, "video", (Integer) item.get("id"), item);
            }
            for (JsonElement id : seen.getAsJsonArray("article")) {
                Article a = article(id.getAsInt());
                seen(viewerId, "article", a.id, articleRow(a));
            }
        }
        server.route("api/user/getPersonalCenterInfo.json", this::personalCenter);
        server.route("api/home/getVisitorCount.json", this::visitorCount);
        server.route("api/user/getPersonalPageInfo.json", this::personalPage);
        server.route("api/info/getUserDynamicList.json", this::userDynamics);
        server.route("api/home/getFollowFansVisit.json", this::followFansVisit);
        server.route("api/home/editPerson.json", this::editPerson);
        server.route("api/user/saveAuth.json", this::saveAuth);
        server.route("api/home/getUserAuthList.json", this::userAuthList);
        server.route("api/user/auditMaster.json", this::auditMaster);
        server.route("api/user/cancelMasterAuth.json", this::cancelMasterAuth);
        server.route("api/user/getMyCollectInfoList.json", this::collections);
        server.route("api/user/getMyTutorialsList.json", this::tutorials);
        server.route("api/info/getArticleInfoDetails.json", this::articleDetails);
        server.route("api/info/collectArticle.json", this::collect);
        server.route("api/home/getMyMasterList.json", req -> relations(req, true));
        server.route("api/home/getMyApprenticeList.json", req -> relations(req, false));
        server.route("api/admissions/getPersonalAdmissionsList.json", this::admissions);
        server.route("api/admissions/deleteAdmissions.json", this::deleteAdmission);
        server.route("api/user/masterRecord.json", req -> history(req, "master"));
        server.route("api/user/videoRecord.json", req -> history(req, "video"));
        server.route("api/user/articleRecord.json", req -> history(req, "article"));
    }

    /** The users userId follows (DynamicApi keeps the follow relation). */
    private Set<Integer> follows(int userId) {
        return server.dynamic.follows.getOrDefault(userId, new LinkedHashSet<>());
    }

    /** The users who follow userId. */
    private List<Integer> fans(int userId) {
        List<Integer> fans = new ArrayList<>();
        for (AccountApi.User u : server.account.users) {
            if (follows(u.id).contains(userId)) {
                fans.add(u.id);
            }
        }
        return fans;
    }

    /** A viewer opened a master's skill (the history's 技能 tab); HomeApi's detail calls it. */
    void visitMaster(int viewerId, HomeApi.Master m) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", m.id);
        item.put("userId", m.userId);
        item.put("title", m.title);
        seen(viewerId, "master", m.id, item);
    }

    private void seen(int viewerId, String kind, int id, Map<String, Object> item) {
        LinkedHashMap<Integer, Map<String, Object>> items = history.computeIfAbsent(viewerId, k -> new HashMap<>())
                .computeIfAbsent(kind, k -> new LinkedHashMap<>());
        items.remove(id);
        items.put(id, item);
    }

    private Article article(int id) {
        for (Article a : articles) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    private Map<String, Object> articleRow(Article a) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", a.id);
        row.put("title", a.title);
        row.put("video", a.video);
        row.put("isPraise", 2);
        row.put("praiseCount", 0);
        return row;
    }

    /** The article notices of a user (NotificationDto's row shape, targetType 5), newest first. */
    List<Map<String, Object>> articleNotices(AccountApi.User user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (!notices.has(String.valueOf(user.id))) {
            return rows;
        }
        for (JsonElement e : notices.getAsJsonArray(String.valueOf(user.id))) {
            JsonObject n = e.getAsJsonObject();
            Article a = article(n.get("articleId").getAsInt());
            Map<String, Object> row = userRow(a.userId);
            row.put("targetType", 5);
            row.put("targetId", a.id);
            row.put("content", n.get("content").getAsString());
            row.put("pic", a.coverImg);
            row.put("createTime", n.get("createTime").getAsString());
            rows.add(0, row);
        }
        return rows;
    }

    private Map<String, Object> userRow(int id) {
        AccountApi.User u = server.account.byId(id);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", id);
        row.put("nickname", u == null ? "" : u.nickname);
        row.put("avatar", u == null ? "" : u.avatar);
        return row;
    }

    private Object personalCenter(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        // experience is the user's task points, counted towards the next level at (level + 1) * 500
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("avatar", user.avatar);
        data.put("nickname", user.nickname);
        data.put("authStatus", user.authStatus);
        data.put("isAudit", audits.stream().anyMatch(m -> m.userId == user.id) ? 3 : user.isAudit);
        data.put("fansCount", fans(user.id).size());
        data.put("followCount", follows(user.id).size());
        data.put("collectCount", collections.getOrDefault(user.id, new ArrayList<>()).size());
        data.put("vipLevel", user.vipLevel);
        data.put("currentExperience", server.sign.points(user));
        data.put("nextLevelExperience", (user.vipLevel + 1) * 500);
        return ok(data);
    }

    private Object visitorCount(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", visitors.getOrDefault(user.id, new LinkedHashSet<>()).size());
        return ok(data);
    }

    private Object personalPage(StandInServer.Req req) {
        AccountApi.User user = server.account.byId(req.num("userId"));
        if (user == null) {
            return fail("用户不存在");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("avatar", user.avatar);
        info.put("nickname", user.nickname);
        info.put("sex", sex.getOrDefault(user.id, 0));
        info.put("fansCount", fans(user.id).size());
        info.put("followCount", follows(user.id).size());
        info.put("intro", intro.getOrDefault(user.id, ""));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", info);
        return ok(data);
    }

    /** A user's posts, newest first; a logged-in viewer of someone else's posts counts as a visitor. */
    private Object userDynamics(StandInServer.Req req) {
        int userId = req.num("userId");
        if (server.account.byId(userId) == null) {
            return fail("用户不存在");
        }
        AccountApi.User viewer = req.user();
        if (viewer != null && viewer.id != userId) {
            Set<Integer> set = visitors.computeIfAbsent(userId, k -> new LinkedHashSet<>());
            set.remove(viewer.id);
            set.add(viewer.id);
        }
        List<DynamicApi.Post> list = new ArrayList<>();
        for (DynamicApi.Post p : server.dynamic.posts) {
            if (p.userId == userId) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparingLong((DynamicApi.Post p) -> p.createTime).reversed());
        List<Map<String, Object>> cards = new ArrayList<>();
        for (DynamicApi.Post p : page(list, req.num("pageNumber"), req.num("pageSize"))) {
            cards.add(server.dynamic.card(p, viewer));
        }
        return ok(cards);
    }

    /** type 1: whom I follow, 2: my fans, 3: my visitors (latest first). */
    private Object followFansVisit(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        List<Integer> ids;
        int type = req.num("type");
        if (type == 1) {
            ids = new ArrayList<>(follows(user.id));
        } else if (type == 2) {
            ids = fans(user.id);
        } else if (type == 3) {
            ids = new ArrayList<>(visitors.getOrDefault(user.id, new LinkedHashSet<>()));
            java.util.Collections.reverse(ids);
        } else {
            return fail("类型错误");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int id : page(ids, req.num("pageNumber"), req.num("pageSize"))) {
            rows.add(userRow(id));
        }
        return ok(rows);
    }

    /** Changes the fields sent: nickname, intro, sex, avatar. */
    private Object editPerson(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        String nickname = req.str("nickname");
        if (nickname != null) {
            if (nickname.trim().isEmpty()) {
                return fail("昵称不能为空");
            }
            user.nickname = nickname.trim();
        }
        if (req.str("intro") != null) {
            intro.put(user.id, req.str("intro"));
        }
        if (req.str("sex") != null) {
            sex.put(user.id, req.num("sex"));
        }
        if (req.str("avatar") != null) {
            user.avatar = req.str("avatar");
        }
        return ok(null);
    }

    /** 实名认证: puts the user's check under review (authStatus 3). */
    private Object saveAuth(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        if (user.authStatus == 2) {
            return fail("您已认证");
        }
        if (user.authStatus == 3) {
            return fail("实名认证审核中,请耐心等待");
        }
        String realName = req.str("realName");
        String idCard = req.str("idCard");
        if (realName == null || realName.trim().isEmpty()) {
            return fail("请填写真实姓名");
        }
        if (idCard == null || !idCard.trim().matches("\\d{17}[\\dXx]")) {
            return fail("请填写正确的身份证号");
        }
        user.authStatus = 3;
        return ok(null);
    }

    /** A user's skills: their masters in HomeApi (isAudit 2) and, for the user alone, those under audit (3). */
    private Object userAuthList(StandInServer.Req req) {
        int userId = req.num("userId");
        List<JsonObject> list = new ArrayList<>();
        for (HomeApi.Master m : server.home.masters) {
            if (m.userId == userId) {
                list.add(skillRow(m, 2));
            }
        }
        AccountApi.User viewer = req.user();
        for (HomeApi.Master m : audits) {
            if (m.userId == userId && viewer != null && viewer.id == userId) {
                list.add(skillRow(m, 3));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("masterAuthList", list);
        return ok(data);
    }

    private JsonObject skillRow(HomeApi.Master m, int isAudit) {
        JsonObject row = server.home.json(m);
        row.addProperty("isAudit", isAudit);
        return row;
    }

    /** The user's own skill, audited or not, or null. */
    private HomeApi.Master ownSkill(AccountApi.User user, int id) {
        for (HomeApi.Master m : server.home.masters) {
            if (m.id == id && m.userId == user.id) {
                return m;
            }
        }
        for (HomeApi.Master m : audits) {
            if (m.id == id && m.userId == user.id) {
                return m;
            }
        }
        return null;
    }

    /** A new skill (no id) or a change to one of the user's skills (id): either waits for audit. */
    private Object auditMaster(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        if (user.authStatus != 2) {
            return fail("请先进行身份认证");
        }
        HomeApi.Master m = req.num("id") == 0 ? new HomeApi.Master() : ownSkill(user, req.num("id"));
        if (m == null) {
            return fail("技能不存在");
        }
        String title = req.str("title");
        String price = req.str("timesPrice");
        String description = req.str("detailDescription");
        int serviceType = req.num("serviceType");
        int chargeStatus = req.num("chargeStatus");
        if (server.home.classifyOf(req.num("gameClassifyId")) == null) {
            return fail("请选择分类");
        }
        if (title == null || title.trim().isEmpty()) {
            return fail("请输入技能标题");
        }
        if (serviceType < 1 || serviceType > 3) {
            return fail("请选择服务方式");
        }
        if (chargeStatus != 1 && chargeStatus != 2) {
            return fail("请选择是否收费");
        }
        if (chargeStatus == 2 && (price == null || !price.trim().matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(price) <= 0)) {
            return fail("请输入正确的价格");
        }
        if (description == null || description.trim().isEmpty()) {
            return fail("请输入技能描述");
        }
        if (req.str("topImage") == null || req.str("topImage").isEmpty()) {
            return fail("请上传封面图");
        }
        if (m.id == 0) {
            m.id = java.util.stream.Stream.concat(server.home.masters.stream(), audits.stream())
                    .mapToInt(x -> x.id).max().orElse(0) + 1;
            m.userId = user.id;
            audits.add(m);
        } else if (server.home.masters.remove(m)) {
            audits.add(m);
        }
        m.gameClassifyId = req.num("gameClassifyId");
        m.title = title.trim();
        m.serviceType = serviceType;
        m.chargeStatus = chargeStatus;
        m.timesPrice = chargeStatus == 1 ? "0" : price.trim();
        m.detailDescription = description;
        m.topImage = req.str("topImage");
        m.detailPics = req.str("detailPics");
        m.video = req.str("video");
        return ok(null);
    }

    /** Withdraws one of the user's skills, audited or not. */
    private Object cancelMasterAuth(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        HomeApi.Master m = ownSkill(user, req.num("authId"));
        if (m == null) {
            return fail("技能不存在");
        }
        server.home.masters.remove(m);
        audits.remove(m);
        return ok(null);
    }

    private Object collections(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int id : page(collections.getOrDefault(user.id, new ArrayList<>()), req.num("pageNumber"), req.num("pageSize"))) {
            Article a = article(id);
            if (a != null) {
                rows.add(articleRow(a));
            }
        }
        return ok(rows);
    }

    private Object tutorials(StandInServer.Req req) {
        int userId = req.num("userId");
        if (server.account.byId(userId) == null) {
            return fail("用户不存在");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Article a : articles) {
            if (a.userId == userId) {
                rows.add(articleRow(a));
            }
        }
        return ok(rows);
    }

    /** An article; a logged-in viewer's tutorial history records it. */
    private Object articleDetails(StandInServer.Req req) {
        Article a = article(req.num("articleId"));
        if (a == null) {
            return fail("文章不存在");
        }
        AccountApi.User user = req.user();
        if (user != null) {
            seen(user.id, "article", a.id, articleRow(a));
        }
        AccountApi.User author = server.account.byId(a.userId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", a.title);
        data.put("nickname", author == null ? "" : author.nickname);
        data.put("coverImg", a.coverImg);
        data.put("content", a.content);
        data.put("video", a.video);
        data.put("isCollect", user != null && collections.getOrDefault(user.id, new ArrayList<>()).contains(a.id) ? 1 : 2);
        return ok(data);
    }

    /** status 1 collects the article, 2 uncollects it. */
    private Object collect(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        Article a = article(req.num("articleId"));
        if (a == null) {
            return fail("文章不存在");
        }
        int status = req.num("status");
        if (status != 1 && status != 2) {
            return fail("参数错误");
        }
        List<Integer> ids = collections.computeIfAbsent(user.id, k -> new ArrayList<>());
        ids.remove(Integer.valueOf(a.id));
        if (status == 1) {
            ids.add(a.id);
        }
        return ok(null);
    }

    /** My masters (sellers of my paid orders) or my apprentices (buyers of my skills). */
    private Object relations(StandInServer.Req req, boolean masters) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        Set<Integer> ids = new LinkedHashSet<>();
        for (OrderApi.Order o : server.order.orders) {
            if (o.status != 1 && (masters ? o.userId : o.beUserId) == user.id) {
                ids.add(masters ? o.beUserId : o.userId);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int id : page(new ArrayList<>(ids), req.num("pageNumber"), req.num("pageSize"))) {
            rows.add(userRow(id));
        }
        return ok(rows);
    }

    /** Browsing history of one kind, latest first. */
    private Object history(StandInServer.Req req, String kind) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        List<Map<String, Object>> items = new ArrayList<>(history.getOrDefault(user.id, new HashMap<>())
                .getOrDefault(kind, new LinkedHashMap<>()).values());
        java.util.Collections.reverse(items);
        return ok(page(items, req.num("pageNumber"), req.num("pageSize")));
    }

    /** A user's information entries (InfoApi keeps them), newest first. */
    private Object admissions(StandInServer.Req req) {
        int userId = req.num("userId");
        AccountApi.User u = server.account.byId(userId);
        if (u == null) {
            return fail("用户不存在");
        }
        List<InfoApi.Entry> list = new ArrayList<>();
        for (InfoApi.Entry e : server.info.entries) {
            if (e.userId == userId) {
                list.add(0, e);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (InfoApi.Entry e : page(list, req.num("pageNumber"), req.num("pageSize"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", e.id);
            row.put("userId", String.valueOf(e.userId));
            row.put("avatar", u.avatar);
            row.put("nickname", u.nickname);
            row.put("title", e.title);
            row.put("createTime", e.createTime);
            row.put("address", e.address);
            row.put("coverImg", e.coverImg);
            row.put("url", e.url == null ? "" : e.url);
            rows.add(row);
        }
        return ok(rows);
    }

    private Object deleteAdmission(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        int id = req.num("admissionsId");
        for (InfoApi.Entry e : server.info.entries) {
            if (e.id == id) {
                if (e.userId != user.id) {
                    return fail("只能删除自己的资讯");
                }
                server.info.entries.remove(e);
                server.info.comments.removeIf(c -> c.targetId == id);
                return ok(null);
            }
        }
        return fail("资讯不存在");
    }
}
