// Stand-in for the app's backend (part of the project's stubs/, not the real service):
// the in-memory state. Seed content (read-only lists) plus everything the endpoints change.
// Tests may read and change the public members directly; call them under synchronized(state).
package backend;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;

public final class State {
    public static final class User {
        public long id;
        public String phone, token, name, image, code, location, wxOpenId, wxUnionId, qqOpenId;
        public int sex, isLawyer;
        public boolean deleted;
    }

    /** A consultation order; payStatus 0 unpaid, 1 paid, 3 pay timeout, 4 cancelled, 5 refunded, 6 done. */
    public static final class Order {
        public long id, userId, payExpireTime, slotId, lawyerId, tagType;
        public String orderId, outTradeNo, paramKey, content, images, phone, consultStartTime, consultEndTime,
                payTime, refundTime, createTime, updateTime, replyContent, replyTime;
        public int type, payType, payStatus, orderType, replyType;
        public double price, originalPrice;
    }

    /** One coin movement; the balance is the sum of a user's records. */
    public static final class CoinRecord {
        public long userId, time;
        public int amount; // signed: + income, - expense
        public String desc;
    }

    // ---- seed content
    public final Map<String, Object> seed;

    // ---- users, login
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Long> smsExpiry = new HashMap<>();
    /** One-tap login tokens mapped to phones (the carrier gateway stand-in); tests may add entries. */
    public final Map<String, String> quickLoginPhones = new HashMap<>();
    long nextUserId = 1001;

    // ---- coins, sign-in, tasks, quiz
    public final List<CoinRecord> coins = new ArrayList<>();
    /** userId -> (day -> {coins awarded, sign-in time ms}). */
    public final Map<Long, TreeMap<LocalDate, long[]>> signIns = new HashMap<>();
    /** "userId:taskId:period" -> {progress, claimed(0/1)}. */
    public final Map<String, int[]> taskProgress = new HashMap<>();
    /** serialCode -> session map: userId, questionIds, start, submitted. */
    public final Map<String, Map<String, Object>> quizSessions = new HashMap<>();
    /** "userId:day" -> number of quiz awards given that day. */
    public final Map<String, Integer> quizAwards = new HashMap<>();

    // ---- articles, follows, notices
    /** "userId:kind:articleId" -> time (kind 1 platform news, 2 lawyer article), insertion ordered. */
    public final LinkedHashMap<String, Long> likes = new LinkedHashMap<>();
    public final LinkedHashMap<String, Long> collects = new LinkedHashMap<>();
    /** "userId:lawyerId" -> time. */
    public final LinkedHashMap<String, Long> follows = new LinkedHashMap<>();
    /** "kind:articleId" -> reads counted here (added to the seed's readNumber). */
    public final Map<String, Long> reads = new HashMap<>();
    /** navigation tile id -> clicks counted here (added to the seed's frequency). */
    public final Map<Long, Long> navClicks = new HashMap<>();
    /** "userId:noticeId" of notices read. */
    public final Set<String> noticeReads = new HashSet<>();

    // ---- orders, store
    public final Map<Long, Order> orders = new LinkedHashMap<>();
    long nextOrderId = 10001;
    public final List<Map<String, Object>> addresses = new ArrayList<>();
    public final List<Map<String, Object>> exchanges = new ArrayList<>();
    public final List<Map<String, Object>> awards = new ArrayList<>();
    long nextId = 1;

    // ---- logs and files
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public final List<Map<String, Object>> events = new ArrayList<>();
    public final List<Map<String, Object>> shares = new ArrayList<>();
    public final List<Map<String, Object>> pushes = new ArrayList<>();
    public final Map<String, Map<String, Object>> rooms = new LinkedHashMap<>();
    /** stored name -> {contentType (String), bytes (byte[])}. */
    public final Map<String, Object[]> files = new HashMap<>();

    State(Map<String, Object> seed) {
        this.seed = seed;
        for (Map<String, Object> l : list("lawyers")) {
            User u = new User();
            u.id = Endpoints.num(l.get("userId"));
            u.phone = (String) l.get("phone");
            u.name = (String) l.get("name");
            u.image = (String) l.get("image");
            u.location = (String) l.get("location");
            u.sex = 1;
            u.isLawyer = 1;
            u.token = Endpoints.randomHex(16);
            u.code = Endpoints.inviteCode(u.id);
            users.put(u.id, u);
        }
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String key) {
        Object v = seed.get(key);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    // ---- members for tests and the host

    /** The SMS code last sent to the phone (null if none). */
    public synchronized String smsCode(String phone) { return smsCodes.get(phone); }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) if (!u.deleted && phone.equals(u.phone)) return u;
        return null;
    }

    public synchronized int balance(long userId) {
        int sum = 0;
        for (CoinRecord r : coins) if (r.userId == userId) sum += r.amount;
        return sum;
    }

    /** A user's coin records, newest first. */
    public synchronized List<CoinRecord> records(long userId) {
        List<CoinRecord> out = new ArrayList<>();
        for (CoinRecord r : coins) if (r.userId == userId) out.add(0, r);
        return out;
    }

    public synchronized void addCoins(long userId, int amount, String desc) {
        CoinRecord r = new CoinRecord();
        r.userId = userId;
        r.amount = amount;
        r.desc = desc;
        r.time = System.currentTimeMillis();
        coins.add(r);
    }

    public synchronized Order order(long id) {
        Order o = orders.get(id);
        if (o != null) expire(o);
        return o;
    }

    /** Marks an unpaid order paid (the payment provider stand-in: nothing else ever pays). */
    public synchronized void markPaid(long orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        o.payStatus = 1;
        if (o.payType == 0) o.payType = 1;
        o.payTime = o.updateTime = Endpoints.fmt(System.currentTimeMillis());
        Endpoints.progress(this, o.userId, "consult");
    }

    /** A lawyer answers a paid order (replyType 1 text, 2 phone); done=true completes it (status 6). */
    public synchronized void answer(long orderId, long lawyerId, String reply, boolean done) {
        Order o = orders.get(orderId);
        o.orderType = 1;
        o.lawyerId = lawyerId;
        o.replyType = o.type;
        o.replyContent = reply;
        o.replyTime = o.updateTime = Endpoints.fmt(System.currentTimeMillis());
        if (done) o.payStatus = 6;
    }

    /** Lazy expiry, applied on every read of an order. */
    void expire(Order o) {
        if (o.payStatus == 0 && System.currentTimeMillis() > o.payExpireTime) {
            o.payStatus = 3;
            o.updateTime = Endpoints.fmt(o.payExpireTime);
        }
    }

    static LocalDate today() { return LocalDate.now(ZoneId.systemDefault()); }
}
