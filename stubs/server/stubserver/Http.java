// Backend stand-in (stub server): one request's parameters, session and files, plus the JSON helpers.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/** A request as the handlers see it: query, form and multipart fields in one map. */
final class Http {
    final String method;
    final String path;
    final Map<String, String> p = new HashMap<>();
    /** Uploaded files by field name: the stored picture name. */
    final Map<String, String> files = new HashMap<>();
    final Store store;
    Store.Session session;

    Http(HttpExchange ex, Store store) throws Exception {
        this.store = store;
        method = ex.getRequestMethod();
        String raw = ex.getRequestURI().getRawPath();
        path = raw.replaceAll("^/+", "").replaceAll("/+", "/");
        parseForm(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void parseForm(String s) throws Exception {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            p.put(k, v);
        }
    }

    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        byte[] sep = ("--" + type.substring(b + 9).replace("\"", "").split(";")[0]).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attr(head, "name");
                String file = attr(head, "filename");
                if (name != null && file != null) {
                    files.put(name, store.saveFile(file, data));
                } else if (name != null) {
                    p.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------- parameters ----------
    String s(String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    String s(String k, String def) {
        String v = s(k);
        return v.isEmpty() ? def : v;
    }

    int i(String k, int def) {
        try {
            return Integer.parseInt(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Page index from 0, for a caller whose first page is numbered base (0 or 1). */
    int page(int base) {
        return Math.max(0, i("page", base) - base);
    }

    /** The logged-in user, or code "2" (the app logs out). */
    Store.User me() {
        Store.User u = session == null ? null : store.users.get(session.userId);
        if (u == null) {
            throw new Fail("2", "Please log in");
        }
        return u;
    }

    Store.User meOrNull() {
        return session == null ? null : store.users.get(session.userId);
    }

    /** The user named by a parameter; defaults to the caller when the parameter is empty. */
    Store.User user(String k) {
        String id = s(k);
        if (id.isEmpty()) {
            return me();
        }
        Store.User u = store.users.get(id);
        if (u == null) {
            throw new Fail("1004", "No such user");
        }
        return u;
    }

    Store.Clan clan(String... keys) {
        for (String k : keys) {
            Store.Clan c = store.clans.get(s(k));
            if (c != null) {
                return c;
            }
        }
        throw new Fail("1101", "No such room");
    }

    // ---------- answers ----------
    /** A failed answer: code and message as RetrofitCallback reads them. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer whose keys stand beside "code" instead of under "data". */
    static final class Top extends LinkedHashMap<String, Object> {
    }

    /** A non-JSON answer (pictures, pages). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    interface Handler {
        Object handle(Http r) throws Exception;
    }

    /** Map literal: o("a", 1, "b", "x"). */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    static Top top(Object... kv) {
        Top t = new Top();
        t.putAll(o(kv));
        return t;
    }

    /** One page of a list, 20 a page. */
    static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), page * 20);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 20)));
    }
}
