package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

/**
 * 本机替身（stand-in），代替微信小程序的登录凭证校验接口 jscode2session：微信的服务器在本机无法访问。
 * 启动：java stubs/WxSessionStub.java [端口，默认 8091]
 * GET /sns/jscode2session?appid=&secret=&js_code=&grant_type=authorization_code
 * 由code算出openid（同一个code总得到同一个openid）；code为空时返回微信的无效code错误 40029。
 */
public class WxSessionStub {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/sns/jscode2session", exchange -> {
            // Only js_code is read and appid and secret are ignored, while WeChat rejects a wrong
            // pair. Any non-empty code yields an openid here, while WeChat accepts each code only
            // once.
            String code = query(exchange.getRequestURI().getRawQuery()).getOrDefault("js_code", "");
            String body = code.isEmpty()
                    ? "{\"errcode\":40029,\"errmsg\":\"invalid code\"}"
                    : "{\"openid\":\"" + openid(code) + "\",\"session_key\":\"" + openid("key" + code) + "\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("WeChat jscode2session stand-in on 127.0.0.1:" + port);
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) params.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String openid(String code) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(code.getBytes(StandardCharsets.UTF_8));
            return "o" + HexFormat.of().formatHex(digest).substring(0, 27);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
