// Stand-in server part: home tab: ads, classify lists, home information, master detail, rooms, replays, search.
package com.example.newmidou.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.example.newmidou.server.StandInServer.GSON;
import static com.example.newmidou.server.StandInServer.fail;
import static com.example.newmidou.server.StandInServer.ok;
import static com.example.newmidou.server.StandInServer.page;

public class HomeApi {
    /** A master's skill (master auth): what the home list, search, lists and detail show. */
    public static class Master {
        public int id;
        public int userId;
        public int gameClassifyId;
        public String title;
        public String topImage;
        public String detailDescription;
        /** Price as text, as the app sends it. */
        public String timesPrice;
        /** 1 free, 2 paid. */
        public int chargeStatus;
        /** How many had learnt it before the server started; paid orders add to it. */
        public int studyNum;
        /** 1 online, 2 offline, 3 both. */
        public int serviceType;
        public String detailPics;
        public String video;
    }

    public static class Classify {
        public int id;
        public String classifyName;
        public String classifyImage;
        public int isHot;
    }

    public static class Room {
        public int id;
        public int userId;
        public int classifyId;
        public String chatRoomId;
        public String title;
        public String pullUrl;
        /** Users the anchor blocked. */
        public List<Integer> black = new ArrayList<>();
    }

    /** A recorded live show. chargeStatus: 1 free, 2 paid. */
    public static class Replay {
        public int id;
        public int userId;
        public int gameClassifyId;
        public String title;
        public String videoUrl;
        public int chargeStatus;
    }

    public static class Entry {
        public int id;
        public int type;
        public String title;
    }

    public static class Ad {
        public int position;
        public int adType;
        public String adName;
        public String adImage;
        public String url;
        public String content;
    }

    private final StandInServer server;
    public final List<Master> masters = new ArrayList<>();
    private final List<Classify> classify = new ArrayList<>();
    public final List<Room> rooms = new ArrayList<>();
    public final List<Replay> replays = new ArrayList<>();
    private final List<Entry> entries = new ArrayList<>();
    private final List<Ad> ads = new ArrayList<>();

    HomeApi(StandInServer server) {
        this.server = server;
        JsonObject seed = StandInServer.seed("home");
        for (JsonElement e : seed.getAsJsonArray("masters")) {
            masters.add(GSON.fromJson(e, Master.class));
        }
        for (JsonElement e : seed.getAsJsonArray("classify")) {
            classify.add(GSON.fromJson(e, Classify.class));
        }
        for (JsonElement e : seed.getAsJsonArray("rooms")) {
            rooms.add(GSON.fromJson(e, Room.class));
        }
        for (JsonElement e : seed.getAsJsonArray("replays")) {
            replays.add(GSON.fromJson(e, Replay.class));
        }
        for (JsonElement e : seed.getAsJsonArray("entries")) {
            entries.add(GSON.fromJson(e, Entry.class));
        }
        for (JsonElement e : seed.getAsJsonArray("ads")) {
            ads.add(GSON.fromJson(e, Ad.class));
        }
        server.route("api/home/getAd.json", this::getAd);
        server.route("api/home/getClassifyTowHotList.json", this::hotClassify);
        server.route("api/home/getHomeInformation.json", this::homeInformation);
        server.route("api/home/getMasterList.json", this::masterList);
        server.route("api/home/getMasterDetail.json", this::masterDetail);
        server.route("api/home/search.json", this::search);
        server.route("api/home/getPopularEntriesList.json", this::popularEntries);
        server.route("api/home/chatRoomList.json", this::chatRoomList);
        server.route("api/home/getRoomUserList.json", this::roomUserList);
        server.route("api/home/getRoomPlaybackList.json", this::roomPlaybackList);
    }

    public Master master(int id) {
        for (Master m : masters) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    Classify classifyOf(int id) {
        for (Classify c : classify) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** A master as the app's beans read it: its fields plus the master's name and avatar and the category name. */
    public JsonObject json(Master m) {
        JsonObject o = GSON.toJsonTree(m).getAsJsonObject();
        o.addProperty("studyNum", studyNum(m));
        AccountApi.User user = server.account.byId(m.userId);
        o.addProperty("nickname", user == null ? "" : user.nickname);
        o.addProperty("avatar", user == null ? "" : user.avatar);
        Classify c = classifyOf(m.gameClassifyId);
        o.addProperty("classifyName", c == null ? "" : c.classifyName);
        return o;
    }

    private List<JsonObject> json(List<Master> list) {
        List<JsonObject> out = new ArrayList<>();
        for (Master m : list) {
            out.add(json(m));
        }
        return out;
    }

    /** The seeded learners plus the buyers of its paid orders. */
    private int studyNum(Master m) {
        int n = m.studyNum;
        for (OrderApi.Order order : server.order.orders) {
            if (order.authId == m.id && order.status != 1) {
                n++;
            }
        }
        return n;
    }

    private static double price(Master m) {
        try {
            return m.chargeStatus == 1 ? 0 : Double.parseDouble(m.timesPrice);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private Object getAd(StandInServer.Req req) {
        List<Ad> list = new ArrayList<>();
        for (Ad ad : ads) {
            if (ad.position == req.num("position")) {
                list.add(ad);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("adList", list);
        return ok(data);
    }

    private Object hotClassify(StandInServer.Req req) {
        List<Classify> list = new ArrayList<>();
        for (Classify c : classify) {
            if (c.isHot == 1) {
                list.add(c);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gameClassList", list);
        return ok(data);
    }

    /** type 0 newest first, 1 highest price, 2 lowest price, 3 most learners. */
    private Object homeInformation(StandInServer.Req req) {
        int type = req.num("type");
        if (type < 0 || type > 3) {
            return fail("排序类型错误");
        }
        List<Master> list = new ArrayList<>(masters);
        Comparator<Master> newest = Comparator.comparingInt((Master m) -> m.id).reversed();
        if (type == 1) {
            list.sort(Comparator.comparingDouble(HomeApi::price).reversed().thenComparing(newest));
        } else if (type == 2) {
            list.sort(Comparator.comparingDouble(HomeApi::price).thenComparing(newest));
        } else if (type == 3) {
            list.sort(Comparator.comparingInt(this::studyNum).reversed().thenComparing(newest));
        } else {
            list.sort(newest);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("masterAuth", json(page(list, req.num("pageNumber"), req.num("pageSize"))));
        return ok(data);
    }

    /** classifyId 0 = every category; chargeStatus 0 = free and paid. */
    private Object masterList(StandInServer.Req req) {
        int classifyId = req.num("classifyId");
        int chargeStatus = req.num("chargeStatus");
        List<Master> list = new ArrayList<>();
        for (Master m : masters) {
            if ((classifyId == 0 || m.gameClassifyId == classifyId)
                    && (chargeStatus == 0 || m.chargeStatus == chargeStatus)) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparingInt((Master m) -> m.id).reversed());
        return ok(json(page(list, req.num("pageNumber"), req.num("pageSize"))));
    }

    /** A master's detail; a logged-in viewer's visit goes into their browsing history. */
    private Object masterDetail(StandInServer.Req req) {
        Master m = master(req.num("authId"));
        if (m == null) {
            return fail("该技能不存在");
        }
        if (req.user() != null) {
            server.mine.visitMaster(req.user().id, m);
            server.sign.did(req.user(), 7);
        }
        return ok(json(m));
    }

    /** Masters whose title, name or category holds the content (no content: all). */
    private Object search(StandInServer.Req req) {
        String content = req.str("content") == null ? "" : req.str("content").trim();
        List<Master> list = new ArrayList<>();
        for (Master m : masters) {
            JsonObject o = json(m);
            if (m.title.contains(content) || o.get("nickname").getAsString().contains(content)
                    || o.get("classifyName").getAsString().contains(content)) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparingInt((Master m) -> m.id).reversed());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("masterAuth", json(page(list, req.num("pageNumber"), req.num("pageSize"))));
        return ok(data);
    }

    private Object popularEntries(StandInServer.Req req) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : entries) {
            if (e.type == req.num("type")) {
                list.add(e);
            }
        }
        return ok(list);
    }

    /** classifyId 0 = every category. */
    private Object chatRoomList(StandInServer.Req req) {
        int classifyId = req.num("classifyId");
        List<Room> list = new ArrayList<>();
        for (Room r : rooms) {
            if (classifyId == 0 || r.classifyId == classifyId) {
                list.add(r);
            }
        }
        return ok(page(list, req.num("pageNumber"), req.num("pageSize")));
    }

    /** Newest first; a missing or 0 gameClassifyId, userId or chargeStatus does not filter. */
    private Object roomPlaybackList(StandInServer.Req req) {
        int classifyId = req.num("gameClassifyId");
        int userId = req.num("userId");
        int chargeStatus = req.num("chargeStatus");
        List<Replay> list = new ArrayList<>();
        for (Replay r : replays) {
            if ((classifyId == 0 || r.gameClassifyId == classifyId) && (userId == 0 || r.userId == userId)
                    && (chargeStatus == 0 || r.chargeStatus == chargeStatus)) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingInt((Replay r) -> r.id).reversed());
        return ok(page(list, req.num("pageNumber"), req.num("pageSize")));
    }

    private Object roomUserList(StandInServer.Req req) {
        Room room = null;
        for (Room r : rooms) {
            if (r.id == req.num("roomId")) {
                room = r;
            }
        }
        if (room == null) {
            return fail("直播间不存在");
        }
        AccountApi.User user = req.user();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pullLlack", user != null && room.black.contains(user.id));
        if (user != null && !room.black.contains(user.id)) {
            server.sign.did(user, 4);
        }
        return ok(data);
    }
}
