// Stand-in for the app's HTTP server, which can't be had: a small working replacement on
// 127.0.0.1 and a free port, serving the WedApis paths under /bxpw/ from in-memory data, and the
// files uploaded through api/common/upload.json back under /bxpw/upload/. Seed data the app can't
// create comes from stubs/server/seed/*.json. Each area's endpoints live in its own *Api class,
// registered below.
package com.example.newmidou.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    /** One endpoint: the parsed request in, a bean-shaped answer out. */
    public interface Route {
        Object handle(Req req);
    }

    /** A request: its form fields and the user of its sessionId header. */
    public class Req {
        public final Map<String, String> fields;
        private final String session;

        Req(Map<String, String> fields, String session) {
            this.fields = fields;
            this.session = session;
        }

        public String str(String name) {
            return fields.get(name);
        }

        public int num(String name) {
            String v = fields.get(name);
            return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        }

        /** The logged-in user, or null without a valid session. */
        public AccountApi.User user() {
            return session == null ? null : account.bySession(session);
        }
    }

    public static final Gson GSON = new Gson();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    public final AccountApi account;
    public final HomeApi home;
    public final OrderApi order;
    public final InfoApi info;
    public final DynamicApi dynamic;
    public final MineApi mine;
    public final SignApi sign;

    public StandInServer() throws IOException {
        account = new AccountApi(this);
        home = new HomeApi(this);
        order = new OrderApi(this);
        info = new InfoApi(this);
        dynamic = new DynamicApi(this);
        new MessageApi(this);
        mine = new MineApi(this);
        sign = new SignApi(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/bxpw/", this::serve);
        http.setExecutor(executor);
    }

    /** Starts serving and returns the base url for RetrofitHelper.setHost. */
    public String start() {
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/bxpw/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** For tests: the next request to path fails (HTTP 500); later ones are served as before. */
    public void failOnce(String path) {
        Route real = routes.get(path);
        route(path, req -> {
            route(path, real);
            throw new IllegalStateException("down for a moment");
        });
    }

    /** Reads stubs/server/seed/NAME.json from the class path. */
    public static JsonObject seed(String name) {
        InputStream in = StandInServer.class.getResourceAsStream("/seed/" + name + ".json");
        if (in == null) {
            throw new IllegalStateException("no seed " + name);
        }
        return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("message", "ok");
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    public static Map<String, Object> fail(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("message", message);
        return answer;
    }

    /** A page (1-based) of a list. */
    public static <T> List<T> page(List<T> list, int pageNumber, int pageSize) {
        int from = Math.max(0, (Math.max(pageNumber, 1) - 1) * pageSize);
        if (pageSize <= 0 || from >= list.size()) {
            return new java.util.ArrayList<>();
        }
        return new java.util.ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/bxpw/".length());
        if (path.startsWith("upload/") && "GET".equals(exchange.getRequestMethod())) {
            serveUpload(exchange, path);
            return;
        }
        Map<String, String> fields = parse(exchange.getRequestURI().getRawQuery());
        fields.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        Route route = routes.get(path);
        Object answer;
        int status = 200;
        if (route == null) {
            status = 404;
            answer = fail("no such endpoint: " + path);
        } else {
            try {
                synchronized (this) {
                    answer = route.handle(new Req(fields, exchange.getRequestHeaders().getFirst("sessionId")));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = fail("server error: " + e);
            }
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** An uploaded file, by the key QiniuUtils puts after the base url. */
    private void serveUpload(HttpExchange exchange, String key) throws IOException {
        byte[] body;
        synchronized (this) {
            body = info.upload(key);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> fields = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return fields;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            fields.put(key, value);
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
