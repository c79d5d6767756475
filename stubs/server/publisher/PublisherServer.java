/*
 * Stand-in for the publisher's server: speaks its init, login and order requests on 127.0.0.1 and a
 * free port. Whoever starts it may close a switch (is_login, is_pay) by setting it to "0"; every
 * request is kept in asked, by name, with its answer, for the caller to look at.
 */
package publisher;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PublisherServer {

    public final Map<String, String> switches = new ConcurrentHashMap<>(Map.of("is_login", "1", "is_pay", "1"));
    public final Map<String, List<Map<String, String>>> asked = new ConcurrentHashMap<>();
    private final Map<String, String> jauids = new HashMap<>();
    private final HttpServer server;

    public PublisherServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public List<Map<String, String>> asked(String name) {
        return asked.getOrDefault(name, List.of());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String answer = respond(name, form).toString();
        form.put("answer", answer);
        asked.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()).add(form);
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> answer(int code, String msg) {
        return Map.of("code", code, "msg", msg);
    }

    private JSONObject respond(String name, Map<String, String> form) {
        try {
            JSONObject answer = new JSONObject(answer(0, "ok"));
            return answer.put("data", data(name, form));
        } catch (IllegalArgumentException refused) {
            return new JSONObject(answer(1, refused.getMessage()));
        } catch (Exception e) {
            return new JSONObject(answer(2, e.toString()));
        }
    }

    private JSONObject data(String name, Map<String, String> form) throws Exception {
        JSONObject data = new JSONObject();
        switch (name) {
            case "init":
                return data.put("is_login", switches.get("is_login")).put("is_pay", switches.get("is_pay"));
            case "login":
                String uid = form.get("bm_uid");
                String token = form.get("token");
                if (uid == null || uid.isEmpty() || uid.equals("null") || token == null || token.isEmpty() || token.equals("null")) {
                    throw new IllegalArgumentException("用户验证失败");
                }
                String jauid;
                synchronized (jauids) {
                    jauid = jauids.computeIfAbsent(form.get("channel") + "/" + uid, k -> String.valueOf(10001 + jauids.size()));
                }
                return data.put("jauid", jauid).put("pf_uid", uid).put("token", UUID.randomUUID().toString())
                        .put("overtime", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
            case "order":
                String money = form.getOrDefault("money", "");
                if (!money.matches("[1-9][0-9]*")) {
                    throw new IllegalArgumentException("金额错误");
                }
                String orderId = UUID.randomUUID().toString().replace("-", "");
                String sign = String.format("%032x", new BigInteger(1,
                        MessageDigest.getInstance("MD5").digest((orderId + money).getBytes(StandardCharsets.UTF_8))));
                return data.put("orderId", orderId).put("notifyUrl", url() + "notify").put("price", money).put("sign", sign);
            default:
                throw new IllegalArgumentException("unknown request " + name);
        }
    }
}
