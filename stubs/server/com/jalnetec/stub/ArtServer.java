/*
 * Stand-in for the art marketplace server that the app calls through BoraxAPIInterface. It runs on
 * loopback with the JDK's HTTP server, keeps all state in memory (Store, seeded from seed.json), and
 * computes every answer from that state and the request. Each area of the API registers its
 * endpoints from its own class (AccountApi, ...). Every answer is HTTP 200 JSON: result ("1" = ok),
 * msg and data, except on the paths a test marks failing. Files posted to system/file_upload and placeholder images are served under /files/.
 *
 * Run alone: java com.jalnetec.stub.ArtServer [port]  (the app then needs -Dart.server=<printed url>)
 */
package com.jalnetec.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ArtServer {
    /** An endpoint: answers the data of a successful reply, or throws Fail for a refusal. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** A refusal: the reply carries result "0" and this message. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** The form fields of a request and the files of a multipart one. */
    public static class Request {
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        public String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        /** The field, which must not be empty. */
        public String need(String name, String msg) {
            String value = get(name);
            if (value.trim().isEmpty()) throw new Fail(msg);
            return value;
        }

        public int page() {
            String page = get("page");
            return page.isEmpty() ? 1 : Integer.parseInt(page);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static ArtServer running;

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    public final Store store;
    /** Paths answered with HTTP 500 and no body, as a broken server would (a test sets them). */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();

    private ArtServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        store = new Store(this);
        http.createContext("/api/", this::api);
        http.createContext("/files/", this::file);
        AccountApi.register(this);
        HomeApi.register(this);
        ArtApi.register(this);
        ProfileApi.register(this);
        CartApi.register(this);
        SocialApi.register(this);
        VerifyApi.register(this);
        WalletApi.register(this);
        OrderApi.register(this);
        PublishApi.register(this);
        http.start();
    }

    /**
     * Starts the server once per JVM on a free port and points the app at it (system property
     * art.server), which must happen before the app's API class is loaded.
     */
    public static synchronized ArtServer start() {
        if (running == null) {
            try {
                running = new ArtServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("art.server", running.url() + "api/");
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        ArtServer server = new ArtServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("art server on " + server.url() + "api/");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Writes a line to the server's log, where runs read the text messages it would send. */
    public void log(String line) {
        System.out.println("[art server] " + line);
        store.log.add(line);
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        if (failing.contains(path)) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) throw new Fail("未知接口 " + path);
            Request request = parse(exchange);
            Object data;
            synchronized (store) {
                data = endpoint.handle(request);
            }
            reply.put("result", "1");
            reply.put("msg", "成功");
            reply.put("data", data == null ? "" : data);
        } catch (Fail fail) {
            reply.put("result", "0");
            reply.put("msg", fail.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply.put("result", "0");
            reply.put("msg", "服务器错误");
        }
        send(exchange, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes;
        synchronized (store) {
            bytes = store.file(name);
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, name.endsWith(".html") ? "text/html; charset=utf-8" : "image/png", bytes);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(request, body, type.substring(type.indexOf("boundary=") + 9));
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                request.fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return request;
    }

    /** Splits a multipart body on its boundary; parts with a filename are files, others fields. */
    private static void parseMultipart(Request request, byte[] body, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, mark, 0);
        while (start >= 0) {
            int headerStart = start + mark.length + 2;
            int next = indexOf(body, mark, headerStart);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = between(headers, "name=\"");
            String filename = between(headers, "filename=\"");
            if (filename != null) {
                request.files.put(name + "#" + request.files.size(), content);
            } else if (name != null) {
                request.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String between(String text, String open) {
        int i = text.indexOf(open);
        if (i < 0) return null;
        return text.substring(i + open.length(), text.indexOf('"', i + open.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
