// Charging-server stand-in: the endpoint registry. Each Area in package chargeserver.area registers its paths.
package chargeserver;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class Api {
    /** Handles one request. Returns the envelope's data (any Gson-serialisable object, or null), or a Reply. */
    public interface Handler {
        Object handle(Req req, State state) throws Exception;
    }

    /** One area of the server (e.g. account, home); public no-arg constructor, in package chargeserver.area. */
    public interface Area {
        void register(Api api);
    }

    /** A success reply with its own message or response headers. */
    public static final class Reply {
        int status = 200;
        String messge = "操作成功";
        Object data;
        final Map<String, String> headers = new LinkedHashMap<>();

        public static Reply ok(Object data) {
            Reply r = new Reply();
            r.data = data;
            return r;
        }

        public Reply messge(String messge) {
            this.messge = messge;
            return this;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** Thrown by a handler: the envelope gets this status and message (what the app shows). */
    public static final class Failure extends RuntimeException {
        final int status;

        public Failure(int status, String messge) {
            super(messge);
            this.status = status;
        }
    }

    public static Failure fail(String messge) {
        return new Failure(500, messge);
    }

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final TreeMap<String, Handler> prefixes = new TreeMap<>();

    /** path as in IUrl, leading "/" optional; a trailing "*" matches any rest of the path (see Req.rest). */
    public void add(String path, Handler handler) {
        path = path.replaceAll("^/+", "");
        Map<String, Handler> map = path.endsWith("*") ? prefixes : exact;
        String key = path.endsWith("*") ? path.substring(0, path.length() - 1) : path;
        if (map.put(key, handler) != null) throw new IllegalStateException("endpoint registered twice: " + path);
    }

    int size() {
        return exact.size() + prefixes.size();
    }

    Handler find(Req req) {
        Handler h = exact.get(req.path);
        if (h != null) return h;
        for (Map.Entry<String, Handler> e : prefixes.descendingMap().entrySet()) {
            if (req.path.startsWith(e.getKey())) {
                req.rest = req.path.substring(e.getKey().length());
                return e.getValue();
            }
        }
        return null;
    }

    /** Registers every Area class found in package chargeserver.area. */
    static Api discover() {
        Api api = new Api();
        try {
            for (String name : areaClassNames()) {
                Class<?> c = Class.forName(name);
                if (Area.class.isAssignableFrom(c) && !c.isInterface()) {
                    ((Area) c.getDeclaredConstructor().newInstance()).register(api);
                }
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
        return api;
    }

    private static List<String> areaClassNames() throws IOException {
        String dir = "chargeserver/area/";
        List<String> names = new ArrayList<>();
        Enumeration<URL> urls = Api.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8)).listFiles();
                if (files == null) continue;
                for (File f : files) addClass(names, dir + f.getName());
            } else if ("jar".equals(url.getProtocol())) {
                JarURLConnection conn = (JarURLConnection) url.openConnection();
                conn.setUseCaches(false);
                try (JarFile jar = conn.getJarFile()) {
                    for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                        String n = en.nextElement().getName();
                        if (n.startsWith(dir) && n.indexOf('/', dir.length()) < 0) addClass(names, n);
                    }
                }
            }
        }
        names.sort(null);
        return names;
    }

    private static void addClass(List<String> names, String entry) {
        if (entry.endsWith(".class") && !entry.contains("$")) {
            String n = entry.substring(0, entry.length() - 6).replace('/', '.');
            if (!names.contains(n)) names.add(n);
        }
    }
}
