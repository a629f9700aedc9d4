package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * 本机替身（stand-in），代替腾讯云COS的一个存储桶：COS在本机无法访问。
 * 启动：java stubs/CosBucketStub.java [端口，默认 8092] [存放目录，默认 系统临时目录/worklog/cos-bucket]
 * PUT /{key} 把请求体按key存到目录下，返回200和ETag（内容的MD5）；GET /{key} 返回存下的内容，没有则404。
 */
public class CosBucketStub {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8092;
        Path root = args.length > 1 ? Paths.get(args[1]) : Paths.get(System.getProperty("java.io.tmpdir"), "worklog", "cos-bucket");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
            if ("PUT".equals(exchange.getRequestMethod())) {
                byte[] bytes;
                try (InputStream in = exchange.getRequestBody()) {
                    bytes = in.readAllBytes();
                }
                Files.createDirectories(file.getParent());
                Files.write(file, bytes);
                exchange.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
                send(exchange, 200, new byte[0]);
            } else if ("GET".equals(exchange.getRequestMethod()) && Files.isRegularFile(file)) {
                send(exchange, 200, Files.readAllBytes(file));
            } else {
                // Any other method, such as DELETE or HEAD, gets an empty 404 here. COS supports
                // those operations, and it answers a missing key with a 404 that carries an XML
                // error body.
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
        System.out.println("COS bucket stand-in on 127.0.0.1:" + port + ", objects under " + root);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
