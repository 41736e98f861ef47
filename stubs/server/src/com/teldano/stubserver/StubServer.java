// Stand-in for the app's backend (its servers can't be had here): a small HTTP server on the JDK's
// com.sun.net.httpserver that serves the paths the app calls from an in-memory store seeded from
// data/seed.json, answering in the HttpResponseData shape {code, value, msg}.
package com.teldano.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class StubServer {

    /** The code the app's SchedulerTransformer reads as success. */
    public static final String OK = "200";

    /** A request: its path, the query, form and multipart text fields, the uploaded files and headers. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();

        Req(String path) {
            this.path = path;
        }

        public String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int num(String name) {
            String v = params.get(name);
            try {
                return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** Ends a request with a code other than success. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Handler {
        /** Returns the value of the reply; throws Fail for an error reply. */
        Object handle(Req req);
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Tables of rows, by name. */
    public final Map<String, JSONArray> store = new HashMap<>();
    /** The last SMS code made for each phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Raw replies by the end of the request path, as routes (e.g. an apk to download, an upload), sent as they are instead of JSON. */
    public final Map<String, byte[]> rawReplies = new ConcurrentHashMap<>();
    private int nextId = 1000;

    public StubServer(int port) throws IOException {
        seed("seed.json");
        Endpoints.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Adds the tables of a data file (stubs/server/data/NAME) to the store. */
    public void seed(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/" + name)) {
            JSONObject seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
            for (String table : seed.keySet()) {
                store.put(table, seed.getJSONArray(table));
            }
        }
    }

    /** Starts on a free port of 127.0.0.1. */
    public static StubServer start() throws IOException {
        return new StubServer(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdown();
    }

    /** Registers a handler for a path relative to any base URL (the last segments of the request path). */
    public void route(String path, Handler handler) {
        routes.put("/" + path, handler);
    }

    /** The handler registered for a path, for a test that wraps it. */
    public Handler handler(String path) {
        return routes.get("/" + path);
    }

    /** Keeps the request's uploaded file as the raw reply at url's file name (under any base the app joins it to); returns url. */
    public String upload(Req req, String url) {
        rawReplies.put("/" + url.substring(url.lastIndexOf('/') + 1), req.files.values().iterator().next());
        return url;
    }

    public synchronized int newId() {
        return nextId++;
    }

    public JSONArray table(String name) {
        return store.computeIfAbsent(name, k -> new JSONArray());
    }

    public List<JSONObject> rows(String table, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(table)) {
            if (filter.test((JSONObject) o)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    public JSONObject row(String table, String key, Object value) {
        List<JSONObject> found = rows(table, r -> String.valueOf(value).equals(String.valueOf(r.get(key))));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The page shape the app's list beans read: pageNo counts from 1. */
    public static JSONObject page(List<JSONObject> all, int pageNo, int pageSize) {
        pageNo = Math.max(pageNo, 1);
        pageSize = pageSize <= 0 ? 10 : pageSize;
        int from = Math.min((pageNo - 1) * pageSize, all.size());
        JSONObject page = new JSONObject(true);
        page.put("pageSize", pageSize);
        page.put("pageNo", pageNo);
        page.put("pageNoSql", from);
        page.put("countUnit", all.size());
        page.put("countPage", (all.size() + pageSize - 1) / pageSize);
        page.put("content", new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size()))));
        return page;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] raw = rawReplies.entrySet().stream().filter(e -> path.endsWith(e.getKey())).map(Map.Entry::getValue).findFirst().orElse(null);
        if (raw != null) {
            String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(raw));
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            ex.sendResponseHeaders(200, raw.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw);
            }
            return;
        }
        Req req = new Req(path);
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = req.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        Handler handler = null;
        int best = -1;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            if (path.endsWith(e.getKey()) && e.getKey().length() > best) {
                handler = e.getValue();
                best = e.getKey().length();
            }
        }
        JSONObject reply = new JSONObject(true);
        int status = 200;
        if (handler == null) {
            status = 404;
            reply.put("code", "404");
            reply.put("msg", "no such path: " + path);
        } else {
            try {
                Object value;
                synchronized (this) {
                    value = handler.handle(req);
                }
                boolean coded = value instanceof AppEndpoints.Coded;
                reply.put("code", coded ? ((AppEndpoints.Coded) value).code : OK);
                reply.put("value", coded ? ((AppEndpoints.Coded) value).value : value);
                reply.put("msg", "成功");
            } catch (Fail f) {
                reply.put("code", f.code);
                reply.put("msg", f.getMessage());
            }
        }
        byte[] out = JSON.toJSONBytes(reply, SerializerFeature.DisableCircularReferenceDetect);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            int n = head.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            if (head.contains("filename=")) {
                req.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
