/*
 * Replacement of the WiFi星球 app's backend, for running and testing the app here (the real backend cannot be had).
 * A small HTTP server (com.sun.net.httpserver + Gson) on 127.0.0.1 that answers every endpoint of the app's
 * http/HttpClient under /blindbox/ with {"result","message","data"} computed from in-memory state per user (the user is
 * the one whose login session_id the request header "session_id" carries); its catalogue is stubs/server/data.json.
 * It also serves placeholder PNGs for the image names in its data (/img/<name>.png: the committed
 * stubs/server/img/<name>.png where one exists, a generated square otherwise), the chat's uploaded images (/upload/..),
 * small goods-detail and share pages, and the speed test's download body and upload sink.
 * Start: main (port 18080, the app's setting backend_url) or, in tests, ReplacementBackend.start(port) ... stop().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ReplacementBackend {

    public static final int PORT = 18080;
    private static final int DOWNLOAD_SIZE = 2 * 1024 * 1024;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool;
    private final Api api;
    private final Map<String, byte[]> pngs = new ConcurrentHashMap<>();

    private ReplacementBackend(int port) throws IOException {
        api = new Api("http://127.0.0.1:" + port + "/");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "replacement-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port with empty state. */
    public static ReplacementBackend start(int port) throws IOException {
        return new ReplacementBackend(port);
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Forgets all users and their state and undoes setConfig / setClock. */
    public void reset() {
        api.reset();
    }

    /** Test hook: the config's version.show_update, version.forced_update and is_show_ad (defaults 0, 0, 1). */
    public void setConfig(int showUpdate, int forcedUpdate, int isShowAd) {
        api.setConfig(showUpdate, forcedUpdate, isShowAd);
    }

    /** Test hook: the clock the days (sign-in, daily counts) and the flash-sale sessions are computed from. */
    public void setClock(Clock clock) {
        api.setClock(clock);
    }

    /** Test hook: the ad and action reports received, oldest first ({user_id, kind "ad"/"action", params, time}). */
    public List<Map<String, Object>> logs() {
        return api.logs();
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("WiFi星球 replacement backend on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] upload;
            String html;
            if (path.startsWith("/blindbox/")) {
                Api.Reply reply = api.call(path.substring("/blindbox/".length()), params(ex), ex.getRequestHeaders().getFirst("session_id"));
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", pngs.computeIfAbsent(path.substring(5, path.length() - 4), ReplacementBackend::png));
            } else if (path.startsWith("/upload/") && (upload = api.upload(path.substring(8))) != null) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", upload);
            } else if (path.equals("/speedtest/download")) {
                send(ex, 200, "application/octet-stream", new byte[DOWNLOAD_SIZE]);
            } else if (path.equals("/speedtest/upload")) {
                ex.getRequestBody().transferTo(OutputStream.nullOutputStream());
                send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if ((html = api.page(path, ex.getRequestURI().getRawQuery())) != null) {
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "未找到".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** Query and form fields (Retrofit's @Query and @FormUrlEncoded @Field). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    /** The committed placeholder stubs/server/img/<name>.png, else a 96x96 one in one colour taken from the name's hash. */
    private static byte[] png(String name) {
        Path file = Path.of("stubs/server/img", name + ".png");
        if (Files.isRegularFile(file)) {
            try {
                return Files.readAllBytes(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
