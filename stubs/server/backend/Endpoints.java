// Stand-in for the app's backend (part of the project's stubs/, not the real service):
// the JSON endpoints. Every answer is computed from State and the request; seed content is
// read from State.seed. Envelope and shapes: see BackendServer.
package backend;

import backend.State.CoinRecord;
import backend.State.Order;
import backend.State.User;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.*;
import javax.crypto.Cipher;

final class Endpoints {
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** A msg-call answer: the envelope carries the text as msg and as data. */
    static final class Msg {
        final String text;
        Msg(String text) { this.text = text; }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    /** The project's quiz key pair: the server holds only the public key (GUIDE decision 8). */
    static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDfrGUcJC+ii/srzbKphE/jIfhg8YQT5pXUL9pOSbsmr408IPb0lxUZ4Jw5YYlPbQnwCqMuv5qOwQ9pAk5HYpKL+YkK75EmvMFmiH0PM1IwvBHWnrJYDLygK8VwZSlYSam+omq/CoCJqVq5woRL4UF5dfSbqCg1i39RvhJKCIqc5wIDAQAB";
    static final String PHONE = "^1\\d{10}$";
    static final SecureRandom RND = new SecureRandom();

    final State st;
    final String base;
    final Map<String, Handler> routes = new HashMap<>();

    /** One JSON request: its body and the caller named by userId (null when absent). */
    final class Req {
        final Map<String, Object> b;
        final User caller;
        Req(Map<String, Object> b, User caller) { this.b = b; this.caller = caller; }

        boolean has(String k) { Object v = b.get(k); return v != null && !"null".equals(v); }
        String s(String k) { Object v = b.get(k); return v == null || "null".equals(v) ? null : v.toString(); }
        String s(String k, String def) { String v = s(k); return v == null ? def : v; }
        Long lo(String k) { return numOrNull(b.get(k)); }
        long l(String k) {
            Long v = lo(k);
            if (v == null) throw new ApiError(400, "参数错误：" + k);
            return v;
        }
        int i(String k, int def) { Long v = lo(k); return v == null ? def : v.intValue(); }
        User user() {
            if (caller == null) throw new ApiError(403, "请先登录");
            return caller;
        }
        long uid() { return user().id; }
        long uidOr0() { return caller == null ? 0 : caller.id; }
    }

    Endpoints(State st, String base) {
        this.st = st;
        this.base = base;
        auth();
        content();
        coins();
        orders();
        store();
        notices();
    }

    // ------------------------------------------------------------------ helpers

    static Long numOrNull(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof String) {
            try { return (long) Double.parseDouble(((String) v).trim()); } catch (NumberFormatException e) { return null; }
        }
        return null;
    }

    static long num(Object v) {
        Long n = numOrNull(v);
        return n == null ? 0 : n;
    }

    static double dbl(Object v) { return v instanceof Number ? ((Number) v).doubleValue() : 0; }

    static String randomHex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < bytes; k++) b.append(String.format("%02x", RND.nextInt(256)));
        return b.toString();
    }

    static String inviteCode(long id) { return Long.toString(id * 7919 + 1000003, 36).toUpperCase(); }

    static String fmt(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static long ms(LocalDateTime t) { return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static Map<String, Object> copy(Map<String, Object> src, String... drop) {
        Map<String, Object> m = new LinkedHashMap<>(src);
        for (String d : drop) m.remove(d);
        return m;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> obj(String key) { return (Map<String, Object>) st.seed.get(key); }

    static Map<String, Object> page(Req r, List<?> all) {
        int page = Math.max(1, r.i("page", 1)), size = r.i("pageSize", 10);
        if (size <= 0) size = 10;
        int from = (int) Math.min(all.size(), (long) (page - 1) * size), to = Math.min(all.size(), from + size);
        return map("list", new ArrayList<>(all.subList(from, to)), "page", page, "pageSize", size,
                "total", all.size(), "hasMore", to < all.size());
    }

    Map<String, Object> find(String seedKey, long id, String what) {
        for (Map<String, Object> m : st.list(seedKey)) if (num(m.get("id")) == id) return m;
        throw new ApiError(404, what + "不存在");
    }

    static int count(Map<String, Long> rel, String prefix, String suffix) {
        int n = 0;
        for (String k : rel.keySet()) if (k.startsWith(prefix) && k.endsWith(suffix)) n++;
        return n;
    }

    // ------------------------------------------------------------------ users and login

    Map<String, Object> userInfo(User u) {
        return map("id", String.valueOf(u.id), "token", u.token, "phone", u.phone, "name", u.name, "image", u.image,
                "sex", u.sex, "code", u.code, "isLawyer", u.isLawyer, "location", u.location);
    }

    User findOrCreate(String phone) {
        User u = st.userByPhone(phone);
        if (u != null) return u;
        u = new User();
        u.id = st.nextUserId++;
        u.phone = phone;
        u.token = randomHex(16);
        u.code = inviteCode(u.id);
        u.name = "用户" + phone.substring(phone.length() - 4);
        u.image = base + "/img/avatar.png";
        st.users.put(u.id, u);
        for (Map<String, Object> a : st.list("newUserAwards")) {
            long exp = System.currentTimeMillis() + num(a.get("validDays")) * 86400000L;
            st.awards.add(map("id", st.nextId++, "userId", u.id, "title", a.get("title"), "desc", a.get("desc"),
                    "activityCode", a.get("activityCode"), "type", a.get("type"),
                    "serialCode", randomHex(5).toUpperCase(), "expiredTime", fmt(exp), "expireMs", exp, "status", 1));
        }
        return u;
    }

    private void auth() {
        routes.put("/app/cf/sms/getSmsCode", r -> {
            String phone = r.s("phone", "");
            if (!phone.matches(PHONE)) throw new ApiError(400, "请输入正确的手机号");
            String code = String.valueOf(100000 + RND.nextInt(900000));
            st.smsCodes.put(phone, code);
            st.smsExpiry.put(phone, System.currentTimeMillis() + 5 * 60000);
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return new Msg("验证码已发送");
        });
        routes.put("/app/cf/user/login", r -> {
            String phone = r.s("phone", ""), code = r.s("verificationCode", "");
            if (!phone.matches(PHONE)) throw new ApiError(400, "请输入正确的手机号");
            Long exp = st.smsExpiry.get(phone);
            if (!code.equals(st.smsCodes.get(phone)) || exp == null || exp < System.currentTimeMillis())
                throw new ApiError(400, "验证码错误或已过期");
            st.smsCodes.remove(phone);
            User u = findOrCreate(phone);
            String openId = r.s("openId", ""), unionId = r.s("unionId", "");
            if (!openId.isEmpty()) {
                for (User o : st.users.values()) { // an account can be bound to one user only
                    if (openId.equals(o.qqOpenId)) o.qqOpenId = null;
                    if (openId.equals(o.wxOpenId)) o.wxOpenId = o.wxUnionId = null;
                }
                if (unionId.isEmpty()) u.qqOpenId = openId;
                else { u.wxOpenId = openId; u.wxUnionId = unionId; }
            }
            return userInfo(u);
        });
        routes.put("/app/cf/user/thirdLogin", r -> {
            String openId = r.s("openId", ""), unionId = r.s("unionId", "");
            int type = r.i("type", 0);
            if (openId.isEmpty() || (type != 1 && type != 2)) throw new ApiError(400, "参数错误");
            for (User u : st.users.values()) {
                if (u.deleted) continue;
                if (type == 2 && openId.equals(u.qqOpenId)) return userInfo(u);
                if (type == 1 && (openId.equals(u.wxOpenId) || (!unionId.isEmpty() && unionId.equals(u.wxUnionId))))
                    return userInfo(u);
            }
            throw new ApiError(1004, "请绑定手机号");
        });
        routes.put("/app/cf/user/localPhoneLogin", r -> {
            String token = r.s("loginToken", "");
            if (token.isEmpty()) throw new ApiError(400, "一键登录失败");
            String phone = st.quickLoginPhones.get(token);
            if (phone == null) phone = token.matches(PHONE) ? token
                    : String.format("1390000%04d", Math.floorMod(token.hashCode(), 10000));
            return userInfo(findOrCreate(phone));
        });
        routes.put("/app/user/getUserInfoMessage", r -> userInfo(r.user()));
        routes.put("/app/user/updateUserMessage", r -> {
            User u = r.user();
            String name = r.s("name", "").trim();
            int sex = r.i("sex", u.sex);
            if (name.isEmpty() || name.length() > 15) throw new ApiError(400, "昵称需为1-15个字");
            if (sex < 0 || sex > 2) throw new ApiError(400, "性别不正确");
            u.name = name;
            u.sex = sex;
            if (r.has("image") && !r.s("image").isEmpty()) u.image = r.s("image");
            return new Msg("保存成功");
        });
        routes.put("/app/user/cancelUser", r -> {
            User u = r.user();
            u.deleted = true;
            u.wxOpenId = u.wxUnionId = u.qqOpenId = null;
            u.token = null;
            return new Msg("注销成功");
        });
        routes.put("/app/user/location", r -> {
            String loc = r.s("location", "").trim();
            if (loc.isEmpty()) throw new ApiError(400, "城市不能为空");
            r.user().location = loc;
            return new Msg("保存成功");
        });
        routes.put("/app/user/getUserHomeMessage", r -> {
            long id = r.l("id");
            User u = st.users.get(id);
            if (u == null || u.deleted) throw new ApiError(404, "用户不存在");
            Map<String, Object> m = map("id", u.id, "name", u.name, "image", u.image, "location", u.location,
                    "isMe", r.caller != null && r.caller.id == id, "isLawyer", u.isLawyer,
                    "loveNumber", count(st.likes, id + ":", ""), "collectNumber", count(st.collects, id + ":", ""),
                    "lawyerId", 0, "isAttention", 0, "fanNumber", 0, "lawyerNewsNumber", 0, "originalNumber", 0,
                    "loveAndCollectNumber", 0, "workYears", 0, "isAddV", 0);
            Map<String, Object> l = lawyerByUser(id);
            if (l != null) {
                long lid = num(l.get("id")), received = 0, n = 0;
                for (Map<String, Object> a : st.list("lawyerNews")) {
                    if (num(a.get("lawyerId")) != lid) continue;
                    n++;
                    Map<String, Object> art = article(2, a, 0, false);
                    received += num(art.get("likeNumber")) + num(art.get("collectNumber"));
                }
                m.putAll(map("lawyerId", lid, "isAttention", followed(r.uidOr0(), lid), "fanNumber", fans(l),
                        "lawyerNewsNumber", n, "originalNumber", n, "loveAndCollectNumber", received,
                        "workYears", l.get("workYears"), "isAddV", l.get("isAddV"), "tagNameList", l.get("tagNameList")));
            }
            return m;
        });
    }

    // ------------------------------------------------------------------ content

    Map<String, Object> lawyerByUser(long userId) {
        for (Map<String, Object> l : st.list("lawyers")) if (num(l.get("userId")) == userId) return l;
        return null;
    }

    int followed(long uid, long lawyerId) { return st.follows.containsKey(uid + ":" + lawyerId) ? 1 : 0; }

    long fans(Map<String, Object> lawyer) { return num(lawyer.get("fans")) + count(st.follows, "", ":" + lawyer.get("id")); }

    Map<String, Object> followItem(Map<String, Object> l, long uid) {
        User u = st.users.get(num(l.get("userId")));
        return map("id", l.get("id"), "userId", l.get("userId"), "name", u.name, "image", u.image,
                "location", u.location, "description", l.get("description"), "tagNameList", l.get("tagNameList"),
                "workYears", l.get("workYears"), "address", l.get("address"), "isAddV", l.get("isAddV"),
                "isAttention", followed(uid, num(l.get("id"))), "fanNumber", fans(l));
    }

    /** An article (kind 1 platform news, 2 lawyer article) as the app's LawKnowledge, for user uid. */
    Map<String, Object> article(int kind, Map<String, Object> a, long uid, boolean withContent) {
        Map<String, Object> m = copy(a, "categoryId");
        if (!withContent) m.remove("content");
        String key = ":" + kind + ":" + a.get("id");
        m.put("readNumber", num(a.get("readNumber")) + st.reads.getOrDefault(kind + ":" + a.get("id"), 0L));
        m.put("likeNumber", num(a.get("likeNumber")) + count(st.likes, "", key));
        m.put("collectNumber", num(a.get("collectNumber")) + count(st.collects, "", key));
        m.put("isLove", st.likes.containsKey(uid + key) ? 1 : 0);
        m.put("isCollect", st.collects.containsKey(uid + key) ? 1 : 0);
        m.put("loveType", kind);
        if (kind == 2) {
            Map<String, Object> l = find("lawyers", num(a.get("lawyerId")), "律师");
            User u = st.users.get(num(l.get("userId")));
            m.putAll(map("lawyerName", u.name, "lawyerImage", u.image, "userId", u.id, "isAddV", l.get("isAddV"),
                    "workYears", l.get("workYears"), "tagNameList", l.get("tagNameList"),
                    "isAttention", followed(uid, num(l.get("id")))));
            m.putIfAbsent("desc", l.get("description"));
        }
        return m;
    }

    List<Map<String, Object>> articles(int kind, long uid, java.util.function.Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : st.list(kind == 1 ? "news" : "lawyerNews")) if (p.test(a)) out.add(article(kind, a, uid, false));
        out.sort((x, y) -> String.valueOf(y.get("createTime")).compareTo(String.valueOf(x.get("createTime"))));
        return out;
    }

    Object toggle(Req r, LinkedHashMap<String, Long> rel, int kind, String on, String off) {
        long id = r.l("id");
        find(kind == 1 ? "news" : "lawyerNews", id, "文章");
        String k = r.uid() + ":" + kind + ":" + id;
        if (rel.remove(k) != null) return new Msg(off);
        rel.put(k, System.currentTimeMillis());
        progress(st, r.uid(), rel == st.likes ? "like" : "collect");
        return new Msg(on);
    }

    Object relationList(Req r, LinkedHashMap<String, Long> rel) {
        String id = r.s("id", "");
        long uid = id.isEmpty() ? r.uid() : num(id);
        List<Map<String, Object>> out = new ArrayList<>();
        for (String k : rel.keySet()) {
            String[] p = k.split(":");
            if (Long.parseLong(p[0]) != uid) continue;
            int kind = Integer.parseInt(p[1]);
            out.add(0, article(kind, find(kind == 1 ? "news" : "lawyerNews", Long.parseLong(p[2]), "文章"), r.uidOr0(), false));
        }
        return page(r, out);
    }

    Map<String, Object> storyOn(LocalDate day, long uid) {
        List<?> stories = (List<?>) st.seed.get("stories");
        TreeMap<LocalDate, long[]> s = st.signIns.get(uid);
        long[] rec = s == null ? null : s.get(day);
        return map("content", stories.get((int) Math.floorMod(day.toEpochDay(), (long) stories.size())),
                "exhibitTime", day + " 00:00:00", "awardPriceNumber", rec == null ? 0 : rec[0]);
    }

    private void content() {
        routes.put("/app/home/getHomeNavigationBar", r -> {
            Map<String, Object> nav = obj("navigation");
            Map<String, Object> m = map("tagList", nav.get("tagList"));
            for (String k : new String[]{"aboveNavigationBar", "underNavigationBar"}) {
                List<Object> l = new ArrayList<>();
                for (Object o : (List<?>) nav.get(k)) l.add(navItem(o));
                m.put(k, l);
            }
            return m;
        });
        routes.put("/app/home/statisticsNavigationBarClickNumber", r -> {
            long id = r.l("id");
            Map<String, Object> nav = obj("navigation");
            for (String k : new String[]{"aboveNavigationBar", "underNavigationBar"})
                for (Object o : (List<?>) nav.get(k))
                    if (num(((Map<?, ?>) o).get("id")) == id) {
                        st.navClicks.merge(id, 1L, Long::sum);
                        return new Msg("ok");
                    }
            throw new ApiError(404, "入口不存在");
        });
        routes.put("/app/banner/getBannerList", r -> {
            long loc = r.l("location");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : st.list("banners")) if (num(b.get("location")) == loc) out.add(copy(b, "location"));
            return out;
        });
        routes.put("/app/news/getFrontNewsList", r -> {
            List<Map<String, Object>> all = articles(1, r.uidOr0(), a -> true);
            return new ArrayList<>(all.subList(0, Math.min(5, all.size())));
        });
        routes.put("/app/law/getFrontLawVideoList", r -> new ArrayList<>(st.list("courses").subList(0, 2)));
        routes.put("/app/static/getStaticPage", r -> {
            Map<String, Object> p = obj("appParam");
            String h = base + "/h5/";
            return map("userAgreement", h + "agreement", "privacyPolicy", h + "privacy", "activityRule", h + "activityRule",
                    "friendPkRule", h + "friendPkRule", "lawTestRule", h + "lawTestRule", "appInvitePage", h + "invite",
                    "inviteSharePage", h + "inviteShare", "newsSharePage", h + "newsShare", "macMachineSubject", h + "pk",
                    "inviteFriendPKUrl", h + "pkInvite", "friendSubjectPk", p.get("friendSubjectPk"),
                    "pkMatchFriendWait", p.get("pkMatchFriendWait"), "weChatAppletId", p.get("weChatAppletId"),
                    "weChatAppletsId", p.get("weChatAppletId"), "inviteFriendTag", p.get("inviteFriendTag"));
        });
        routes.put("/app/getLastNewVersionAppVersion", r -> {
            Map<String, Object> v = copy(obj("appVersion"));
            v.put("url", base + "/download/app-" + v.get("version") + ".apk");
            return v;
        });
        routes.put("/app/buried", r -> {
            st.events.add(map("userId", r.uidOr0(), "type", r.s("type"), "page", r.s("page"), "startTime", r.lo("startTime"),
                    "endTime", r.lo("endTime"), "often", r.lo("often"), "time", System.currentTimeMillis()));
            return new Msg("ok");
        });
        routes.put("/app/user/share", r -> {
            int type = r.i("type", 0);
            if (type < 1 || type > 3) throw new ApiError(400, "分享类型错误");
            st.shares.add(map("userId", r.uid(), "type", type, "shareId", r.s("shareId"), "time", System.currentTimeMillis()));
            progress(st, r.uid(), "share");
            return new Msg("分享成功");
        });
        routes.put("/app/distributedRoom", r -> {
            String room = "R" + randomHex(6);
            st.rooms.put(room, map("owner", r.uid(), "createTime", fmt(System.currentTimeMillis())));
            return room;
        });
        routes.put("/app/test/testPush", r -> {
            st.pushes.add(map("router", r.s("router"), "image", r.s("image"), "message", r.s("message"), "pushId", r.s("pushId")));
            return new Msg("已推送");
        });
        routes.put("/app/home/getNavigationBarList", r -> {
            List<Map<String, Object>> c = st.list("categories");
            return new ArrayList<>(c.subList(0, Math.min(c.size(), Math.max(0, r.i("limit", 30)))));
        });
        routes.put("/app/news/getNewsList", r -> {
            if (r.b.containsKey("searchKey")) {
                String key = r.s("searchKey", "").trim().toLowerCase();
                return page(r, key.isEmpty() ? List.of() : articles(1, r.uidOr0(),
                        a -> String.valueOf(a.get("title")).toLowerCase().contains(key)));
            }
            String type = r.s("type", "");
            return page(r, articles(1, r.uidOr0(), a -> type.isEmpty() || type.equals(String.valueOf(a.get("categoryId")))));
        });
        routes.put("/app/news/getNewsInfoById", r -> article(1, find("news", r.l("id"), "文章"), r.uidOr0(), true));
        routes.put("/lawyer/news/getLawyerNewsInfoById", r -> article(2, find("lawyerNews", r.l("id"), "文章"), r.uidOr0(), true));
        for (int kind = 1; kind <= 2; kind++) {
            final int k = kind;
            String p = kind == 1 ? "/app/news/" : "/lawyer/news/", n = kind == 1 ? "News" : "LawyerNews";
            routes.put(p + "read" + n + "InfoMessage", r -> {
                long id = r.l("id");
                find(k == 1 ? "news" : "lawyerNews", id, "文章");
                st.reads.merge(k + ":" + id, 1L, Long::sum);
                if (r.caller != null) progress(st, r.caller.id, "read");
                return new Msg("ok");
            });
            routes.put(p + "love" + n + "InfoMessage", r -> toggle(r, st.likes, k, "已点赞", "已取消"));
            routes.put(p + "collect" + n + "InfoMessage", r -> toggle(r, st.collects, k, "已收藏", "已取消"));
        }
        routes.put("/lawyer/news/getLawyerNewsList", r -> page(r, articles(2, r.uidOr0(), a -> true)));
        routes.put("/lawyer/news/getLawyerNewsByLawyerId", r -> {
            Map<String, Object> l = r.has("id") ? lawyerByUser(num(r.s("id"))) : null;
            if (l == null) return page(r, List.of());
            return page(r, articles(2, r.uidOr0(), a -> num(a.get("lawyerId")) == num(l.get("id"))));
        });
        routes.put("/lawyer/recommend/lawyerList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : st.list("lawyers"))
                if (out.size() < r.i("limit", 30)) out.add(followItem(l, r.uidOr0()));
            return out;
        });
        routes.put("/app/user/attentionLawyer", r -> {
            long id = r.l("lawyerId");
            Map<String, Object> l = find("lawyers", id, "律师");
            if (num(l.get("userId")) == r.uid()) throw new ApiError(400, "不能关注自己");
            String k = r.uid() + ":" + id;
            if (st.follows.remove(k) != null) return new Msg("已取消关注");
            st.follows.put(k, System.currentTimeMillis());
            return new Msg("关注成功");
        });
        routes.put("/app/user/getAttentionLawyerList", r -> {
            List<Object> out = new ArrayList<>();
            String pre = r.uid() + ":";
            for (String k : st.follows.keySet())
                if (k.startsWith(pre)) out.add(0, followItem(find("lawyers", Long.parseLong(k.substring(pre.length())), "律师"), r.uid()));
            return page(r, out);
        });
        routes.put("/app/user/getMyLoveListPage", r -> relationList(r, st.likes));
        routes.put("/app/user/getMyCollectListPage", r -> relationList(r, st.collects));
        routes.put("/app/tag/getTagListByType", r -> tags(r.l("type")));
        routes.put("/app/order/lawConsult/getLawTypeList", r -> tags(3));
        routes.put("/app/law/getLawVideoList", r -> page(r, st.list("courses")));
        routes.put("/app/dailyStory/getDailyStoryList", r -> {
            List<Object> out = new ArrayList<>();
            LocalDate today = State.today();
            int n = ((List<?>) st.seed.get("stories")).size();
            for (int d = 0; d < n; d++) out.add(storyOn(today.minusDays(d), r.uidOr0()));
            return page(r, out);
        });
        routes.put("/app/dailyStory/getTodayDailyStory", r -> storyOn(State.today(), r.uidOr0()));
    }

    Map<String, Object> navItem(Object o) {
        @SuppressWarnings("unchecked") Map<String, Object> m = copy((Map<String, Object>) o);
        m.put("frequency", num(m.get("frequency")) + st.navClicks.getOrDefault(num(m.get("id")), 0L));
        return m;
    }

    List<Object> tags(long type) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : st.list("tags")) if (num(t.get("type")) == type) out.add(t);
        return out;
    }

    // ------------------------------------------------------------------ sign-in, tasks, coins, quiz

    static int streak(State st, long uid) {
        TreeMap<LocalDate, long[]> days = st.signIns.get(uid);
        if (days == null) return 0;
        LocalDate d = State.today();
        if (!days.containsKey(d)) d = d.minusDays(1);
        int n = 0;
        while (days.containsKey(d)) { n++; d = d.minusDays(1); }
        return n;
    }

    /** Counts one occurrence of event for the user's tasks that listen to it. */
    static void progress(State st, long uid, String event) {
        for (Map<String, Object> t : allTasks(st))
            if (event.equals(t.get("event"))) st.taskProgress.computeIfAbsent(taskKey(uid, t), k -> new int[2])[0]++;
    }

    static String taskKey(long uid, Map<String, Object> t) {
        return uid + ":" + t.get("id") + ":" + (num(t.get("daily")) == 1 ? State.today().toString() : "once");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> allTasks(State st) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : st.list("tasks")) out.addAll((List<Map<String, Object>>) g.get("taskInfoVoList"));
        return out;
    }

    Map<String, Object> taskItem(Map<String, Object> t, long uid) {
        int[] p = st.taskProgress.getOrDefault(taskKey(uid, t), new int[2]);
        int status = p[1] == 1 ? 2 : p[0] >= num(t.get("number")) ? 1 : 0;
        Map<String, Object> m = copy(t, "event", "daily");
        m.put("successNumber", p[0]);
        m.put("status", status);
        return m;
    }

    @SuppressWarnings("unchecked")
    private void coins() {
        routes.put("/app/user/getUserSignInToday", r -> {
            TreeMap<LocalDate, long[]> d = st.signIns.get(r.uid());
            return d != null && d.containsKey(State.today());
        });
        routes.put("/app/user/signIn", r -> {
            long uid = r.uid();
            TreeMap<LocalDate, long[]> days = st.signIns.computeIfAbsent(uid, k -> new TreeMap<>());
            if (days.containsKey(State.today())) throw new ApiError(400, "今日已签到");
            List<?> awards = (List<?>) st.seed.get("signInAwards");
            int n = streak(st, uid) + 1;
            int award = (int) num(awards.get((n - 1) % awards.size()));
            days.put(State.today(), new long[]{award, System.currentTimeMillis()});
            st.addCoins(uid, award, "每日签到");
            progress(st, uid, "signIn");
            return new Msg("签到成功，获得" + award + "金币");
        });
        routes.put("/app/user/getSignInTime", r -> {
            long uid = r.uid();
            List<Object> l = new ArrayList<>();
            TreeMap<LocalDate, long[]> days = st.signIns.getOrDefault(uid, new TreeMap<>());
            LocalDate from = State.today().with(DayOfWeek.MONDAY).minusDays(7);
            for (Map.Entry<LocalDate, long[]> e : days.tailMap(from).entrySet())
                l.add(map("signTime", fmt(e.getValue()[1]), "awardPrice", e.getValue()[0]));
            return map("userSignNumber", streak(st, uid), "userGoldNumber", st.balance(uid), "userSignInVoList", l);
        });
        routes.put("/app/task/getSinInTaskList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : st.list("tasks"))
                if (Boolean.TRUE.equals(g.get("signInPage")))
                    for (Map<String, Object> t : (List<Map<String, Object>>) g.get("taskInfoVoList")) out.add(taskItem(t, r.uid()));
            return out;
        });
        routes.put("/app/task/getTaskList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : st.list("tasks")) {
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> t : (List<Map<String, Object>>) g.get("taskInfoVoList")) items.add(taskItem(t, r.uid()));
                out.add(map("taskName", g.get("taskName"), "taskInfoVoList", items));
            }
            return out;
        });
        routes.put("/app/task/receiveAward", r -> {
            long id = r.l("id");
            for (Map<String, Object> t : allTasks(st)) {
                if (num(t.get("id")) != id) continue;
                int[] p = st.taskProgress.computeIfAbsent(taskKey(r.uid(), t), k -> new int[2]);
                if (p[1] == 1) throw new ApiError(400, "奖励已领取");
                if (p[0] < num(t.get("number"))) throw new ApiError(400, "任务未完成");
                p[1] = 1;
                st.addCoins(r.uid(), (int) num(t.get("goldNumber")), "任务奖励-" + t.get("taskName"));
                return new Msg("领取成功");
            }
            throw new ApiError(404, "任务不存在");
        });
        routes.put("/app/user/getUserGoldRecordList", r -> {
            List<Object> out = new ArrayList<>();
            for (CoinRecord c : st.records(r.uid()))
                out.add(map("desc", c.desc, "price", Math.abs(c.amount), "isNew", c.amount >= 0 ? 1 : 0,
                        "createTime", fmt(c.time), "time", fmt(c.time)));
            return page(r, out);
        });
        routes.put("/app/subject/getRandSubject", r -> {
            Map<String, Object> quiz = obj("quiz");
            List<Map<String, Object>> bank = new ArrayList<>(st.list("questions"));
            Collections.shuffle(bank, RND);
            bank = bank.subList(0, (int) Math.min(bank.size(), num(quiz.get("count"))));
            String serial = randomHex(12);
            List<Object> ids = new ArrayList<>(), out = new ArrayList<>();
            for (Map<String, Object> q : bank) {
                List<?> ans = (List<?>) q.get("answers");
                ids.add(num(q.get("id")));
                out.add(map("id", q.get("id"), "problem", q.get("problem"), "subjectAnswerOne", ans.get(0),
                        "subjectAnswerTwo", ans.get(1), "subjectAnswerThree", ans.get(2),
                        "subjectCorrectAnswer", rsa(true, (String) ans.get((int) num(q.get("correct")))),
                        "analysis", q.get("analysis")));
            }
            long now = System.currentTimeMillis();
            st.quizSessions.put(serial, map("userId", r.uid(), "questionIds", ids, "start", now, "submitted", false));
            return map("serialCode", serial, "currentTimeMillis", now, "list", out);
        });
        routes.put("/app/subject/saveUserAnswerBySubject", r -> {
            Map<String, Object> s = st.quizSessions.get(r.s("serialCode", ""));
            if (s == null || num(s.get("userId")) != r.uid()) throw new ApiError(404, "答题记录不存在");
            if (Boolean.TRUE.equals(s.get("submitted"))) throw new ApiError(400, "请勿重复提交");
            Map<Long, String> answers = new HashMap<>();
            Object al = r.b.get("answerList");
            if (al instanceof List) for (Object o : (List<?>) al)
                if (o instanceof Map) answers.put(num(((Map<?, ?>) o).get("subjectId")), String.valueOf(((Map<?, ?>) o).get("userAnswer")));
            List<?> ids = (List<?>) s.get("questionIds");
            int right = 0;
            for (Object id : ids) {
                Map<String, Object> q = find("questions", num(id), "题目");
                String a = answers.get(num(id));
                String chosen = a == null || a.isEmpty() || a.equals("null") ? null : rsa(false, a);
                if (chosen != null && chosen.equals(((List<?>) q.get("answers")).get((int) num(q.get("correct"))))) right++;
            }
            s.put("submitted", true);
            progress(st, r.uid(), "quiz");
            Map<String, Object> quiz = obj("quiz");
            int score = ids.isEmpty() ? 0 : right * 100 / ids.size();
            String dayKey = r.uid() + ":" + State.today();
            int isAward, number = 0;
            if (score < num(quiz.get("passPercent"))) isAward = 2;
            else if (st.quizAwards.getOrDefault(dayKey, 0) >= num(quiz.get("dailyAwardTimes"))) isAward = 0;
            else {
                isAward = 1;
                number = right * (int) num(quiz.get("coinsPerCorrect"));
                st.quizAwards.merge(dayKey, 1, Integer::sum);
                st.addCoins(r.uid(), number, "答题奖励");
            }
            return map("isAward", isAward, "number", number, "score", score, "rightNumber", right);
        });
    }

    /** RSA/ECB/PKCS1Padding with the public key: encrypt answers, or decrypt the app's answers (null if invalid). */
    static String rsa(boolean encrypt, String text) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(RSA_PUBLIC_KEY)));
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key);
            if (encrypt) return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            if (encrypt) throw new IllegalStateException(e);
            return null;
        }
    }

    // ------------------------------------------------------------------ consultation orders

    Map<String, Object> pkg(String key) {
        for (Map<String, Object> p : st.list("packages")) if (p.get("paramKey").equals(key)) return p;
        throw new ApiError(400, "咨询类型不存在");
    }

    /** Slot ids: epochDay * 100 + template index + 1. */
    Map<String, Object> slot(long id) {
        List<?> tpl = (List<?>) st.seed.get("timeSlots");
        int idx = (int) (id % 100) - 1;
        if (idx < 0 || idx >= tpl.size()) throw new ApiError(400, "预约时段不存在");
        LocalDate day = LocalDate.ofEpochDay(id / 100);
        List<?> t = (List<?>) tpl.get(idx);
        int booked = 0;
        for (Order o : st.orders.values()) {
            st.expire(o);
            if (o.slotId == id && (o.payStatus == 0 || o.payStatus == 1 || o.payStatus == 6)) booked++;
        }
        String start = (String) t.get(0), end = (String) t.get(1);
        long target = num(t.get(2));
        boolean future = ms(LocalDateTime.parse(day + "T" + start)) > System.currentTimeMillis();
        return map("id", id, "startTime", start, "endTime", end, "consultNumber", booked, "targetNumber", target,
                "enable", booked < target && future ? 1 : 0, "showTime", start + "-" + end, "day", day.toString());
    }

    Map<String, Object> orderItem(Order o) {
        st.expire(o);
        Map<String, Object> m = map("id", o.id, "orderId", o.orderId, "outTradeNo", o.outTradeNo, "type", o.type,
                "payType", o.payType, "payStatus", o.payStatus, "orderType", o.orderType, "content", o.content,
                "replyType", o.replyType, "isIssue", 0, "replyContent", o.replyContent, "replyTime", o.replyTime,
                "phone", o.phone, "consultStartTime", o.consultStartTime, "consultEndTime", o.consultEndTime,
                "payTime", o.payTime, "refundTime", o.refundTime, "images", o.images, "createTime", o.createTime,
                "updateTime", o.updateTime, "payExpireTime", o.payExpireTime, "price", o.price,
                "originalPrice", o.originalPrice, "tagType", o.tagType, "isAddV", 0, "lawyerWorkYears", 0);
        if (o.lawyerId != 0) {
            Map<String, Object> f = followItem(find("lawyers", o.lawyerId, "律师"), 0);
            m.putAll(map("lawyerName", f.get("name"), "lawyerImage", f.get("image"), "isAddV", f.get("isAddV"),
                    "lawyerWorkYears", f.get("workYears")));
        }
        return m;
    }

    Order myOrder(Req r, String key) {
        Order o = st.order(r.l(key));
        if (o == null || o.userId != r.uid()) throw new ApiError(404, "订单不存在");
        return o;
    }

    List<Object> myOrders(long uid, java.util.function.IntPredicate status) {
        List<Object> out = new ArrayList<>();
        for (Order o : st.orders.values()) {
            st.expire(o);
            if (o.userId == uid && status.test(o.payStatus)) out.add(0, orderItem(o));
        }
        return out;
    }

    private void orders() {
        routes.put("/app/order/static/getStaticParam", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : st.list("packages"))
                out.add(map("paramKey", p.get("paramKey"), "explain", p.get("explain"), "desc", p.get("desc"),
                        "paramValue", Json.write(map("price", p.get("price"), "originalPrice", p.get("originalPrice")))));
            return out;
        });
        routes.put("/app/order/getMobileConsultTimeList", r -> {
            LocalDate day;
            try { day = LocalDate.parse(r.s("queryTime", "")); } catch (Exception e) { throw new ApiError(400, "日期格式错误"); }
            List<Object> out = new ArrayList<>();
            for (int k = 1; k <= ((List<?>) st.seed.get("timeSlots")).size(); k++) out.add(slot(day.toEpochDay() * 100 + k));
            return out;
        });
        routes.put("/app/order/createOrder", r -> {
            long uid = r.uid();
            if (!(r.b.get("createOrderBo") instanceof Map)) throw new ApiError(400, "参数错误：createOrderBo");
            @SuppressWarnings("unchecked") Req bo = new Req((Map<String, Object>) r.b.get("createOrderBo"), r.caller);
            Map<String, Object> p = pkg(bo.s("staticParamKey", ""));
            String content = bo.s("content", "").trim();
            if (content.length() < 10 || content.length() > 500) throw new ApiError(400, "问题描述需为10-500字");
            Long tag = bo.lo("tagType");
            if (tag == null || tags(3).stream().noneMatch(t -> num(((Map<?, ?>) t).get("id")) == tag))
                throw new ApiError(400, "请选择咨询类型");
            Order o = new Order();
            o.paramKey = (String) p.get("paramKey");
            o.type = o.paramKey.equals("mobile_consult") ? 2 : 1;
            o.phone = "";
            o.consultStartTime = o.consultEndTime = "";
            if (o.type == 2) {
                o.phone = bo.s("phone", "");
                if (!o.phone.matches(PHONE)) throw new ApiError(400, "请填写正确的手机号");
                long slotId = num(bo.s("mobileConsultTimeId", "0"));
                if (slotId > 0) {
                    Map<String, Object> s = slot(slotId);
                    if (num(s.get("enable")) != 1) throw new ApiError(400, "该时段已约满");
                    o.slotId = slotId;
                    o.consultStartTime = s.get("day") + " " + s.get("startTime") + ":00";
                    o.consultEndTime = s.get("day") + " " + s.get("endTime") + ":00";
                }
            }
            long now = System.currentTimeMillis();
            o.id = st.nextOrderId++;
            o.userId = uid;
            o.tagType = tag;
            o.content = content;
            o.images = bo.s("images", "");
            o.price = dbl(p.get("price"));
            o.originalPrice = Math.max(o.price, dbl(p.get("originalPrice")));
            o.orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + o.id;
            o.outTradeNo = "T" + now + o.id;
            o.createTime = o.updateTime = fmt(now);
            o.payExpireTime = now + num(st.seed.get("orderPayMinutes")) * 60000;
            st.orders.put(o.id, o);
            return map("userConsultId", String.valueOf(o.id), "price", o.price,
                    "original_price", o.originalPrice > o.price ? o.originalPrice : 0.0, "outTradeNo", o.outTradeNo,
                    "type", o.paramKey, "payExpireTime", o.payExpireTime - now);
        });
        routes.put("/app/order/createPayOrder", r -> {
            Order o = myOrder(r, "userConsultId");
            int payType = r.i("payType", 0);
            if (o.payStatus == 3) throw new ApiError(400, "订单已超时");
            if (o.payStatus != 0) throw new ApiError(400, "订单当前状态不可支付");
            if (payType != 1 && payType != 3) throw new ApiError(400, "不支持的支付方式");
            o.payType = payType;
            if (payType == 1) return map("url", base + "/pay/wx?id=" + o.id + "&tradeNo=" + o.outTradeNo, "refer", base);
            String biz = Json.write(map("out_trade_no", o.outTradeNo, "total_amount", String.format("%.2f", o.price), "subject", "法律咨询"));
            // The order string carries a fixed sign value and a fixed app_id, not an RSA2
            // signature computed over the parameters with a merchant private key. Alipay's app
            // payment requires and checks that signature, so the Alipay client would reject this
            // string.
            return map("url", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + java.net.URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&sign_type=RSA2&sign=stand-in");
        });
        routes.put("/app/order/getUserConsultPayStatusById", r -> {
            Order o = myOrder(r, "id");
            return o.payStatus == 1 || o.payStatus == 6 ? 1 : o.payStatus;
        });
        routes.put("/app/order/getUserConsultOrderList", r -> {
            Long f = r.lo("payStatus");
            return page(r, myOrders(r.uid(), s -> f == null || s == f || (f == 4 && s == 3)));
        });
        routes.put("/app/order/getMyConsultOrderList", r -> page(r, myOrders(r.uid(), s -> s == 1 || s == 5 || s == 6)));
        routes.put("/app/order/getUserConsultOrderById", r -> orderItem(myOrder(r, "id")));
        routes.put("/app/order/cancelUserConsultOrder", r -> {
            Order o = myOrder(r, "userConsultId");
            if (o.payStatus != 0) throw new ApiError(400, "订单当前状态不可取消");
            o.payStatus = 4;
            o.updateTime = fmt(System.currentTimeMillis());
            return new Msg("取消成功");
        });
        routes.put("/app/order/returnUserConsultOrder", r -> {
            Order o = myOrder(r, "userConsultId");
            if (o.payStatus != 1) throw new ApiError(400, "订单当前状态不可退款");
            o.payStatus = 5;
            o.refundTime = o.updateTime = fmt(System.currentTimeMillis());
            return new Msg("退款成功");
        });
        routes.put("/app/order/getUserUnPayConsultOrder", r -> myOrders(r.uid(), s -> s == 0));
    }

    // ------------------------------------------------------------------ exchange store, addresses, awards

    Map<String, Object> product(long id) {
        Map<String, Object> p = new LinkedHashMap<>(obj("productDefaults"));
        p.putAll(find("products", id, "商品"));
        return p;
    }

    /** Exchanges of a product: by everyone (uid 0) or one user, since a time. */
    int exchanged(long productId, long uid, long since) {
        int n = 0;
        for (Map<String, Object> e : st.exchanges)
            if (num(e.get("productId")) == productId && (uid == 0 || num(e.get("userId")) == uid) && num(e.get("time")) >= since) n++;
        return n;
    }

    boolean limitReached(Map<String, Object> p, long uid) {
        long limit = num(p.get("limitExchangeNumber")), type = num(p.get("limitExchangeType"));
        if (uid == 0 || limit <= 0 || type == 0) return false;
        LocalDate t = State.today();
        LocalDate since = type == 1 ? t.with(DayOfWeek.MONDAY) : type == 2 ? t.withDayOfMonth(1) : LocalDate.EPOCH;
        return exchanged(num(p.get("id")), uid, ms(since.atStartOfDay())) >= limit;
    }

    Map<String, Object> productDetail(long id, long uid) {
        Map<String, Object> p = product(id);
        long all = exchanged(id, 0, 0), month = exchanged(id, 0, ms(State.today().withDayOfMonth(1).atStartOfDay()));
        p.put("stock", Math.max(0, num(p.get("stock")) - all));
        p.put("exchangeTotalNumber", num(p.get("exchangeTotalNumber")) + all);
        p.put("monthExchangeNumber", num(p.get("monthExchangeNumber")) + month);
        p.put("isExchangeSuccess", limitReached(p, uid));
        return p;
    }

    Map<String, Object> address(long uid, long id) {
        for (Map<String, Object> a : st.addresses) if (num(a.get("id")) == id && num(a.get("userId")) == uid) return a;
        throw new ApiError(404, "收货地址不存在");
    }

    Map<String, Object> saveAddress(Req r, Map<String, Object> a) {
        String name = r.s("recipientName", "").trim(), phone = r.s("recipientPhone", "").trim(),
                area = r.s("area", "").trim(), detail = r.s("detailArea", "").trim();
        if (name.isEmpty()) throw new ApiError(400, "请输入收货名");
        if (!phone.matches(PHONE)) throw new ApiError(400, "请输入正确的手机号");
        if (area.isEmpty()) throw new ApiError(400, "请选择地区");
        if (detail.isEmpty()) throw new ApiError(400, "请输入详细地址");
        int type = r.i("type", 0) == 1 ? 1 : 0;
        if (type == 1) for (Map<String, Object> o : st.addresses) if (num(o.get("userId")) == r.uid()) o.put("type", 0);
        a.putAll(map("recipientName", name, "recipientPhone", phone, "area", area, "detailArea", detail, "type", type));
        return a;
    }

    private void store() {
        routes.put("/app/exchange/getExchangeProductInfoList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : st.list("products")) {
                Map<String, Object> p = productDetail(num(s.get("id")), r.uidOr0());
                out.add(map("id", p.get("id"), "productName", p.get("productName"), "type", p.get("type"),
                        "image", String.valueOf(p.get("image")).split(",")[0], "url", p.get("url"), "price", p.get("price"),
                        "monthExchangeNumber", p.get("monthExchangeNumber"), "isExchangeSuccess", p.get("isExchangeSuccess"),
                        "limitExchangeType", p.get("limitExchangeType"), "limitExchangeNumber", p.get("limitExchangeNumber"),
                        "viewType", 0));
            }
            return page(r, out);
        });
        routes.put("/app/exchange/getExchangeProductDetail", r -> productDetail(r.l("id"), r.uidOr0()));
        routes.put("/app/exchange/exchangeProduct", r -> {
            long uid = r.uid();
            Map<String, Object> p = productDetail(r.l("id"), uid);
            if (num(p.get("enable")) != 1) throw new ApiError(400, "商品已下架");
            if (Boolean.TRUE.equals(p.get("isExchangeSuccess"))) throw new ApiError(11904, "你已兑换过该商品");
            if (num(p.get("stock")) <= 0) throw new ApiError(400, "库存不足");
            int price = (int) Math.round(dbl(p.get("price")));
            if (st.balance(uid) < price) throw new ApiError(400, "金币数量不足");
            Map<String, Object> a = null;
            if (num(p.get("isUseAddress")) == 1) {
                if (!r.has("addressId")) throw new ApiError(400, "请选择收货地址");
                a = address(uid, r.l("addressId"));
            }
            long now = System.currentTimeMillis(), id = st.nextId++;
            Map<String, Object> e = map("id", id, "userId", uid, "productId", p.get("id"), "productType", p.get("type"),
                    "time", now, "createTime", fmt(now), "orderId", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + id,
                    "expiredTime", fmt(now + num(p.get("expiredTime")) * 86400000L), "price", p.get("price"),
                    "isUse", 0, "status", 1);
            if (a != null) e.putAll(map("recipientName", a.get("recipientName"), "recipientPhone", a.get("recipientPhone"),
                    "userAddress", a.get("area") + " " + a.get("detailArea")));
            st.exchanges.add(e);
            st.addCoins(uid, -price, "兑换" + p.get("productName"));
            progress(st, uid, "exchange");
            return id;
        });
        routes.put("/app/exchange/getUserExchangeRecordList", r -> {
            long type = r.l("productType");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : st.exchanges) {
                if (num(e.get("userId")) != r.uid() || (type == 1) != (num(e.get("productType")) == 1)) continue;
                out.add(0, record(e));
            }
            return page(r, out);
        });
        routes.put("/app/exchange/getUserExchangeRecordById", r -> {
            long id = r.l("id");
            for (Map<String, Object> e : st.exchanges)
                if (num(e.get("id")) == id && num(e.get("userId")) == r.uid()) {
                    Map<String, Object> m = record(e);
                    m.put("status", e.get("status"));
                    for (String k : new String[]{"recipientName", "recipientPhone", "userAddress"}) m.put(k, e.get(k));
                    m.put("logisticsCompany", "");
                    m.put("logisticsNumber", "");
                    return m;
                }
            throw new ApiError(404, "兑换记录不存在");
        });
        routes.put("/app/address/getUserAddress", r -> {
            for (Map<String, Object> a : st.addresses)
                if (num(a.get("userId")) == r.uid() && num(a.get("type")) == 1) return a;
            throw new ApiError(404, "暂无默认地址");
        });
        routes.put("/app/address/getUserAddressList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : st.addresses)
                if (num(a.get("userId")) == r.uid()) { if (num(a.get("type")) == 1) out.add(0, a); else out.add(a); }
            return out;
        });
        routes.put("/app/address/saveUserAddress", r -> {
            Map<String, Object> a = saveAddress(r, map("id", st.nextId++, "userId", r.uid()));
            st.addresses.add(a);
            return new Msg("保存成功");
        });
        routes.put("/app/address/updateUserAddress", r -> {
            saveAddress(r, address(r.uid(), r.l("id")));
            return new Msg("保存成功");
        });
        routes.put("/app/address/deleteUserAddress", r -> {
            st.addresses.remove(address(r.uid(), r.l("id")));
            return new Msg("删除成功");
        });
        routes.put("/app/userAward/getUserAwardList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : st.awards) {
                if (num(a.get("userId")) != r.uid()) continue;
                if (num(a.get("status")) == 1 && num(a.get("expireMs")) < System.currentTimeMillis()) a.put("status", 3);
                out.add(0, copy(a, "userId", "expireMs"));
            }
            return page(r, out);
        });
    }

    Map<String, Object> record(Map<String, Object> e) {
        Map<String, Object> p = product(num(e.get("productId")));
        return map("id", e.get("id"), "productId", e.get("productId"), "productType", e.get("productType"),
                "productName", p.get("productName"), "productImage", p.get("image"), "labelImage", p.get("labelImage"),
                "exchangeNotice", p.get("exchangeNotice"), "url", p.get("url"), "jump_tips", p.get("jump_tips"),
                "isContactService", p.get("isContactService"), "price", e.get("price"), "isUse", e.get("isUse"),
                "expiredTime", e.get("expiredTime"), "createTime", e.get("createTime"), "orderId", e.get("orderId"));
    }

    // ------------------------------------------------------------------ notices, feedback

    List<Map<String, Object>> notices(long kind, long uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : st.list("notices")) {
            if (num(n.get("kind")) != kind) continue;
            Map<String, Object> m = copy(n, "kind");
            m.put("isRead", st.noticeReads.contains(uid + ":" + n.get("id")) ? 1 : 0);
            m.put("updateTime", n.get("createTime"));
            m.put("jumpType", n.get("type"));
            m.put("viewType", 0);
            out.add(m);
        }
        out.sort((x, y) -> String.valueOf(y.get("createTime")).compareTo(String.valueOf(x.get("createTime"))));
        return out;
    }

    private void notices() {
        routes.put("/app/notice/home/getNotReadNoticeNumber", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : st.list("noticeTypes")) {
                List<Map<String, Object>> l = notices(num(t.get("type")), r.uid());
                int unread = 0;
                for (Map<String, Object> n : l) if (num(n.get("isRead")) == 0) unread++;
                Map<String, Object> m = copy(t);
                m.put("number", unread);
                m.put("content", l.isEmpty() ? "" : l.get(0).get("title"));
                m.put("createTime", l.isEmpty() ? "" : l.get(0).get("createTime"));
                out.add(m);
            }
            return out;
        });
        routes.put("/app/notice/getNoticeListByType", r -> page(r, notices(r.l("type"), r.uid())));
        routes.put("/app/notice/isReadByType", r -> {
            long id = r.l("id"), type = r.l("type");
            Map<String, Object> n = find("notices", id, "消息");
            if (num(n.get("kind")) != type) throw new ApiError(404, "消息不存在");
            st.noticeReads.add(r.uid() + ":" + id);
            return new Msg("ok");
        });
        routes.put("/app/complaint/saveUserComplaint", r -> {
            String content = r.s("content", "").trim();
            int type = r.i("type", -1);
            if (content.isEmpty() || content.length() > 300) throw new ApiError(400, "反馈内容需为1-300字");
            if (type < 0 || type > 3) throw new ApiError(400, "反馈类型错误");
            st.feedback.add(map("userId", r.uidOr0(), "type", type, "content", content, "images", r.s("images", ""),
                    "time", fmt(System.currentTimeMillis())));
            return new Msg("反馈成功");
        });
    }
}
