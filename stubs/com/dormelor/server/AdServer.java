/*
 * Stand-in for the ad server that the SDK's RequestUtil talks to (the real one can't be had here):
 * a small HTTP server on this machine that answers the SDK's requests from what they carry.
 * Placements come from placements.properties beside this file; media from the media/ folder.
 */
package com.dormelor.server;

import com.dormelor.sdk.library.RewardProto;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServer {

    /** One request as it arrived: its path and its form parameters. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Properties placements = new Properties();
    private final HttpServer server;
    private final String base;

    public AdServer(int port) throws IOException {
        try (InputStream in = AdServer.class.getResourceAsStream("placements.properties")) {
            placements.load(in);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        base = "http://127.0.0.1:" + port;
    }

    public AdServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests so far to one path. */
    public List<Request> requestsTo(String path) {
        List<Request> found = new CopyOnWriteArrayList<>();
        for (Request request : requests) {
            if (request.path.equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        requests.add(new Request(path, params));
        if (path.startsWith("/media/")) {
            try (InputStream media = AdServer.class.getResourceAsStream(path.substring(1))) {
                if (media == null) {
                    answer(exchange, 404, "no such media");
                } else {
                    answer(exchange, 200, readAll(media));
                }
            }
        } else if (params.getOrDefault("appId", "").isEmpty()) {
            answer(exchange, 400, "appId empty");
        } else if (path.equals("/check/init") || path.equals("/device/report")) {
            answer(exchange, 200, "{\"code\":0}");
        } else if (path.equals("/reward/ad")) {
            answerRewardAd(exchange, params.getOrDefault("adId", ""));
        } else {
            answer(exchange, 404, "unknown path " + path);
        }
    }

    /** The placement's ad as a RewardProto.Data, or "no ad" for an adId that it doesn't hold. */
    private void answerRewardAd(HttpExchange exchange, String adId) throws IOException {
        String video = placements.getProperty(adId + ".video");
        if (video == null) {
            answer(exchange, 404, "no ad for adId " + adId);
            return;
        }
        RewardProto.Data.Builder ad = new RewardProto.Data.Builder();
        ad.adId_ = adId;
        ad.requestId_ = UUID.randomUUID().toString();
        ad.videoUrl_ = mediaUrl(video);
        ad.imgUrl_ = mediaUrl(placements.getProperty(adId + ".cover", ""));
        ad.icon_ = mediaUrl(placements.getProperty(adId + ".logo", ""));
        ad.videoDuration_ = Integer.parseInt(placements.getProperty(adId + ".rewardSeconds", "0"));
        ad.jumpUrl_ = placements.getProperty(adId + ".landingUrl", "");
        ad.interactType_ = Integer.parseInt(placements.getProperty(adId + ".landingType", "1"));
        answer(exchange, 200, ((RewardProto.Data) ad.build()).toByteArray());
    }

    private String mediaUrl(String file) {
        return file.isEmpty() ? "" : base + "/media/" + file;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        answer(exchange, code, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server on the port given (the port of the setting dormelor_server_url). */
    public static void main(String[] args) throws IOException {
        new AdServer(Integer.parseInt(args[0])).start();
    }
}
