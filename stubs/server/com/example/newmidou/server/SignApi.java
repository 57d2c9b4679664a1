// Stand-in server part: sign-in, tasks, invite, withdrawal, system articles, feedback, version check.
package com.example.newmidou.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.example.newmidou.server.StandInServer.fail;
import static com.example.newmidou.server.StandInServer.ok;

public class SignApi {
    /** A task as the seed gives it. */
    static class Task {
        int taskId;
        String icon;
        String title;
        String subtitle;
        int integral;
        int finishCount;
        boolean share;
    }

    /** A person who signed up with someone's invite code. */
    static class Invitee {
        int inviter;
        int userId;
        String createTime;
    }

    /** The newest app release for one device (1 iOS, 2 Android). */
    static class Release {
        int version;
        String content;
        String url;
        int isForce;
    }

    private final StandInServer server;
    private final List<Task> dailyTasks = new ArrayList<>();
    private final List<Task> singleTasks = new ArrayList<>();
    private final Map<Integer, Integer> points = new HashMap<>();
    private final Map<Integer, String> codes = new HashMap<>();
    private final List<Invitee> invitees = new ArrayList<>();
    /** Invite reward cash in cents. */
    private final Map<Integer, Long> inviteCash = new HashMap<>();
    private final Map<Integer, Set<LocalDate>> signDays = new HashMap<>();
    /** "userId/taskId/date" → times done that day. */
    private final Map<String, Integer> done = new HashMap<>();
    private final JsonObject articles;
    private final List<JsonObject> questions = new ArrayList<>();
    private final Map<Integer, Release> releases = new HashMap<>();
    /** What "today" is for sign-ins, the week and the daily tasks. */
    private volatile Clock clock = Clock.systemDefaultZone();
    /** Feedback received: userId, content, title (the contact). */
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();

    SignApi(StandInServer server) {
        this.server = server;
        JsonObject seed = StandInServer.seed("sign");
        for (JsonElement e : seed.getAsJsonArray("dailyTasks")) {
            dailyTasks.add(StandInServer.GSON.fromJson(e, Task.class));
        }
        for (JsonElement e : seed.getAsJsonArray("singleTasks")) {
            singleTasks.add(StandInServer.GSON.fromJson(e, Task.class));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("points").entrySet()) {
            points.put(Integer.parseInt(e.getKey()), e.getValue().getAsInt());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("codes").entrySet()) {
            codes.put(Integer.parseInt(e.getKey()), e.getValue().getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("invitees")) {
            invitees.add(StandInServer.GSON.fromJson(e, Invitee.class));
        }
        articles = seed.getAsJsonObject("articles");
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            questions.add(e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("releases").entrySet()) {
            releases.put(Integer.parseInt(e.getKey()), StandInServer.GSON.fromJson(e.getValue(), Release.class));
        }
        server.route("api/task/getIntegralList.json", this::integralList);
        server.route("api/task/getTaskList.json", this::taskList);
        server.route("api/task/signIn.json", this::signIn);
        server.route("api/task/shareTask.json", this::shareTask);
        server.route("api/user/getInvitationCodeDetails.json", this::invitation);
        server.route("api/user/shareEithdrawal.json", this::withdraw);
        server.route("api/user/getSystemArticle.json", this::systemArticle);
        server.route("api/user/feedback.json", this::feedback);
        server.route("api/user/getQuestionArticleList.json", this::questionList);
        server.route("api/user/getQuestionArticleDetail.json", this::questionDetail);
        server.route("api/common/checkUpdate.json", this::checkUpdate);
    }

    /** A user's task points (experience), which signing in and tasks raise. */
    public int points(AccountApi.User user) {
        return points.getOrDefault(user.id, 0);
    }

    /** Test hook: invite reward cash credited to a user (it starts at none). */
    public void addInviteCash(int userId, double amount) {
        inviteCash.merge(userId, Math.round(amount * 100), Long::sum);
    }

    /** Test hook: the clock that says which day it is. */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    private LocalDate today() {
        return LocalDate.now(clock);
    }

    /** Test hook: a newer release for a device. */
    public void release(int device, int version, String content, String url, int isForce) {
        Release release = new Release();
        release.version = version;
        release.content = content;
        release.url = url;
        release.isForce = isForce;
        releases.put(device, release);
    }

    private String key(AccountApi.User user, int taskId) {
        return user.id + "/" + taskId + "/" + today();
    }

    /** Marks a task done once more today; reaching its count credits its points. */
    private void complete(AccountApi.User user, Task task) {
        if (done.merge(key(user, task.taskId), 1, Integer::sum) == task.finishCount) {
            points.merge(user.id, task.integral, Integer::sum);
        }
    }

    /** The user did a daily task's action (DynamicApi, HomeApi report it): counts up to its target. */
    void did(AccountApi.User user, int taskId) {
        Task task = daily(taskId);
        if (done.getOrDefault(key(user, taskId), 0) < task.finishCount) {
            complete(user, task);
        }
    }

    private Task daily(int taskId) {
        for (Task task : dailyTasks) {
            if (task.taskId == taskId) {
                return task;
            }
        }
        return null;
    }

    private Object integralList(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        Set<LocalDate> days = signDays.getOrDefault(user.id, new HashSet<>());
        LocalDate monday = today().with(DayOfWeek.MONDAY);
        String[] names = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
        Map<String, Object> week = new LinkedHashMap<>();
        for (int i = 0; i < 7; i++) {
            // 1 not signed, 2 signed
            week.put(names[i], days.contains(monday.plusDays(i)) ? 2 : 1);
        }
        return ok(week);
    }

    private Object taskList(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        List<Map<String, Object>> daily = new ArrayList<>();
        for (Task task : dailyTasks) {
            int count = done.getOrDefault(key(user, task.taskId), 0);
            Map<String, Object> row = row(task, count >= task.finishCount);
            row.put("userFinishCount", count);
            row.put("finishCount", task.finishCount);
            daily.add(row);
        }
        List<Map<String, Object>> single = new ArrayList<>();
        for (Task task : singleTasks) {
            // a verified master has done the verification task
            single.add(row(task, task.taskId == 13 && user.authStatus == 2));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dailyTaskList", daily);
        data.put("singleTaskList", single);
        return ok(data);
    }

    private Map<String, Object> row(Task task, boolean finished) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("taskId", task.taskId);
        row.put("icon", task.icon);
        row.put("title", task.title);
        row.put("subtitle", task.subtitle);
        row.put("integral", task.integral);
        // 1 still to do, 2 done
        row.put("finish", finished ? 2 : 1);
        return row;
    }

    private Object signIn(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        if (!signDays.computeIfAbsent(user.id, id -> new HashSet<>()).add(today())) {
            return fail("今日已签到");
        }
        complete(user, daily(1));
        return ok(null);
    }

    private Object shareTask(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        Task task = daily(req.num("taskId"));
        if (task == null || !task.share) {
            return fail("任务不存在");
        }
        if (done.getOrDefault(key(user, task.taskId), 0) >= task.finishCount) {
            return fail("今日已完成该任务");
        }
        complete(user, task);
        return ok(null);
    }

    private Object invitation(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Invitee invitee : invitees) {
            AccountApi.User who = server.account.byId(invitee.userId);
            if (invitee.inviter == user.id && who != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("avatar", who.avatar);
                row.put("nickname", who.nickname);
                row.put("createTime", invitee.createTime);
                list.add(row);
            }
        }
        String code = codes.get(user.id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", code);
        data.put("shareUrl", "https://www.sample-host.example/dist/#/register?code=" + code);
        data.put("count", list.size());
        data.put("amount", inviteCash.getOrDefault(user.id, 0L) / 100.0);
        data.put("invitationCodeList", list);
        return ok(data);
    }

    private Object withdraw(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        String field = req.str("amount");
        long amount = field == null || field.isEmpty() ? 0 : Math.round(Double.parseDouble(field) * 100);
        long cash = inviteCash.getOrDefault(user.id, 0L);
        if (amount <= 0) {
            return fail("暂无可提现金额");
        }
        if (amount > cash) {
            return fail("可提现金额不足");
        }
        inviteCash.put(user.id, cash - amount);
        return ok(null);
    }

    private Object systemArticle(StandInServer.Req req) {
        JsonObject article = articles.getAsJsonObject(String.valueOf(req.num("position")));
        return article == null ? fail("文章不存在") : ok(article);
    }

    private Object feedback(StandInServer.Req req) {
        AccountApi.User user = req.user();
        if (user == null) {
            return fail("请先登录");
        }
        String content = req.str("content");
        if (content == null || content.trim().isEmpty()) {
            return fail("请输入反馈内容");
        }
        Map<String, Object> feedback = new LinkedHashMap<>();
        feedback.put("userId", user.id);
        feedback.put("content", content);
        feedback.put("title", req.str("title"));
        feedbacks.add(feedback);
        return ok(null);
    }

    private Object questionList(StandInServer.Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject question : questions) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", question.get("id").getAsInt());
            row.put("articleName", question.get("articleName").getAsString());
            list.add(row);
        }
        return ok(list);
    }

    private Object questionDetail(StandInServer.Req req) {
        for (JsonObject question : questions) {
            if (question.get("id").getAsString().equals(req.str("id"))) {
                return ok(question);
            }
        }
        return fail("问题不存在");
    }

    private Object checkUpdate(StandInServer.Req req) {
        Release release = releases.get(req.num("device"));
        Map<String, Object> data = new LinkedHashMap<>();
        if (release == null || req.num("version") >= release.version) {
            // 2 up to date
            data.put("isUpdate", 2);
        } else {
            data.put("isUpdate", 1);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("content", release.content);
            info.put("isForce", release.isForce);
            info.put("url", release.url);
            data.put("updateInfo", info);
        }
        return ok(data);
    }
}
