// Backend stand-in (stub server): starts the HTTP server on this machine and routes each request to its handler.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Usage: java -cp classes:gson.jar stubserver.Main [port]  (port defaults to -Dwala.port or 8866).
 * From tests: Main.start(port) ... Main.stop().
 */
public final class Main {
    static final String COOKIE = "server_token";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Http.Handler> ROUTES = new HashMap<>();

    static {
        AccountApi.register(ROUTES);
        UserApi.register(ROUTES);
        ClanApi.register(ROUTES);
        GoodsApi.register(ROUTES);
        FunApi.register(ROUTES);
    }

    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;

    private Main() {
    }

    public static synchronized HttpServer start(int port) throws IOException {
        stop();
        store = new Store();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Main::serve);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        return server;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.parseInt(System.getProperty("wala.port", "8866"));
        start(port);
        System.out.println("Backend stand-in listening on http://localhost:" + port + "/");
    }

    private static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        Store st = store;
        try {
            Http r = new Http(ex, st);
            Http.Handler h = route(r.path);
            if (h == null) {
                status = 404;
                out = json(Http.o("code", "404", "msg", "No such path: " + r.path));
            } else {
                Object result;
                synchronized (st) {
                    r.session = st.sessions.get(cookie(ex));
                    if (r.session == null) {
                        r.session = st.session(null);
                        ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.session.id + "; Path=/; HttpOnly");
                    }
                    try {
                        result = h.handle(r);
                    } catch (Http.Fail f) {
                        result = f;
                    }
                }
                if (result instanceof Http.Raw) {
                    type = ((Http.Raw) result).type;
                    out = ((Http.Raw) result).bytes;
                } else if (result instanceof Http.Fail) {
                    Http.Fail f = (Http.Fail) result;
                    out = json(Http.o("code", f.code, "msg", f.getMessage()));
                } else if (result instanceof Http.Top) {
                    Map<String, Object> m = Http.o("code", "0", "msg", "success");
                    m.putAll((Http.Top) result);
                    out = json(m);
                } else {
                    out = json(Http.o("code", "0", "msg", "success", "data", result == null ? Http.o() : result));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = json(Http.o("code", "5", "msg", String.valueOf(e)));
        }
        if (Boolean.getBoolean("wala.serverLog")) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + new String(out, 0, Math.min(out.length, 300), StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Exact path first, then the file folders ("pic/..." and the like). */
    private static Http.Handler route(String path) {
        Http.Handler h = ROUTES.get(path);
        for (int i = path.lastIndexOf('/'); h == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
            h = ROUTES.get(path.substring(0, i + 1) + "*");
        }
        return h;
    }

    private static String cookie(HttpExchange ex) {
        List<String> all = ex.getRequestHeaders().get("Cookie");
        if (all == null) {
            return null;
        }
        for (String header : all) {
            for (String part : header.split(";")) {
                String p = part.trim();
                if (p.startsWith(COOKIE + "=")) {
                    return p.substring(COOKIE.length() + 1);
                }
                if (!p.contains("=") && !p.isEmpty()) {
                    return p;
                }
            }
        }
        return null;
    }

    static byte[] json(Object o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    // ---------- files: uploads and placeholders ----------
    static void registerFiles(Map<String, Http.Handler> routes) {
        Http.Handler picture = r -> {
            String name = r.path.substring(r.path.indexOf('/') + 1);
            byte[] up = r.store.files.get(name);
            if (up == null && name.startsWith("cover/")) {
                up = r.store.files.get(name.substring(6));
            }
            return new Http.Raw(up != null ? mime(name) : "image/png", up != null ? up : placeholderPng(name));
        };
        routes.put("pic/*", picture);
        routes.put("webp/*", picture);
        routes.put("video/*", picture);
        routes.put("svga/*", r -> new Http.Raw("application/octet-stream", placeholderPng(r.path)));
        routes.put("h5/*", r -> {
            String name = r.path.substring(3).replace(".html", "");
            Store.User u = name.equals("level") ? r.store.users.get(r.s("userId")) : null; // MyLevelActivity's page
            if (u != null) {
                name = "Level " + u.level() + ", experience " + u.exp + " of " + Store.expFor(u.level() + 1);
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                    + name + "</h1><p>This page is served by the backend stand-in.</p></body></html>";
            return new Http.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static String mime(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".mp3") ? "audio/mpeg"
                : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    /** A 16x16 PNG of one colour taken from the name, so different pictures look different. */
    static byte[] placeholderPng(String name) {
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 16; y++) {
                raw.write(0);
                for (int x = 0; x < 16; x++) {
                    raw.write(rgb >> 16);
                    raw.write(rgb >> 8);
                    raw.write(rgb);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
