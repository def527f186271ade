/*
 * Runs a loopback HTTP server that answers the app's API paths through Api and keeps uploaded
 * objects in a memory map. The constructor reads the seed, has load build Api and the bucket set,
 * adds generated PNGs and seeded pages, then starts serving. Each request is routed by its path
 * and method in serve. reset rebuilds Api and the buckets but leaves every stored file in place.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stands in for the two outside services the app talks to, on 127.0.0.1: the backend API behind
 * AppConfig (every "api/..." path, answered by {@link Api} as {"code":1|0,"msg":..,"data":..}) and
 * the Aliyun OSS bucket the order screenshots go to (the SDK's path-style PUT /bucket/key into a
 * bucket of the seed's "buckets", else OSS's NoSuchBucket error; stored files come back by GET at
 * /bucket/key and /key). Data lives in memory, seeded from the file named
 * by the system property "stub.seed" (default stubs/seed.json, relative to the project folder).
 */
public class StubServer {
    private final HttpServer http;
    private Api api;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Set<String> buckets = new HashSet<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        JsonObject seed = seed();
        load(seed);
        // Seeded pictures are small generated PNGs, one colour per key.
        for (JsonElement key : seed.getAsJsonArray("images")) {
            files.put(key.getAsString(), png(key.getAsString().hashCode()));
        }
        for (Map.Entry<String, JsonElement> page : seed.getAsJsonObject("pages").entrySet()) {
            files.put(page.getKey(), page.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * Starts on the given port; 0 picks a free one.
     */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /**
     * Drops every change and starts again from the seed file.
     */
    public void reset() throws IOException {
        load(seed());
    }

    /**
     * The data and the buckets, from the seed.
     */
    private void load(JsonObject seed) {
        api = new Api(seed, url());
        buckets.clear();
        for (JsonElement bucket : seed.getAsJsonArray("buckets")) {
            buckets.add(bucket.getAsString());
        }
    }

    private JsonObject seed() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.seed", "stubs/seed.json"))),
                StandardCharsets.UTF_8).replace("{base}", url());
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /**
     * Runs action while every API request waits unanswered; they are answered once it returns.
     */
    public <T> T holding(Callable<T> action) throws Exception {
        synchronized (api) {
            return action.call();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer listening on " + server.url());
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = read(exchange.getRequestBody());
            if (path.startsWith("/api/")) {
                JsonObject answer = api.handle(path.substring(5), params(exchange, body));
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if ("PUT".equals(exchange.getRequestMethod())) {
                // Path style is /bucket/key; kept under both names so either GET form finds it.
                String key = path.substring(1);
                String bucket = key.substring(0, Math.max(0, key.indexOf('/')));
                if (!buckets.contains(bucket)) {
                    // As OSS answers a bucket it does not have.
                    String id = Long.toHexString(System.nanoTime());
                    exchange.getResponseHeaders().add("x-oss-request-id", id);
                    send(exchange, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>"
                            + "<Code>NoSuchBucket</Code><Message>The specified bucket does not exist.</Message>"
                            + "<RequestId>" + id + "</RequestId><HostId>127.0.0.1</HostId><BucketName>" + bucket
                            + "</BucketName></Error>").getBytes(StandardCharsets.UTF_8));
                    return;
                }
                files.put(key, body);
                files.put(key.substring(key.indexOf('/') + 1), body);
                exchange.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
                exchange.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
                send(exchange, 200, null, new byte[0]);
            } else {
                // Every method other than PUT lands here as a read, so a DELETE returns the object
                // rather than removing it as OSS does.
                String key = path.substring(1);
                byte[] file = files.containsKey(key) ? files.get(key) : files.get(key.substring(key.indexOf('/') + 1));
                if (file == null) {
                    // A missing object gets a plain-text 404 here, where OSS answers with an XML
                    // error whose code is NoSuchKey.
                    send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, key.endsWith(".html") ? "text/html; charset=utf-8"
                            : key.endsWith(".png") ? "image/png" : "application/octet-stream", file);
                }
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * Query string plus the body, read as JSON when it is an object and as a form otherwise.
     */
    private static Map<String, String> params(HttpExchange exchange, byte[] body) throws IOException {
        Map<String, String> params = new HashMap<>();
        form(exchange.getRequestURI().getRawQuery(), params);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? null : v.toString());
            }
        } else {
            form(text, params);
        }
        return params;
    }

    private static void form(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) exchange.getResponseBody().write(body);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A 16x16 PNG of one colour.
     */
    static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < 16; y++) {
                deflater.write(0);
                for (int x = 0; x < 16; x++) deflater.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
