// Stand-in for the app's API server, its image and file hosts and the analytics collect endpoints,
// all on one loopback host. Written from the app's callers, not from the real server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small working stand-in of the app's HTTP API on 127.0.0.1. It keeps the seed data
 * (class-path resource {@code /stubserver/seed.json}) in memory and serves under one base URL:
 * the {@code api/v1/...} endpoints, the analytics paths {@code g/collect} and {@code mp/collect},
 * generated WAV tones under {@code podcasts/<id>.wav}, and a generated PNG for any other path
 * that looks like an image or file.
 */
public final class ApiStubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern PODCAST = Pattern.compile("podcasts/(\\d+)\\.wav");
    private static final Pattern FILE = Pattern.compile(".*\\.(jpe?g|png|webp|gif|bmp|svg|ico|mp4)$|(storage|uploads|images|media|public)/.*|[^/]+\\.[A-Za-z0-9]{2,5}");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Api api;
    private final String base;
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());

    private ApiStubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = Store.load();
        api = new Api(store, new Views(store, base));
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static ApiStubServer start(int port) {
        try {
            return new ApiStubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in on port " + port, e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/". */
    public String baseUrl() { return base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last one-time code made for this phone number or e-mail (what the SMS would carry), or null. */
    public String lastCode(String contact) {
        synchronized (store) { return store.lastCodes.get(Store.contact(contact)); }
    }

    /** The analytics hits received so far, each as "METHOD /path?query" plus " body" when it has one. */
    public List<String> analyticsHits() {
        synchronized (hits) { return new ArrayList<>(hits); }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ApiStubServer s = start(port);
        System.out.println("API stand-in listening at " + s.baseUrl());
        System.out.println("(seeded user: 09120000000 / sara_traveler, password password123)");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 500;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
            Api.Res res;
            synchronized (store) {
                Api.Req r = Api.parse(ex, path, store);
                if (path.equals("g/collect") || path.equals("mp/collect")) {
                    String q = ex.getRequestURI().getRawQuery();
                    hits.add(ex.getRequestMethod() + " /" + path + (q == null ? "" : "?" + q)
                            + (r.raw.length == 0 ? "" : " " + new String(r.raw, StandardCharsets.UTF_8)));
                    res = new Api.Res(204, "text/plain", new byte[0]);
                } else {
                    res = api.dispatch(r);
                    if (res == null) res = file(path);
                }
            }
            status = res.status;
            send(ex, res);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, Api.msg(500, "stand-in error: " + e));
        } finally {
            System.out.println("[api-stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
            ex.close();
        }
    }

    private Api.Res file(String path) {
        Matcher m = PODCAST.matcher(path);
        if (m.matches()) return new Api.Res(200, "audio/wav", Media.wav(Integer.parseInt(m.group(1))));
        byte[] up = store.uploads.get(path);
        if (up != null) return new Api.Res(200, path.endsWith(".png") ? "image/png" : "image/jpeg", up);
        if (FILE.matcher(path).matches() && !path.startsWith("api/")) return new Api.Res(200, "image/png", Media.png(path));
        return Api.msg(404, "Not found: /" + path);
    }

    private static void send(HttpExchange ex, Api.Res res) throws IOException {
        byte[] body = res.body;
        int status = res.status;
        ex.getResponseHeaders().set("Content-Type", res.type);
        String range = ex.getRequestHeaders().getFirst("Range");
        if (status == 200 && !res.type.startsWith("application/json")) {
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
            if (m != null && m.matches() && body.length > 0) {
                int from = m.group(1).isEmpty() ? Math.max(0, body.length - Integer.parseInt(m.group(2))) : Integer.parseInt(m.group(1));
                int to = m.group(1).isEmpty() || m.group(2).isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(m.group(2)));
                if (from < body.length && from <= to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                    body = Arrays.copyOfRange(body, from, to + 1);
                    status = 206;
                }
            }
        }
        boolean empty = body.length == 0 || status == 204 || ex.getRequestMethod().toUpperCase(Locale.ROOT).equals("HEAD");
        ex.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
