// Stand-in for the charging server (not available): an in-process HTTP server on 127.0.0.1 for the app's hosts
// (charge.example:6777, iot.example:6771), answering with the {"status","messge","data"} envelope.
package chargeserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ChargeServer {
    /** charge.example (Url.baseUrl) and the image hosts share 6777; iot.example (BaseUrlInterceptor) is 6771. */
    public static final int[] PORTS = {6777, 6771};
    /**
     * https://service.example (install progress, header url_name:zhufu) on 443, with the certificate in
     * service-example.p12 (CN and SAN service.example); tests trust it through -Djavax.net.ssl.trustStore=
     * stubs/data/service-example-trust.p12 (password changeit).
     */
    public static final int TLS_PORT = 443;

    private static final Gson GSON = new Gson();
    private static ChargeServer running;
    /** System property holding the server that answers now, shared by all class loaders of the JVM. */
    private static final String OWNER = "chargeserver.owner";

    private final State state;
    private final Api api;
    private final List<HttpServer> servers = new ArrayList<>();

    private ChargeServer(State state, Api api) {
        this.state = state;
        this.api = api;
    }

    /** Starts the server (seeded from seed.json), or returns the one already running (and still answering:
     *  another Robolectric sandbox may have taken the ports over since). */
    public static synchronized ChargeServer start() {
        if (running != null && System.getProperties().get(OWNER) == running) return running;
        ChargeServer server = new ChargeServer(State.fromSeed(), Api.discover());
        try {
            for (int port : PORTS) server.servers.add(listen(port, server::handle));
            server.servers.add(listenTls(TLS_PORT, server::handle));
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("charge server: " + e, e);
        }
        running = server;
        System.getProperties().put(OWNER, server);
        System.out.println("[SERVER] listening on charge.example (hosts file) ports 6777, 6771, 443 (https) with " + server.api.size() + " endpoints");
        return server;
    }

    public static synchronized void stop() {
        if (running == null) return;
        for (HttpServer s : running.servers) {
            s.stop(0);
            System.getProperties().remove(key(s.getAddress().getPort()));
        }
        System.getProperties().remove(OWNER);
        running = null;
    }

    public State state() {
        return state;
    }

    public Api api() {
        return api;
    }

    /**
     * One HttpServer per port for the whole JVM: a test sandbox with its own class loader (Robolectric) takes over
     * the socket of an earlier one by replacing its handler.
     */
    private static HttpServer listen(int port, HttpHandler handler) throws IOException {
        Object old = System.getProperties().get(key(port));
        HttpServer server;
        if (old instanceof HttpServer) {
            server = (HttpServer) old;
            server.removeContext("/");
        } else {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("charge.example"), port), 0);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "charge-server-" + port);
                t.setDaemon(true);
                return t;
            }));
            // started from a daemon thread so that its dispatcher thread is a daemon too and never keeps the JVM alive
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            System.getProperties().put(key(port), server);
        }
        server.createContext("/", handler);
        return server;
    }

    /** Like listen, over TLS with the service.example certificate. */
    private static HttpServer listenTls(int port, HttpHandler handler) throws IOException, GeneralSecurityException {
        Object old = System.getProperties().get(key(port));
        if (old instanceof HttpServer) {
            HttpServer server = (HttpServer) old;
            server.removeContext("/");
            server.createContext("/", handler);
            return server;
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = ChargeServer.class.getResourceAsStream("/service-example.p12")) {
            if (in == null) throw new IllegalStateException("service-example.p12 not on the class path (stubs/data)");
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("charge.example"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "charge-server-" + port);
            t.setDaemon(true);
            return t;
        }));
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.getProperties().put(key(port), server);
        server.createContext("/", handler);
        return server;
    }

    private static String key(int port) {
        return "chargeserver.http." + port;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.matches(".*\\.(png|jpe?g)$")) {
            // the pictures the app loads (banners, stations): the server's files are not here, a plain one stands in
            byte[] image = Captcha.placeholder(path);
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
            return;
        }
        int httpStatus = 200;
        JsonObject envelope;
        Api.Reply reply = null;
        Req req = null;
        try {
            req = Req.parse(exchange);
            Api.Handler handler = api.find(req);
            if (handler == null) {
                httpStatus = 404;
                envelope = envelope(404, "接口不存在", null);
            } else if (!state.corpNo().equals(req.param("corpNo"))) {
                envelope = envelope(400, "运营商编号corpNo错误", null);
            } else {
                Object result;
                synchronized (state) {
                    result = handler.handle(req, state);
                }
                reply = result instanceof Api.Reply ? (Api.Reply) result : Api.Reply.ok(result);
                envelope = envelope(reply.status, reply.messge, reply.data);
            }
        } catch (Api.Failure f) {
            envelope = envelope(f.status, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            httpStatus = 500;
            envelope = envelope(500, "服务器内部错误", null);
        }
        String method = req == null ? exchange.getRequestMethod() : req.method;
        System.out.println("[SERVER] " + method + " " + exchange.getRequestURI().getPath() + " -> " + httpStatus
                + " " + envelope.get("status") + " " + envelope.get("messge"));
        if (reply != null) {
            for (Map.Entry<String, String> h : reply.headers.entrySet()) exchange.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject envelope(int status, String messge, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("messge", messge);
        if (data != null) o.add("data", GSON.toJsonTree(data));
        return o;
    }
}
