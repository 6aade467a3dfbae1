// Part of the backend stand-in (the real server can't be had): the HTTP server that hands requests to the area handlers.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class BackendServer {

    private static HttpServer server;

    private BackendServer() {
    }

    /** The setting the app reads too (IPConfigurationUtil.getIp()). */
    static String baseUrl() {
        return System.getProperty("app.server.url", "http://127.0.0.1:18765");
    }

    /** Starts listening on 127.0.0.1 at the port of app.server.url; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) return;
        StartApi.register();
        ActivitiesApi.register();
        DailyApi.register();
        MoreApi.register();
        CustomersApi.register();
        OrdersApi.register();
        IntroApi.register();
        try {
            int port = URI.create(baseUrl()).getPort();
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.createContext("/", BackendServer::handle);
            s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen at " + baseUrl(), e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = Req.readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                byte[] data = Store.file(path);
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, data == null ? 404 : 200, type == null ? "application/octet-stream" : type,
                        data == null ? new byte[0] : data);
                return;
            }
            Api.Handler h = Api.route(path);
            Object answer;
            int status = 200;
            if (h == null) {
                status = 404;
                answer = Api.fail("404", "no such path: " + path);
            } else {
                Req req = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                        ex.getRequestHeaders().getFirst("Content-Type"), body);
                try {
                    answer = h.handle(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    status = 500;
                    answer = Api.fail("500", e.toString());
                }
            }
            if (answer instanceof String) {
                send(ex, status, "text/html; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, status, "application/json; charset=utf-8",
                        Api.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Backend stand-in listening at " + baseUrl());
        Thread.currentThread().join();
    }
}
