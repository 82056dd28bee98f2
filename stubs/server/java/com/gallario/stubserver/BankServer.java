package com.gallario.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the bank's API server, which can't be had here: a small working replacement on a loopback port.
 * It answers the endpoints that the app calls (paths as the app writes them, under {@link #API_PATH}), keeps its
 * data in the seed files of {@code stubs/server/resources/seed/} and computes every answer from that data and the
 * request. Each part of the app registers its endpoints in its own class (see {@link #PARTS}).
 * The app finds it through the setting {@link #URL_PROPERTY}; the start command and the tests start it.
 */
public class BankServer {
    public static final String URL_PROPERTY = "gallario.api.url";
    public static final String API_PATH = "/api";
    /** The endpoint classes of each part, each with a static {@code register(BankServer)}. */
    static final String[] PARTS = {
            "com.gallario.stubserver.StartEndpoints",
            "com.gallario.stubserver.AdsEndpoints",
            "com.gallario.stubserver.AccountsEndpoints",
            "com.gallario.stubserver.LoginEndpoints",
            "com.gallario.stubserver.TalratiaEndpoints",
            "com.gallario.stubserver.PaymentsEndpoints",
            "com.gallario.stubserver.ConsentEndpoints",
            "com.gallario.stubserver.IdcheckioGatewayEndpoints",
            "com.gallario.stubserver.SubscriptionEndpoints",
            "com.gallario.stubserver.EngagementEndpoints",
            "com.gallario.stubserver.WealthEndpoints",
    };

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** One request as the handlers see it. */
    public static final class Call {
        public final String method, path;
        public final Map<String, String> query = new LinkedHashMap<>(), pathParams = new LinkedHashMap<>();
        public final JsonObject body;
        public final String customerId;
        final HttpExchange exchange;

        Call(HttpExchange x, String path, JsonObject body, String customerId) {
            this.exchange = x;
            this.method = x.getRequestMethod();
            this.path = path;
            this.body = body;
            this.customerId = customerId;
            String q = x.getRequestURI().getRawQuery();
            if (q != null)
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    query.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
                }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A value of the JSON body, else of the query string. */
        public String param(String name) {
            JsonElement e = body == null ? null : body.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(name);
        }
    }

    /** An answer: status, JSON body (or a file's bytes) and headers. */
    public static final class Reply {
        final int status;
        final String body;
        byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {}

    public final Gson gson = new Gson();
    public final Data data;
    /** Per-customer state that the parts keep between calls (e.g. the matrix challenge issued). */
    public final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();
    /** Per-customer state the bank keeps across sessions (timeline read marks, push tokens, beta mode, acknowledgements). */
    public final Map<String, Map<String, Object>> kept = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public BankServer() {
        data = Data.load();
        for (String part : PARTS) {
            try {
                Class.forName(part).getDeclaredMethod("register", BankServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("part " + part, e);
            }
        }
    }

    /** Registers a handler; {@code path} is as the app writes it, with {@code {name}} placeholders. */
    public void on(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        path = path.replaceAll("^/+", "");
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]*)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(re + "/?"), names, handler));
    }

    /** Starts on a free loopback port and sets {@link #URL_PROPERTY} for the app. */
    public BankServer start() throws IOException {
        // The app's API client is built once a process, so a later server of the same process takes the same port.
        String previous = System.getProperty(URL_PROPERTY);
        int port = previous == null ? 0 : java.net.URI.create(previous).getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        System.setProperty(URL_PROPERTY, url());
        System.setProperty("idcheckio.gateway.url", IdcheckioGatewayEndpoints.gatewayUrl(this));
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Requests being served, and when the last one ended: the test driver waits for the app's calls to settle. */
    public static final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    public static volatile long lastServed;

    private void serve(HttpExchange x) throws IOException {
        inFlight.incrementAndGet();
        try {
            respond(x);
        } finally {
            lastServed = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private void respond(HttpExchange x) throws IOException {
        Reply reply;
        try {
            String path = x.getRequestURI().getPath();
            if (path.startsWith(API_PATH)) path = path.substring(API_PATH.length());
            reply = dispatch(x, path);
        } catch (Exception e) {
            reply = error(500, 500, String.valueOf(e));
        }
        byte[] bytes = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        reply.headers.forEach((k, v) -> x.getResponseHeaders().set(k, v));
        x.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange x, String path) throws Exception {
        path = path.replaceAll("^/+", "");
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (!r.method.equals(x.getRequestMethod()) || !m.matches()) continue;
            String customer = customerOf(x.getRequestHeaders().getFirst("Authorization"));
            Call call = new Call(x, path, readBody(x.getRequestBody()), customer);
            for (int i = 0; i < r.names.size(); i++) call.pathParams.put(r.names.get(i), decode(m.group(i + 1)));
            // A session the bank ended ("expired" among the customer's session state) no longer passes.
            if (path.startsWith("_user_/") && (customer == null || !path.contains(Data.userHash(customer))
                    || sessions.getOrDefault(customer, Map.of()).containsKey("expired")))
                return error(401, 401, "Session expired").header("Www-Authenticate", "api");
            return r.handler.handle(call);
        }
        return error(404, 404, "No such endpoint: " + x.getRequestMethod() + " " + path);
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) return JsonParser.parseString(text).getAsJsonObject();
        JsonObject form = new JsonObject();
        if (!text.isEmpty() && !text.startsWith("["))
            for (String kv : text.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) form.addProperty(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
        return form;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // --- answers ---

    public Reply ok(Object body) {
        return new Reply(200, body instanceof String ? (String) body : gson.toJson(body));
    }

    /** A one-page PDF (A4, Helvetica) with these lines of ASCII text. */
    public static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td");
        for (String l : lines) text.append(" (").append(l.replaceAll("([()\\\\])", "\\\\$1")).append(") Tj 0 -22 Td");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** A file: its bytes as they are, with their content type. */
    public Reply file(byte[] bytes, String contentType) {
        Reply reply = new Reply(200, "").header("Content-Type", contentType);
        reply.bytes = bytes;
        return reply;
    }

    public Reply error(int status, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return new Reply(status, gson.toJson(body));
    }

    /** An answer that carries the customer's session JWT in the Authorization header, as the app expects. */
    public Reply loggedIn(Object body, String customerId) {
        return ok(body).header("Authorization", "Bearer " + jwt(customerId));
    }

    // --- JWT (unsigned: the app only reads its claims) ---

    public static String jwt(String customerId) {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        String payload = "{\"sub\":\"" + customerId + "\",\"userHash\":\"" + Data.userHash(customerId) + "\"}";
        return b.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".";
    }

    static String customerOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String[] parts = authorization.substring(7).split("\\.");
        if (parts.length < 2) return null;
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.has("sub") && !claims.get("sub").getAsString().isEmpty() ? claims.get("sub").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The seed data: every {@code seed/*.json} resource, each a JSON object whose members are merged. */
    public static final class Data {
        public final JsonObject root = new JsonObject();

        static Data load() {
            Data d = new Data();
            try (InputStream index = BankServer.class.getResourceAsStream("/seed/index.txt")) {
                for (String name : new String(index.readAllBytes(), StandardCharsets.UTF_8).split("\\s+")) {
                    if (name.isEmpty()) continue;
                    try (InputStream in = BankServer.class.getResourceAsStream("/seed/" + name)) {
                        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                                .entrySet().forEach(e -> d.root.add(e.getKey(), e.getValue()));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return d;
        }

        public JsonObject customer(String id) {
            JsonObject customers = root.getAsJsonObject("customers");
            return id == null || customers == null || !customers.has(id) ? null : customers.getAsJsonObject(id);
        }

        public static String userHash(String customerId) {
            return "u" + Integer.toHexString(customerId.hashCode());
        }
    }
}
