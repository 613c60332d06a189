// Stand-in for the app's backend (part of the project's stubs/, not the real service).
// Plain JDK HTTP server on 127.0.0.1. API: POST <base><path> with a JSON body (userId = caller),
// answered as {"code":200,"msg":"...","data":...}; any other code is an error. Uploads are
// multipart (part "file"). GET serves uploaded files, placeholder images and videos, the H5
// pages of the app parameters, the WeChat H5 pay page (never pays) and the update APK.
// Run alone: java -cp <classes> backend.BackendServer [port]   (0 or none = a free port)
package backend;

import backend.Endpoints.ApiError;
import backend.State.Order;
import backend.State.User;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final State state;
    private final Endpoints api;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        String seedPath = System.getProperty("backend.seed", "stubs/server/seed.json");
        @SuppressWarnings("unchecked") Map<String, Object> seed =
                (Map<String, Object>) Json.parse(Files.readString(Path.of(seedPath)).replace("{base}", base));
        state = new State(seed);
        api = new Endpoints(state, base);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    /** e.g. "http://127.0.0.1:43210" (no trailing slash): the app's API.BASE_URL. */
    public String baseUrl() { return base; }

    public State state() { return state; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in running at " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (ex.getRequestMethod().equals("POST")) {
                byte[] body = ex.getRequestBody().readAllBytes();
                if (path.equals("/app/cf/oss/upload")) envelope(ex, () -> upload(ex, body));
                else if (api.routes.containsKey(path)) envelope(ex, () -> call(path, body));
                else send(ex, 404, "application/json; charset=utf-8", Json.write(Endpoints.map("code", 404, "msg", "接口不存在", "data", null)));
                return;
            }
            if (path.startsWith("/files/")) {
                Object[] f;
                synchronized (state) { f = state.files.get(path.substring(7)); }
                if (f == null) send(ex, 404, "text/plain", "not found");
                else send(ex, 200, (String) f[0], (byte[]) f[1]);
            } else if (path.startsWith("/img/")) send(ex, 200, "image/png", png(path));
            else if (path.startsWith("/media/")) send(ex, 200, "video/mp4", placeholderVideo());
            else if (path.startsWith("/download/") && path.endsWith(".apk")) send(ex, 200, "application/vnd.android.package-archive", apk(path));
            else if (path.startsWith("/h5/")) send(ex, 200, "text/html; charset=utf-8", h5(path.substring(4), q));
            else if (path.equals("/pay/wx")) send(ex, 200, "text/html; charset=utf-8", payPage(q));
            else if (path.equals("/")) send(ex, 200, "text/plain; charset=utf-8", "Backend stand-in of the app (stubs/server). POST JSON to the app's paths.");
            else send(ex, 404, "text/plain", "not found");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "error: " + e);
        } finally {
            ex.close();
        }
    }

    private interface Call { Object run() throws Exception; }

    private void envelope(HttpExchange ex, Call c) throws IOException {
        Map<String, Object> out;
        try {
            Object data;
            synchronized (state) { data = c.run(); }
            String msg = "success";
            if (data instanceof Endpoints.Msg) data = msg = ((Endpoints.Msg) data).text;
            out = Endpoints.map("code", 200, "msg", msg, "data", data);
        } catch (ApiError e) {
            out = Endpoints.map("code", e.code, "msg", e.getMessage(), "data", null);
        } catch (Exception e) {
            e.printStackTrace();
            out = Endpoints.map("code", 500, "msg", "服务器错误：" + e.getMessage(), "data", null);
        }
        send(ex, 200, "application/json; charset=utf-8", Json.write(out));
    }

    @SuppressWarnings("unchecked")
    private Object call(String path, byte[] body) throws Exception {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        Object parsed;
        try { parsed = text.isEmpty() ? new LinkedHashMap<>() : Json.parse(text); } catch (RuntimeException e) { throw new ApiError(400, "请求格式错误"); }
        if (!(parsed instanceof Map)) throw new ApiError(400, "请求格式错误");
        Map<String, Object> b = (Map<String, Object>) parsed;
        return api.routes.get(path).handle(api.new Req(b, caller(b.get("userId"))));
    }

    /** The caller named by userId; absent/"null" = nobody; an unknown or deleted user = 401. */
    private User caller(Object userId) {
        String s = userId == null ? "" : userId.toString().trim();
        if (s.isEmpty() || s.equals("null")) return null;
        Long id = Endpoints.numOrNull(s);
        User u = id == null ? null : state.users.get(id);
        if (u == null || u.deleted) throw new ApiError(401, "登录已失效");
        return u;
    }

    // ------------------------------------------------------------------ upload

    private Object upload(HttpExchange ex, byte[] body) {
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!ct.startsWith("multipart/") || !bm.find()) throw new ApiError(400, "需要multipart请求");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String fileName = "";
        for (String part : raw.split(Pattern.quote("--" + bm.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head), fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            if (n.group(1).equals("file")) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
                if (fn.find()) fileName = URLDecoder.decode(fn.group(1), StandardCharsets.UTF_8);
            } else fields.put(n.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        User u = caller(fields.get("userId"));
        String token = fields.getOrDefault("token", "");
        // The token is compared only when both a known caller and a non-empty token field arrive,
        // so an upload that leaves out the token or the userId passes this check.
        if (u != null && !token.isEmpty() && !token.equals(u.token)) throw new ApiError(401, "登录已失效");
        if (file == null || file.length == 0) throw new ApiError(400, "缺少上传文件");
        Matcher em = Pattern.compile("\\.([A-Za-z0-9]{1,5})$").matcher(fileName);
        String ext = em.find() ? em.group(1).toLowerCase() : "bin";
        String type = switch (ext) {
            case "jpg", "jpeg" -> "image/jpeg";
            case "png" -> "image/png";
            case "gif" -> "image/gif";
            case "webp" -> "image/webp";
            default -> "application/octet-stream";
        };
        String name = "f" + (state.nextId++) + "." + ext;
        state.files.put(name, new Object[]{type, file});
        return base + "/files/" + name;
    }

    // ------------------------------------------------------------------ static content

    private final Map<String, byte[]> images = new HashMap<>();

    /** A small generated placeholder PNG, its colour derived from the name. */
    private synchronized byte[] png(String name) throws IOException {
        byte[] cached = images.get(name);
        if (cached != null) return cached;
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
        for (int y = 0; y < 96; y++)
            for (int x = 0; x < 96; x++) img.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? c.getRGB() : c.darker().getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        images.put(name, out.toByteArray());
        return out.toByteArray();
    }

    /**
     * Every path under /media/ gets these same 2048 bytes, a fixed 24-byte header followed by
     * zeros, so the requested file name plays no part in the answer.
     */
    private static byte[] placeholderVideo() {
        byte[] b = new byte[2048];
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(head, 0, b, 0, head.length);
        return b;
    }

    /** APK-like bytes: a small zip (not installable; the update download only needs bytes). */
    private static byte[] apk(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(entry("AndroidManifest.xml"));
            z.write(("<!-- update package stand-in " + path + " -->").getBytes(StandardCharsets.UTF_8));
            z.putNextEntry(entry("classes.dex"));
            byte[] dex = new byte[4096];
            new Random(path.hashCode()).nextBytes(dex);
            z.write(dex);
            z.closeEntry();
        }
        return out.toByteArray();
    }

    /** A zip entry with a fixed time, so that the same path always serves the same bytes. */
    private static ZipEntry entry(String name) {
        ZipEntry e = new ZipEntry(name);
        e.setTime(0L);
        return e;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) q.put(URLDecoder.decode(kv.substring(0, e), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String esc(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    private static String button(String id, String text, String js) {
        return "<p><button id=\"" + id + "\" onclick=\"if(window.android){" + js + "}\">" + esc(text) + "</button></p>";
    }

    /** The H5 pages named in the app parameters; texts from the seed, dynamic parts from state. */
    @SuppressWarnings("unchecked")
    private String h5(String name, Map<String, String> q) {
        Map<String, Object> pages = (Map<String, Object>) state.seed.get("pages");
        Map<String, Object> p = (Map<String, Object>) pages.get(name);
        if (p == null) return html("页面不存在", "");
        StringBuilder b = new StringBuilder();
        for (String line : String.valueOf(p.get("text")).split("\n")) b.append("<p>").append(esc(line)).append("</p>");
        synchronized (state) {
            User u = null;
            for (User x : state.users.values())
                if (!x.deleted && (String.valueOf(x.id).equals(q.get("userId")) || (x.token != null && x.token.equals(q.get("token"))))) u = x;
            switch (name) {
                case "invite" -> {
                    if (u != null) b.append("<p id=\"code\">我的邀请码：").append(esc(u.code)).append("</p>");
                    b.append(button("share", "立即邀请", "android.appShare()"));
                }
                case "inviteShare" -> b.append("<p id=\"code\">邀请码：").append(esc(q.getOrDefault("code", ""))).append("</p><p><a href=\"")
                        .append(base).append("/download/app-").append(esc(((Map<?, ?>) state.seed.get("appVersion")).get("version"))).append(".apk\">下载应用</a></p>");
                case "newsShare" -> {
                    boolean news = "0".equals(q.get("type"));
                    Map<String, Object> a = null;
                    for (Map<String, Object> m : state.list(news ? "news" : "lawyerNews"))
                        if (String.valueOf(m.get("id")).equals(q.get("id"))) a = m;
                    b.append(a == null ? "<p>文章不存在</p>" : "<h3>" + esc(a.get("title")) + "</h3>" + a.get("content"));
                }
                case "pk" -> {
                    if (u != null) b.append("<p id=\"user\">").append(esc(u.name)).append("，准备好了吗？</p>");
                    b.append(button("invite", "邀请好友PK", "android.appShare()")).append(button("match", "发起挑战", "android.appShareMatch()"));
                }
                case "pkInvite" -> b.append("<p id=\"room\">房间：").append(esc(state.rooms.containsKey(q.get("room")) ? q.get("room") : "已失效")).append("</p>");
                default -> { }
            }
        }
        return html(String.valueOf(p.get("title")), b.toString());
    }

    /** The WeChat H5 pay page: shows the order and hands over to the WeChat app; it never pays. */
    private String payPage(Map<String, String> q) {
        synchronized (state) {
            Long id = Endpoints.numOrNull(q.get("id"));
            Order o = id == null ? null : state.order(id);
            if (o == null) return html("微信支付", "<p>订单不存在</p>");
            String link = "weixin://wap/pay?prepayid=" + o.outTradeNo + "&package=stand-in";
            return html("微信支付", "<p>订单号：" + esc(o.orderId) + "</p><p>金额：￥" + o.price + "</p>"
                    + (o.payStatus == 0 ? "<p><a id=\"pay\" href=\"" + link + "\">打开微信支付</a></p><script>location.href='" + link + "';</script>"
                    : "<p>订单状态：" + o.payStatus + "</p>"));
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }
}
