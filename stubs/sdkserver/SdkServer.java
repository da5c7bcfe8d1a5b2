/*
 * Stand-in for the game's SDK server (a game server, not reachable from here): a small HTTP server
 * on this machine for the order, log and order-status calls. It prints one line for each request,
 * records what came, and answers in the server's JSON: a valid order gets a new unique
 * sdk_orderid, one without a positive total_price_amount a non-zero code and a message.
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

public class SdkServer {
    private static final String OK = "{\"code\":0,\"msg\":\"success\"}";
    private static final AtomicLong lastOrderId = new AtomicLong(System.currentTimeMillis());
    private static final Map<String, List<Map<String, String>>> requests = new HashMap<>();
    private static HttpServer server;

    /**
     * Starts the server on 127.0.0.1 at the given port, once.
     */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    /**
     * The parameters of each request that came for this path, oldest first.
     */
    public static synchronized List<Map<String, String>> received(String path) {
        List<Map<String, String>> received = requests.get(path);
        return received == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(received);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new TreeMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(read(exchange.getRequestBody()), params);
        System.out.println("SDK server: " + exchange.getRequestMethod() + " " + path + " " + params);
        synchronized (SdkServer.class) {
            if (!requests.containsKey(path)) {
                requests.put(path, new ArrayList<Map<String, String>>());
            }
            requests.get(path).add(params);
        }
        int status = 200;
        String body;
        if ("/pay/create_order".equals(path) || "/pay/create_order_pc".equals(path)) {
            body = createOrder(params.get("total_price_amount"));
        } else if ("/log/submit_log".equals(path) || "/pay/update_order_status".equals(path)) {
            body = OK;
        } else {
            status = 404;
            body = "no such path: " + path;
        }
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String createOrder(String totalPriceAmount) {
        long amount;
        try {
            amount = Long.parseLong(totalPriceAmount);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return "{\"code\":1001,\"msg\":\"total_price_amount must be positive\"}";
        }
        return "{\"code\":0,\"msg\":\"success\",\"data\":{\"sdk_orderid\":\"" + lastOrderId.incrementAndGet() + "\"}}";
    }

    private static void parse(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
