/*
 * Stand-in for the nurse-exam app's backend (the real server cannot be had), written for tests and
 * local runs. It is a small WORKING server: every answer is computed from in-memory state (loaded
 * from /backend-seed.json, then changed by requests) and from the request itself. Answers use the
 * shapes the app's parsers read: {"ret":0,"msg":"...","data":{...}}; ret 4007 = token missing or
 * unknown, 4025 = nothing newer than the version sent, other failures > 1000 with a Chinese msg.
 * Every path answers GET and POST; params come from the query string and from url-encoded or
 * multipart bodies. Run alone: java -cp <classes>:<android-all jar> com.sytevio.stub.BackendServer [port]
 */
package com.sytevio.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.imageio.ImageIO;

public class BackendServer {
    /** System-properties key: JVM wide, so a server started from another class loader (e.g. another Robolectric sandbox) is found too. */
    private static final String SHARED_KEY = "com.sytevio.stub.BackendServer@";
    private static final Set<String> NEEDS_TOKEN = Set.of("ChangeName", "ChangePwd", "ChangeIcon", "Info",
            "LMK", "LMKQuestion", "SaveMessage", "GetMessage", "GetPrice", "GetVipPrice", "SaveGrade", "SearchGrade");
    private static final String[] TYPE_NAMES = {"单选题", "多选题", "判断题"}; // "type": 0 single, 1 multiple, 2 true/false
    private static BackendServer running;

    private interface Api { JSONObject call(Req r) throws Exception; }
    private record Req(Map<String, String> p, Map<String, byte[]> files, String base, User user) {
        String get(String k) { return p.get(k); }
        int num(String k, int dflt) { try { return Integer.parseInt(p.get(k).trim()); } catch (RuntimeException e) { return dflt; } }
    }
    private record Msg(int id, int uid, String cont, int type, int fid, int to) {}
    private static final class User {
        final int id; final String account, school; String name, pwd; byte[] icon; int iconVer, orders;
        final List<int[]> grades = new ArrayList<>(); // {t_id, score}
        User(int id, String account, String school, String pwd) { this.id = id; this.account = account; this.name = account; this.school = school; this.pwd = pwd; }
    }

    private final int port;
    private final HttpServer http;            // null when this is a handle on a server run by another class loader
    private final ExecutorService pool;
    private final Map<String, Object> shared; // "reset" / "stop" Runnables of the running server
    private final Map<String, Api> api = new HashMap<>();
    private JSONObject seed;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Msg> messages = new ArrayList<>();
    private int nextUid, nextMsgId, orderSeq;

    // ---------------------------------------------------------------- lifecycle

    /** Binds 127.0.0.1:port (0 = any free port) and returns the running server. */
    public static BackendServer start(int port) {
        try { return new BackendServer(port); } catch (IOException e) { throw new UncheckedIOException("cannot bind 127.0.0.1:" + port, e); }
    }

    /** Starts on the port of a URL like http://127.0.0.1:18090/, or returns the server already running there in this JVM. */
    @SuppressWarnings("unchecked")
    public static BackendServer startFor(String baseUrl) {
        int port = URI.create(baseUrl).getPort();
        synchronized (System.getProperties()) {
            if (running != null && running.port == port && running.alive()) return running;
            Object other = System.getProperties().get(SHARED_KEY + port);
            running = other instanceof Map ? new BackendServer(port, (Map<String, Object>) other) : start(port < 0 ? 80 : port);
            return running;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stand-in backend listening on " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    private BackendServer(int port, Map<String, Object> shared) { this.port = port; this.shared = shared; this.http = null; this.pool = null; }

    private BackendServer(int wanted) throws IOException {
        routes();
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), wanted), 50);
        port = http.getAddress().getPort();
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub-" + port); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        Thread starter = new Thread(http::start); // the dispatcher thread inherits daemon status: never keeps a JVM alive
        starter.setDaemon(true);
        starter.start();
        try { starter.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        shared = new ConcurrentHashMap<>(Map.of("reset", (Runnable) this::reset, "stop", (Runnable) this::stop));
        System.getProperties().put(SHARED_KEY + port, shared);
    }

    private boolean alive() { return System.getProperties().get(SHARED_KEY + port) == shared; }
    public int port() { return port; }
    public String baseUrl() { return "http://127.0.0.1:" + port + "/"; }

    public void stop() {
        if (http == null) ((Runnable) shared.get("stop")).run();
        else if (System.getProperties().remove(SHARED_KEY + port, shared)) { http.stop(0); pool.shutdownNow(); }
        synchronized (System.getProperties()) { if (running == this) running = null; }
    }

    /** Drops all accounts, tokens, messages, grades and orders, and reloads the seed. */
    public void reset() {
        if (http == null && shared != null) { ((Runnable) shared.get("reset")).run(); return; }
        synchronized (this) {
            try (InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json")) {
                File local = new File("stubs/backend/backend-seed.json"); // local runs without the test class path
                byte[] raw = in != null ? in.readAllBytes() : Files.readAllBytes(local.toPath());
                seed = new JSONObject(new String(raw, StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot load backend-seed.json", e);
            }
            users.clear(); tokens.clear(); messages.clear();
            nextUid = 1; nextMsgId = 1; orderSeq = 0;
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Map<String, String> p = new LinkedHashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.toLowerCase().startsWith("multipart/form-data")) parseMultipart(body, ct, p, files);
            else if (body.length > 0) parseForm(new String(body, StandardCharsets.UTF_8), p);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port) + "/", path = ex.getRequestURI().getPath();
            String name = path.startsWith("/App/") ? path.substring(5) : path.substring(1);
            try {
                synchronized (this) {
                    byte[] bytes = file(name);
                    User user = tokens.get(p.getOrDefault("token", ""));
                    Api call = api.get(name);
                    if (name.startsWith("news/")) send(ex, 200, "text/html; charset=utf-8", htmlPage(name.substring(5), p).getBytes(StandardCharsets.UTF_8));
                    else if (bytes != null) send(ex, 200, name.endsWith(".apk") ? "application/vnd.android.package-archive" : contentType(bytes), bytes);
                    else if (call == null) sendJson(ex, 404, err(1404, "接口不存在：" + path));
                    else sendJson(ex, 200, NEEDS_TOKEN.contains(name) && user == null ? err(4007, "登录信息已失效，请重新登录") : call.call(new Req(p, files, base, user)));
                }
            } catch (Exception e) {
                e.printStackTrace();
                sendJson(ex, 500, err(1500, "服务器内部错误：" + e));
            }
        }
    }

    private static void sendJson(HttpExchange ex, int status, JSONObject o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s != null) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) p.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    /** Text parts become params; parts with a filename (loopj always writes one) or a non-text type become files. */
    private static void parseMultipart(byte[] body, String ct, Map<String, String> p, Map<String, byte[]> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!b.find()) return;
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) { // byte-preserving
            int sep = part.indexOf("\r\n\r\n");
            String head = sep < 0 ? "" : part.substring(0, sep), name = attr(head, "name");
            if (name == null) continue;
            String content = part.substring(sep + 4);
            byte[] bytes = (content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content).getBytes(StandardCharsets.ISO_8859_1);
            if (attr(head, "filename") != null || Pattern.compile("(?i)content-type:(?!\\s*text/)").matcher(head).find()) files.put(name, bytes);
            else p.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        try { for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]); } catch (JSONException e) { throw new IllegalArgumentException(e); }
        return o;
    }

    private static JSONObject ok(JSONObject data, String msg) { return obj("ret", 0, "msg", msg, "data", data); }
    private static JSONObject err(int ret, String msg) { return obj("ret", ret, "msg", msg, "data", new JSONObject()); }

    private static List<JSONObject> list(JSONArray a) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    private JSONObject find(String arrayKey, String idKey, int id) throws JSONException {
        for (JSONObject o : list(seed.getJSONArray(arrayKey))) if (o.getInt(idKey) == id) return o;
        return null;
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        api.put("Register_1", r -> {
            String name = r.get("name") == null ? "" : r.get("name").trim(), pwd = r.get("pwd");
            if (name.isEmpty() || pwd == null || pwd.isEmpty()) return err(1001, "用户名和密码不能为空");
            if (accountOf(name) != null) return err(1002, "该用户名已被注册");
            User u = new User(nextUid++, name, r.p().getOrDefault("school", ""), pwd);
            users.put(u.id, u);
            return auth(u, "注册成功");
        });
        api.put("Login_1", r -> {
            User u = accountOf(r.get("email"));
            return u == null ? err(1003, "该账号不存在") : !u.pwd.equals(r.get("pwd")) ? err(1004, "密码错误") : auth(u, "登录成功");
        });
        api.put("FindPw", r -> accountOf(r.get("email")) == null ? err(1003, "该账号不存在")
                : ok(obj("email", r.get("email")), "重置密码的邮件已发送到账号 " + r.get("email") + " 绑定的邮箱"));
        api.put("ChangeName", r -> {
            String name = r.get("New_name") == null ? "" : r.get("New_name").trim();
            if (name.isEmpty()) return err(1001, "昵称不能为空");
            if (accountOf(name) != null && accountOf(name) != r.user()) return err(1002, "该昵称已被使用");
            r.user().name = name;
            return ok(obj("name", name), "昵称修改成功");
        });
        api.put("ChangePwd", r -> {
            if (!r.user().pwd.equals(r.get("old_pwd"))) return err(1005, "原密码错误");
            if (r.get("new_pwd") == null || r.get("new_pwd").isEmpty()) return err(1001, "新密码不能为空");
            r.user().pwd = r.get("new_pwd");
            return ok(new JSONObject(), "密码修改成功");
        });
        api.put("ChangeIcon", r -> {
            byte[] icon = r.files().get("uploadicon");
            if (icon == null || icon.length == 0) return err(1007, "没有收到头像文件");
            r.user().icon = icon;
            r.user().iconVer++;
            return ok(obj("pic", pic(r.user(), r.base())), "头像上传成功");
        });
        api.put("Index", r -> {
            JSONArray mods = new JSONArray();
            for (JSONObject m : list(seed.getJSONArray("modules")))
                mods.put(obj("d_id", m.getInt("d_id"), "d_image", r.base() + "App/img/module_" + m.getInt("d_id") + ".png",
                        "d_name", m.getString("d_name"), "d_tag", m.getInt("d_tag"), "d_para", m.getInt("d_para")));
            return ok(obj("version", seed.getString("indexVersion"), "directorys", mods), "获取成功");
        });
        api.put("Info", r -> {
            User u = r.user();
            long better = users.values().stream().filter(o -> total(o) > total(u)).count();
            return ok(obj("uid", u.id, "name", u.name, "account", u.account, "school", u.school, "integral", total(u),
                    "ordernum", u.orders, "pic", pic(u, r.base()), "viplevel", 0, "rank", (int) better + 1), "获取成功");
        });
        api.put("Directory", this::directory);
        api.put("FreeQues", r -> {
            JSONObject s = find("sections", "d_s_id", r.num("d_s_id", -1));
            return s == null ? err(1006, "该章节不存在") : questions(s, "0", String.valueOf(s.getInt("d_s_id")), s.getString("questionupdate"));
        });
        api.put("LMK", this::lmk);
        api.put("LMKQuestion", r -> {
            JSONObject t = find("papers", "t_id", r.num("t_id", -1));
            return t == null ? err(1006, "该试卷不存在") : questions(t, String.valueOf(t.getInt("t_id")), "0", t.getString("t_upd"));
        });
        api.put("SaveMessage", this::saveMessage);
        api.put("GetMessage", r -> ok(obj("message", messagesOf(r.user())), "获取成功"));
        api.put("GetPrice", r -> {
            JSONObject paper = find("papers", "t_id", r.num("t_id", -1));
            return paper == null ? err(1006, "该试卷不存在") : order(r.user(), paper.getString("t_pri"));
        });
        api.put("GetVipPrice", r -> order(r.user(), seed.getString("vipPrice")));
        api.put("SendInformation", r -> ok(obj("informations", obj("content", seed.getJSONObject("notice").getString("content"),
                "date", seed.getJSONObject("notice").getString("date"))), "获取成功"));
        api.put("SaveGrade", r -> {
            if (r.num("t_id", -1) < 0 || r.num("score", -1) < 0) return err(1001, "试卷编号或成绩无效");
            r.user().grades.add(new int[]{r.num("t_id", -1), r.num("score", 0)});
            return ok(obj("t_id", r.num("t_id", -1), "score", r.num("score", 0), "num", r.user().grades.size()), "成绩已保存");
        });
        api.put("SearchGrade", this::searchGrade);
        api.put("Version", this::version);
    }

    /** The login account is the registered name; the current (changed) name is accepted too. */
    private User accountOf(String login) {
        for (User u : users.values()) if (u.account.equals(login) || u.name.equals(login)) return u;
        return null;
    }

    private JSONObject auth(User u, String msg) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return ok(obj("auth", obj("token", token, "name", u.name, "uid", u.id)), msg);
    }

    private static String pic(User u, String base) {
        return u.icon == null ? base + "App/img/avatar.png" : base + "App/Icon/" + u.id + ".jpg?v=" + u.iconVer;
    }

    private static int total(User u) { return u.grades.stream().mapToInt(g -> g[1]).sum(); }

    /** Best score on one paper (or over all papers when tId < 0). */
    private static int best(User u, int tId) { return u.grades.stream().filter(g -> tId < 0 || g[0] == tId).mapToInt(g -> g[1]).max().orElse(0); }

    private JSONObject directory(Req r) throws JSONException {
        String current = seed.getString("directoryVersion");
        JSONArray sections = new JSONArray();
        if (!current.equals(r.get("version")))
            for (JSONObject s : list(seed.getJSONArray("sections")))
                sections.put(obj("d_f_id", String.valueOf(s.getInt("d_f_id")), "d_s_id", String.valueOf(s.getInt("d_s_id")),
                        "d_name", s.getString("d_name"), "version", current, "questionupdate", s.getString("questionupdate"),
                        "num", s.getJSONArray("questions").length()));
        return ok(obj("version", current, "section", sections), sections.length() == 0 ? "目录已是最新" : "获取成功");
    }

    private JSONObject questions(JSONObject owner, String tId, String cate, String version) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject q : list(owner.getJSONArray("questions"))) {
            int type = q.getInt("type");
            JSONArray opts = q.getJSONArray("opts");
            JSONObject o = obj("q_id", q.getInt("q_id"), "t_id", tId, "q_type", TYPE_NAMES[type], "q_titl", q.getString("q_titl"),
                    "q_ans", q.getString("q_ans"), "q_sco", q.getInt("q_sco"), "q_par", q.getString("q_par"), "d_cate", cate,
                    "q_pic", "", "q_dif", q.optInt("q_dif", 1), "type", type, "q_Common", "0", "q_MaxNum", "0",
                    "q_CurrentNum", "0", "testext", q.optInt("testext", 0));
            for (int i = 0; i < 6; i++) o.put("q_opt" + (i + 1), i < opts.length() ? opts.getString(i) : "");
            out.put(o);
        }
        return ok(obj("version", version, "question", out), "获取成功");
    }

    private JSONObject lmk(Req r) throws JSONException {
        int para = r.num("D_para", -1);
        String current = seed.getJSONObject("paperVersions").optString(String.valueOf(para), null);
        if (current == null) return err(1006, "该分类下没有试卷");
        if (current.equals(r.get("version"))) return err(4025, "试卷列表已是最新");
        JSONArray papers = new JSONArray();
        for (JSONObject t : list(seed.getJSONArray("papers"))) {
            if (t.getInt("para") != para) continue;
            int total = 0;
            for (JSONObject q : list(t.getJSONArray("questions"))) total += q.getInt("q_sco");
            papers.put(obj("t_id", t.getInt("t_id"), "t_fre", t.getInt("t_fre"), "t_pri", t.getString("t_pri"),
                    "t_time", t.getInt("t_time"), "t_tit_1", t.getString("t_tit_1"), "t_tit_2", t.getString("t_tit_2"),
                    "t_upd", t.getString("t_upd"), "t_type", t.getInt("t_type"), "t_sco", String.valueOf(total),
                    "D_para", para, "num", t.getJSONArray("questions").length()));
        }
        return ok(obj("version", current, "directorys", papers), "获取成功");
    }

    private JSONArray messagesOf(User u) {
        JSONArray out = new JSONArray();
        for (Msg m : messages)
            if (m.uid() == u.id || m.to() == u.id)
                out.put(obj("m_id", m.id(), "u_id", m.uid(), "m_cont", m.cont(), "m_type", m.type(), "m_f_id", m.fid(),
                        "to_u_id", m.to(), "user_name", m.uid() == 0 ? "管理员" : u.name));
        return out;
    }

    private JSONObject saveMessage(Req r) throws JSONException {
        String content = r.get("content");
        if (content == null || content.isBlank()) return err(1001, "留言内容不能为空");
        Msg mine = new Msg(nextMsgId++, r.user().id, content, r.num("type", 0), 0, 0);
        messages.add(mine); // the administrator's answer: u_id 0, m_f_id = the message answered, to_u_id = the user
        messages.add(new Msg(nextMsgId++, 0, String.format(seed.getString("messageReply"), content), mine.type(), mine.id(), r.user().id));
        return ok(obj("message", messagesOf(r.user())), "留言成功");
    }

    private JSONObject order(User u, String price) {
        String num = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d%05d", u.id, ++orderSeq);
        u.orders++; // an order is never paid: nothing here changes VIP level or access
        return ok(obj("price", price, "orderNum", num, "paid", 0), "下单成功");
    }

    /** Stores t_sco when sent, then answers the user's scores on t_id (all papers without t_id) and the ranking by best score. */
    private JSONObject searchGrade(Req r) {
        int tId = r.num("t_id", -1);
        if (r.get("t_sco") != null) {
            if (tId < 0 || r.num("t_sco", -1) < 0) return err(1001, "试卷编号或成绩无效");
            r.user().grades.add(new int[]{tId, r.num("t_sco", 0)});
        }
        JSONArray scores = new JSONArray();
        for (int[] g : r.user().grades) if (tId < 0 || g[0] == tId) scores.put(g[1]);
        int best = best(r.user(), tId);
        long better = users.values().stream().filter(o -> best(o, tId) > best).count();
        return ok(obj("list", scores, "num", scores.length(), "score", best, "ranking", (int) better + 1, "t_id", tId), "查询成功");
    }

    private JSONObject version(Req r) throws Exception {
        JSONObject v = seed.getJSONObject("appVersion");
        int current = v.getInt("version");
        return ok(obj("is_need_update", r.num("version", 0) < current ? 1 : 0, "update", obj("version", current,
                "name", v.getString("name"), "url", r.base() + "App/download/nurseexam-" + current + ".apk",
                "content", v.getString("content"), "size", String.format("%.1fKB", apk(current).length / 1024.0))), "获取成功");
    }

    // ---------------------------------------------------------------- files and pages

    /** Bytes served for image / download paths, or null when the path is not one of them. */
    private byte[] file(String name) throws Exception {
        Matcher m;
        if (name.equals("img/avatar.png")) return png(0x9E9E9E);
        if ((m = Pattern.compile("img/module_(\\d+)\\.png").matcher(name)).matches()) {
            JSONObject mod = find("modules", "d_id", Integer.parseInt(m.group(1)));
            return mod == null ? null : png(Integer.parseInt(mod.getString("color").substring(1), 16));
        }
        if ((m = Pattern.compile("Icon/(\\d+)\\.jpg").matcher(name)).matches())
            return users.containsKey(Integer.parseInt(m.group(1))) ? users.get(Integer.parseInt(m.group(1))).icon : null;
        if ((m = Pattern.compile("download/nurseexam-(\\d+)\\.apk").matcher(name)).matches()
                && Integer.parseInt(m.group(1)) == seed.getJSONObject("appVersion").getInt("version"))
            return apk(Integer.parseInt(m.group(1)));
        return null;
    }

    private static String contentType(byte[] b) { return b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' ? "image/png" : "image/jpeg"; }

    private static byte[] png(int rgb) throws IOException {
        BufferedImage img = new BufferedImage(72, 72, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 72; y++) for (int x = 0; x < 72; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A small zip standing in for the new version's package. */
    private byte[] apk(int code) throws Exception {
        JSONObject v = seed.getJSONObject("appVersion");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry e = new ZipEntry("README.txt");
            e.setTime(0);
            zip.putNextEntry(e);
            zip.write(("nurseexam stand-in package\nversionCode=" + code + "\nversionName=" + v.getString("name")
                    + "\n" + v.getString("content") + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private String htmlPage(String page, Map<String, String> p) throws JSONException {
        boolean video = page.startsWith("video");
        if (!video && !page.startsWith("News")) return "<!DOCTYPE html><html><body><p>页面不存在</p></body></html>";
        String title = video ? "视频课程" : "护理资讯";
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1>");
        for (JSONObject item : list(seed.getJSONArray(video ? "videos" : "news")))
            sb.append("<div class=\"item\"><h2>").append(esc(item.getString("title"))).append("</h2><p class=\"date\">")
                    .append(esc(item.getString("date"))).append("</p><p>").append(esc(item.getString("text"))).append("</p></div>");
        return sb.append("<p class=\"type\">type=").append(esc(p.getOrDefault("type", ""))).append("</p></body></html>").toString();
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
}
