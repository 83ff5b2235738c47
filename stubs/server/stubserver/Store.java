// Stand-in for the app's REST server (a test/run-time stand-in in stubs/): the in-memory data and
// every rule the endpoints apply. The real server can't be had; this one does the same work in memory.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

/**
 * The server's data and rules. Every public method is synchronized on the store.
 * Answers are plain maps/lists whose keys are the client's Gson field names.
 */
public class Store {

    /** A refused request: the message goes back as {"result":"0","body":{"message":..}}. */
    public static class Fail extends RuntimeException {
        public Fail(String message) { super(message); }
    }

    static final int PAGE = 10;                 // rows per page of every paged list
    static final int DAILY_TASKS = 10;          // task attempts + invites per day (taskNum)
    static final int RECOMMENDED = 6;           // size of the recommended set
    static final int INVITES_PER_USER = 5;      // invitation-code uses of a new user
    static final long NEW_USER_INTEGRAL = 20;   // integral type 10
    static final long INVITE_INTEGRAL = 10;     // integral type 11, to the code's owner
    static final long FAIL_INTEGRAL = 1;        // integral type 6, after a failed recognition
    static final long FRIEND_TASK_INTEGRAL = 2; // integral type 9, to the friends of a publisher
    static final long EXP_PER_LEVEL = 100;      // earned integral per level

    static class User {
        long id; String mobile, pwd, nick, icon = "seed/avatar.png", inCode, getuiId;
        long integral, coins, exp; int inCodeLeft = INVITES_PER_USER; long upper;
        int taskNum = DAILY_TASKS; String taskDay = today(); long created = now();
        List<JsonElement> devices = new ArrayList<>();
    }
    static class Task {
        long id, userId, reward, decIntegral, cost, views, urlViews, created = now(), updated = now();
        String title, img, url = "", category = "";
        int diff = 1, quality = 1, count, finish, status, isPublic = 1, feePct;
        boolean sys, deleted;
    }
    static class Rec { long id, taskId, userId, created = now(); String img; Set<Long> payers = new HashSet<>(); }
    static class CoinRec { long userId, amount, time = now(); int type; String desc; }
    static class IntRec { long userId, amount, time = now(), taskId, goodsId, recId, fromUser; int type; }
    static class Good { long id, price; String pic, title, info; }
    static class Order { long id, userId, goodsId, integral, time = now(); int status = 1; }
    static class PayOrder { long id, userId, coins, time = now(); String price; }
    static class Comment { long id, taskId, fromId, toId, parentId, time = now(); String content; }
    static class Ad { int type; long taskId; String pic, title, content; }
    static class Upload { byte[] bytes; String type; long owner; }
    static class Session { long userId; String token; }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Task> tasks = new LinkedHashMap<>();
    final Map<Long, Rec> recs = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Good> goods = new LinkedHashMap<>();
    final Map<Long, PayOrder> payOrders = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<CoinRec> coinRecs = new ArrayList<>();
    final List<IntRec> intRecs = new ArrayList<>();
    final List<Ad> ads = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final List<long[]> invites = new ArrayList<>();   // {taskId, fromUser, toUser}
    final List<long[]> attempts = new ArrayList<>();  // {userId, taskId}
    final Map<Long, List<Long>> recommended = new HashMap<>();
    final Set<String> usedPhotos = new HashSet<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>(); // mobile -> {code, type}
    final List<JsonElement> startRecords = new ArrayList<>();
    long nextUser = 10001, nextTask = 1, nextRec = 20001, nextComment = 50001, nextGood = 301,
            nextOrder = 700001, nextPay = 900001, nextUpload = 1;
    int latestCode = 5; String latestName = "1.2.0"; boolean latestForce;
    final Config config;
    final Random rnd = new SecureRandom();

    Store(Config config) {
        this.config = config;
        Seed.fill(this);
    }

    // ---------------------------------------------------------------- helpers

    static long now() { return System.currentTimeMillis(); }
    static String today() { return LocalDate.now().toString(); }

    /** A map with keys in the given order: m("a", 1, "b", 2). */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
    static long n(JsonObject o, String k) {
        String v = s(o, k);
        if (v.isEmpty()) return 0;
        try { return Long.parseLong(v); } catch (NumberFormatException e) { throw new Fail("参数错误：" + k); }
    }
    static <T> List<T> page(List<T> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }
    static User need(User u) {
        if (u == null) throw new Fail("请先登录");
        return u;
    }
    static int level(User u) { return 1 + (int) (u.exp / EXP_PER_LEVEL); }

    User user(long id) {
        User u = users.get(id);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }
    User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }
    Task task(long id) {
        Task t = tasks.get(id);
        if (t == null || t.deleted) throw new Fail("任务不存在");
        return t;
    }
    /** Resets the day's attempts when the day has changed. */
    void day(User u) {
        if (!u.taskDay.equals(today())) { u.taskDay = today(); u.taskNum = DAILY_TASKS; }
    }
    void coins(User u, int type, long amount, String desc) {
        CoinRec r = new CoinRec(); r.userId = u.id; r.type = type; r.amount = amount; r.desc = desc;
        coinRecs.add(r);
        u.coins += amount;
    }
    /** Changes a user's integral and writes the record; earned integral also counts as experience. */
    void integral(User u, int type, long amount, long taskId, long goodsId, long recId, long fromUser) {
        IntRec r = new IntRec(); r.userId = u.id; r.type = type; r.amount = amount; r.taskId = taskId;
        r.goodsId = goodsId; r.recId = recId; r.fromUser = fromUser;
        intRecs.add(r);
        u.integral += amount;
        if (amount > 0) u.exp += amount;
    }
    boolean finished(long userId, long taskId) {
        for (Rec r : recs.values()) if (r.taskId == taskId && r.userId == userId) return true;
        return false;
    }
    /** The user's invitation network: the inviter and everyone the user invited. */
    List<User> friends(User u) {
        List<User> list = new ArrayList<>();
        for (User o : users.values()) if (o.id != u.id && (o.id == u.upper || o.upper == u.id)) list.add(o);
        return list;
    }
    String newCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789", code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(chars.charAt(rnd.nextInt(chars.length())));
            code = b.toString();
        } while (userByCode(code) != null);
        return code;
    }
    User userByCode(String code) {
        for (User u : users.values()) if (code.equalsIgnoreCase(u.inCode)) return u;
        return null;
    }
    User addUser(String mobile, String pwd, String nick) {
        User u = new User();
        u.id = nextUser++; u.mobile = mobile; u.pwd = pwd; u.nick = nick; u.inCode = newCode();
        users.put(u.id, u);
        return u;
    }
    String token() { return UUID.randomUUID().toString().replace("-", ""); }

    // ---------------------------------------------------------------- JSON shapes

    Map<String, Object> userExt(User u, boolean full) {
        Map<String, Object> e = m("user_id", u.id, "nick_name", u.nick, "icon", u.icon,
                "userLevel", level(u), "next_level_integral", EXP_PER_LEVEL - u.exp % EXP_PER_LEVEL);
        if (full) {
            e.put("mobile", u.mobile); e.put("task_integral", u.integral); e.put("gold_coin", u.coins);
            e.put("getui_id", u.getuiId); e.put("create_time", u.created);
        }
        return e;
    }
    /** The full task object (TaskFull); finishFlag is relative to the viewer (null = anonymous). */
    Map<String, Object> taskJson(Task t, User viewer) {
        List<Rec> rs = recs.values().stream().filter(r -> r.taskId == t.id).collect(Collectors.toList());
        List<Map<String, Object>> actors = new ArrayList<>();
        for (int i = rs.size() - 1; i >= 0 && actors.size() < 3; i--) actors.add(m("icon", users.get(rs.get(i).userId).icon));
        return m("sp_task_id", t.id, "user_id", t.userId, "title", t.title, "description", t.title,
                "img", t.img, "difficulty_value", t.diff, "task_quality", t.quality, "integral", t.reward,
                "dec_integral", t.decIntegral, "task_count", t.count, "finishCount", t.finish,
                "finishFlag", viewer != null && finished(viewer.id, t.id) ? 1 : 0, "status", t.status,
                "view_count", String.valueOf(t.views), "url_view_count", String.valueOf(t.urlViews),
                "task_url", t.url, "is_public", t.isPublic, "red_packet", 0, "redIntegral", 0,
                "totalCount", rs.size(), "isSysTask", t.sys ? 1 : 0, "task_category", t.category,
                "create_time", t.created, "update_time", t.updated,
                "userExt", userExt(users.get(t.userId), false), "actorList", actors);
    }
    List<Map<String, Object>> tasksJson(List<Task> list, User viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Task t : list) out.add(taskJson(t, viewer));
        return out;
    }
    Map<String, Object> recJson(Rec r) {
        return m("task_user_id", r.id, "sp_task_id", r.taskId, "user_id", r.userId, "img", r.img,
                "create_time", r.created, "userExt", userExt(users.get(r.userId), false));
    }
    Map<String, Object> goodJson(Good g) {
        return m("sp_goods_id", g.id, "pic_img", g.pic, "title", g.title, "integral", g.price, "basic_info", g.info);
    }
    Map<String, Object> replyJson(Comment c) {
        User from = users.get(c.fromId), to = users.get(c.toId);
        return m("sp_task_comment_id", c.id, "content", c.content, "from_user_id", c.fromId,
                "from_user_name", from.nick, "from_user_icon", from.icon, "to_user_id", c.toId,
                "to_user_name", to == null ? "" : to.nick, "create_time", c.time);
    }
    /** A top comment with its replies, oldest first. */
    Map<String, Object> threadJson(Comment top, int maxReplies) {
        User from = users.get(top.fromId);
        List<Comment> replies = replies(top.id);
        List<Map<String, Object>> rl = new ArrayList<>();
        for (Comment c : replies) if (rl.size() < maxReplies) rl.add(replyJson(c));
        Task t = tasks.get(top.taskId);
        return m("sp_task_comment_id", top.id, "sp_task_id", top.taskId, "task_title", t == null ? "" : t.title,
                "content", top.content, "create_time", top.time, "from_user_id", top.fromId,
                "from_user_name", from.nick, "from_user_icon", from.icon, "from_user_level", level(from),
                "likeNum", 0, "likeFlag", 0, "replayNum", replies.size(), "replyList", rl);
    }
    List<Comment> replies(long topId) {
        return comments.values().stream().filter(c -> c.parentId == topId).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- users and sessions

    public synchronized String sendSms(String mobile, int type) {
        if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        if (type == 1 && byMobile(mobile) != null) throw new Fail("该手机号已注册");
        if (type == 2 && byMobile(mobile) == null) throw new Fail("该手机号未注册");
        if (type != 1 && type != 2) throw new Fail("验证码类型错误");
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(mobile, new String[]{code, String.valueOf(type)});
        System.out.println("SMS to " + mobile + ": " + code);
        return code;
    }
    public synchronized String lastSmsCode(String mobile) {
        String[] c = sms.get(mobile);
        return c == null ? null : c[0];
    }
    /** Checks and uses up the last code sent to the mobile for this type. */
    void useCode(String mobile, String code, int type) {
        String[] c = sms.get(mobile);
        if (code.isEmpty()) throw new Fail("请输入验证码");
        if (c == null || !c[1].equals(String.valueOf(type)) || !c[0].equals(code)) throw new Fail("验证码错误");
        sms.remove(mobile);
    }

    public synchronized void register(JsonObject b) {
        String mobile = s(b, "mobile"), pwd = s(b, "password"), inCode = s(b, "inCode");
        if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        if (pwd.isEmpty()) throw new Fail("请输入登录密码");
        if (byMobile(mobile) != null) throw new Fail("该手机号已注册");
        if (inCode.isEmpty()) throw new Fail("请输入邀请码");
        User owner = userByCode(inCode);
        if (owner == null) throw new Fail("邀请码不存在");
        if (owner.inCodeLeft <= 0) throw new Fail("该邀请码已用完");
        useCode(mobile, s(b, "valid_code"), 1);
        User u = addUser(mobile, pwd, "用户" + mobile.substring(7));
        u.upper = owner.id;
        owner.inCodeLeft--;
        integral(u, 10, NEW_USER_INTEGRAL, 0, 0, 0, 0);
        integral(owner, 11, INVITE_INTEGRAL, 0, 0, 0, u.id);
    }

    /** Answers {userId, USER_KEY, USER_TOKEN}. */
    public synchronized String[] login(JsonObject b) {
        User u = byMobile(s(b, "userName"));
        if (u == null || !u.pwd.equalsIgnoreCase(s(b, "password"))) throw new Fail("手机号或密码错误");
        Session se = new Session(); se.userId = u.id; se.token = token();
        String key = token();
        sessions.put(key, se);
        return new String[]{String.valueOf(u.id), key, se.token};
    }
    /** The user of a cookie pair; null (anonymous) when missing, "null" or unknown. */
    public synchronized User userFor(String key, String token) {
        if (key == null || token == null) return null;
        Session se = sessions.get(key);
        return se != null && se.token.equals(token) ? users.get(se.userId) : null;
    }
    public synchronized void logout(User u, String key) {
        need(u);
        sessions.remove(key);
    }
    public synchronized void forgot(JsonObject b) {
        String mobile = s(b, "mobile"), pwd = s(b, "password");
        User u = byMobile(mobile);
        if (u == null) throw new Fail("该手机号未注册");
        if (pwd.isEmpty()) throw new Fail("请输入登录密码");
        useCode(mobile, s(b, "valid_code"), 2);
        u.pwd = pwd;
        sessions.values().removeIf(se -> se.userId == u.id);
    }
    public synchronized void changePassword(User u, JsonObject b) {
        need(u);
        if (!u.pwd.equalsIgnoreCase(s(b, "old_password"))) throw new Fail("旧密码错误");
        if (s(b, "password").isEmpty()) throw new Fail("请输入新密码");
        u.pwd = s(b, "password");
        sessions.values().removeIf(se -> se.userId == u.id);
    }
    public synchronized Map<String, Object> baseInfo(User u) {
        need(u);
        day(u);
        return m("userId", u.id, "taskNum", u.taskNum, "nickName", u.nick, "userExt", userExt(u, true));
    }
    public synchronized void setNick(User u, JsonObject b) {
        need(u);
        String nick = s(b, "username");
        if (nick.isEmpty()) nick = s(b, "nick_name");
        if (nick.isEmpty()) nick = s(b, "nickName");
        if (nick.isEmpty()) throw new Fail("请输入昵称");
        if (nick.length() > 16) throw new Fail("昵称最多16个字");
        u.nick = nick;
    }
    public synchronized void setIcon(User u, JsonObject b) {
        need(u);
        String icon = s(b, "icon");
        if (image(icon) == null) throw new Fail("头像图片不存在");
        u.icon = icon;
    }
    public synchronized void device(User u, JsonElement record, boolean login) {
        if (login) need(u).devices.add(record); else startRecords.add(record);
    }
    public synchronized void pushId(User u, JsonObject b) {
        need(u);
        if (s(b, "getui_id").isEmpty()) throw new Fail("推送ID为空");
        u.getuiId = s(b, "getui_id");
    }

    // ---------------------------------------------------------------- tasks

    List<Task> live(java.util.function.Predicate<Task> p) {
        List<Task> list = tasks.values().stream().filter(t -> !t.deleted).filter(p).collect(Collectors.toList());
        list.sort((a, b) -> Long.compare(b.updated, a.updated));
        return list;
    }
    /** n=1: the user's current recommended set; n=2: a new set for spRefreshTaskDelCoin integral. */
    public synchronized List<Map<String, Object>> recommended(User u, int n) {
        need(u);
        if (n != 1 && n != 2) return new ArrayList<>();
        List<Long> cur = recommended.get(u.id);
        if (n == 2) {
            long cost = config.refreshCost;
            if (u.integral < cost) throw new Fail("对不起，您的积分不足！");
            if (cost > 0) integral(u, 4, -cost, 0, 0, 0, 0);
        }
        if (n == 2 || cur == null) {
            List<Task> c = live(t -> t.status == 1 && !t.sys && t.userId != u.id && !finished(u.id, t.id));
            Collections.shuffle(c, rnd);
            List<Long> old = cur == null ? new ArrayList<>() : cur;
            c.sort(Comparator.comparing(t -> old.contains(t.id)));  // tasks not shown last time first
            cur = c.stream().limit(RECOMMENDED).map(t -> t.id).collect(Collectors.toList());
            recommended.put(u.id, cur);
        }
        List<Task> out = new ArrayList<>();
        for (Long id : cur) if (!tasks.get(id).deleted) out.add(tasks.get(id));
        return tasksJson(out, u);
    }
    public synchronized List<Map<String, Object>> publicTasks(User u, int page) {
        return tasksJson(page(live(t -> t.status == 1 && !t.sys), page), u);
    }
    public synchronized List<Map<String, Object>> activityTasks(User u) {
        return tasksJson(live(t -> t.status == 1 && t.sys), u);
    }
    public synchronized List<Map<String, Object>> adList(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Ad a : ads) {
            Task t = a.type == 0 ? tasks.get(a.taskId) : null;
            if (a.type == 0 && (t == null || t.deleted)) continue;
            out.add(m("type", a.type, "sp_task_id", a.taskId, "ad_pic", a.pic, "activity_title", a.title,
                    "activity_content", a.content, "spTask", t == null ? null : taskJson(t, u)));
        }
        return out;
    }
    public synchronized List<Map<String, Object>> friendsTasks(User u, int page) {
        Set<Long> ids = friends(need(u)).stream().map(f -> f.id).collect(Collectors.toSet());
        return tasksJson(page(live(t -> (t.status == 1 || t.status == 4) && ids.contains(t.userId)), page), u);
    }
    public synchronized Map<String, Object> taskDetail(User u, long id) {
        Task t = task(id);
        t.views++;
        return taskJson(t, u);
    }
    public synchronized void viewUrl(long id) {
        task(id).urlViews++;
    }
    public synchronized List<Map<String, Object>> participants(long taskId, int page) {
        task(taskId);
        List<Rec> list = recs.values().stream().filter(r -> r.taskId == taskId).collect(Collectors.toList());
        Collections.reverse(list);
        return page(list, page).stream().map(this::recJson).collect(Collectors.toList());
    }

    /** Report reasons: kind 1 = a task, kind 2 = a participant's photo. {id, title, is_other}. */
    static final Object[][] REASONS_1 = {{1, "色情低俗", 0}, {2, "虚假欺诈", 0}, {3, "违法违规", 0}, {4, "其他", 1}};
    static final Object[][] REASONS_2 = {{11, "图片与任务不符", 0}, {12, "色情低俗", 0}, {13, "广告骚扰", 0}, {14, "其他", 1}};

    public synchronized List<Map<String, Object>> reasons(int kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] r : kind == 1 ? REASONS_1 : kind == 2 ? REASONS_2 : new Object[0][])
            out.add(m("report_reason_id", r[0], "title", r[1], "is_other", r[2]));
        return out;
    }
    public synchronized void report(User u, int kind, JsonObject b) {
        need(u);
        long reason = n(b, "reason_id");
        Object[] found = null;
        for (Object[] r : kind == 1 ? REASONS_1 : kind == 2 ? REASONS_2 : new Object[0][])
            if (((Integer) r[0]) == reason) found = r;
        if (found == null) throw new Fail("举报原因无效");
        String content = s(b, "content");
        if ((Integer) found[2] == 1 && content.isEmpty()) throw new Fail("请输入举报原因");
        long taskId = 0, recId = 0;
        if (kind == 1) taskId = task(n(b, "sp_task_id")).id;
        else {
            Rec r = recs.get(n(b, "task_user_id"));
            if (r == null) throw new Fail("参与记录不存在");
            recId = r.id; taskId = r.taskId;
        }
        reports.add(m("kind", kind, "user_id", u.id, "sp_task_id", taskId, "task_user_id", recId,
                "reason_id", reason, "content", content.isEmpty() ? found[1] : content, "create_time", now()));
    }

    /**
     * Submitting a task photo. Checks: the task is underway, not the user's own, not done by
     * the user before, not full, and the user has attempts left today; then one attempt is used.
     * Recognition rule of this stand-in: the photo is recognised when "img" is a non-empty file this
     * user uploaded and that was never submitted before (each photo counts once). Success earns the
     * task's integral (type 1, or 12 for an activity task), shares a tenth with the user's inviter
     * (type 7) and with everyone who invited the user to this task (type 8), and ends the task when
     * it is full. A failure gives FAIL_INTEGRAL (type 6) and the reason.
     */
    public synchronized Map<String, Object> submit(User u, JsonObject b) {
        need(u);
        day(u);
        Task t = task(n(b, "sp_task_id"));
        if (t.status != 1) throw new Fail("该任务不在进行中");
        if (t.userId == u.id) throw new Fail("不能参与自己发布的任务");
        if (finished(u.id, t.id)) throw new Fail("您已完成过该任务");
        if (t.finish >= t.count) throw new Fail("该任务已被完成");
        if (u.taskNum <= 0) throw new Fail("您今日的任务次数已用完，请明日再试！");
        u.taskNum--;
        attempts.add(new long[]{u.id, t.id});
        String img = s(b, "img");
        Upload photo = uploads.get(img);
        String reason = photo == null || photo.owner != u.id || photo.bytes.length == 0 ? "没有找到您拍摄的照片"
                : usedPhotos.contains(img) ? "这张照片已经提交过了" : null;
        if (reason != null) {
            integral(u, 6, FAIL_INTEGRAL, t.id, 0, 0, 0);
            throw new Fail("识别失败：" + reason);
        }
        usedPhotos.add(img);
        Rec r = new Rec(); r.id = nextRec++; r.taskId = t.id; r.userId = u.id; r.img = img;
        recs.put(r.id, r);
        t.finish++;
        t.updated = now();
        if (t.finish >= t.count) t.status = 4;
        integral(u, t.sys ? 12 : 1, t.reward, t.id, 0, r.id, 0);
        long share = Math.max(1, t.reward / 10);
        if (u.upper != 0 && users.containsKey(u.upper)) integral(users.get(u.upper), 7, share, t.id, 0, r.id, u.id);
        Set<Long> inviters = new LinkedHashSet<>();
        for (long[] i : invites) if (i[0] == t.id && i[2] == u.id) inviters.add(i[1]);
        for (long from : inviters) integral(users.get(from), 8, share, t.id, 0, r.id, u.id);
        return m("task_user_id", r.id, "sp_task_id", t.id, "integral", t.reward);
    }

    /** "0" when the photo is free for this viewer (own photo, own task, paid before, or no fee), else "1". */
    public synchronized String needPay(User u, long recId) {
        need(u);
        Rec r = recs.get(recId);
        if (r == null) throw new Fail("参与记录不存在");
        Task t = tasks.get(r.taskId);
        return r.userId == u.id || t.userId == u.id || r.payers.contains(u.id) || t.decIntegral <= 0 ? "0" : "1";
    }
    /** Pays the task's dec_integral to view the photo (type 3). */
    public synchronized void payToView(User u, long recId) {
        if ("0".equals(needPay(u, recId))) return;
        Rec r = recs.get(recId);
        Task t = tasks.get(r.taskId);
        if (u.integral < t.decIntegral) throw new Fail("对不起，您的积分不足！");
        integral(u, 3, -t.decIntegral, t.id, 0, r.id, 0);
        r.payers.add(u.id);
    }

    /**
     * Cost = integral × task_count + floor(integral × task_count × fee% / 100) coins (type 2);
     * the task waits for review (status 0).
     */
    public synchronized void publish(User u, JsonObject b) {
        need(u);
        long reward = n(b, "integral"), count = n(b, "task_count");
        String img = s(b, "img"), title = s(b, "title");
        if (image(img) == null) throw new Fail("请添加任务图片！");
        if (title.isEmpty()) throw new Fail("请输入任务提示");
        if (reward <= 0) throw new Fail("任务奖励必须大于0");
        if (count <= 0) throw new Fail("输入的任务可被完成的次数必须大于0！");
        long base = reward * count, cost = base + base * config.feePct / 100;
        if (u.coins < cost) throw new Fail("对不起，您的金币不足！");
        Task t = new Task();
        t.id = nextTask++; t.userId = u.id; t.reward = reward; t.count = (int) count; t.img = img; t.title = title;
        t.diff = (int) Math.min(3, Math.max(1, n(b, "difficulty_value")));
        t.isPublic = s(b, "is_public").isEmpty() ? 1 : (int) n(b, "is_public");
        t.url = s(b, "task_url"); t.category = s(b, "task_category");
        t.cost = cost; t.feePct = config.feePct;
        t.decIntegral = Math.max(1, reward / 10);
        t.quality = (int) Math.min(5, 1 + reward / 50);
        tasks.put(t.id, t);
        coins(u, 2, -cost, "发布任务，消耗金币");
    }
    /**
     * The server's review (in-process): 0 → 1 approves (the publisher's friends get type 9);
     * 0 → 2 rejects and refunds the whole cost (coin type 4); any other status is set as given.
     */
    public synchronized void reviewTask(long id, int status) {
        Task t = tasks.get(id);
        if (t == null) throw new IllegalArgumentException("no task " + id);
        if (t.status == 0 && status == 1) {
            for (User f : friends(users.get(t.userId))) integral(f, 9, FRIEND_TASK_INTEGRAL, t.id, 0, 0, t.userId);
        } else if (t.status == 0 && status == 2) {
            coins(users.get(t.userId), 4, t.cost, "审核未通过，退还金币");
        }
        t.status = status;
        t.updated = now();
    }
    public synchronized List<Map<String, Object>> myTasks(User u, int status, int page) {
        need(u);
        return tasksJson(page(live(t -> t.userId == u.id && t.status == status), page), u);
    }
    Task own(User u, long id) {
        Task t = task(id);
        if (t.userId != need(u).id) throw new Fail("这不是您发布的任务");
        return t;
    }
    /** Refunds the coins of the completions not yet done (reward and its fee; coin type 5). */
    void refundRest(Task t) {
        long rest = t.reward * (t.count - t.finish), refund = rest + rest * t.feePct / 100;
        if (refund > 0 && t.cost > 0) coins(users.get(t.userId), 5, refund, "任务下架，退还金币");
    }
    /** Pending or underway → finished (4), refunding what is not done. */
    public synchronized void takeDown(User u, long id) {
        Task t = own(u, id);
        if (t.status != 0 && t.status != 1) throw new Fail("只能下架待审核或进行中的任务");
        refundRest(t);
        t.status = 4;
        t.updated = now();
    }
    /** Underway (refunded as a take-down) or finished tasks leave every list. */
    public synchronized void delete(User u, long id) {
        Task t = own(u, id);
        if (t.status == 0) throw new Fail("待审核的任务不能删除，请先下架");
        if (t.status == 1) refundRest(t);
        t.deleted = true;
    }
    /** Tasks the user tried, newest first, with finishFlag 1 when done. */
    public synchronized List<Map<String, Object>> doneTasks(User u, int page) {
        need(u);
        List<Task> list = new ArrayList<>();
        for (int i = attempts.size() - 1; i >= 0; i--) {
            long[] a = attempts.get(i);
            Task t = tasks.get(a[1]);
            if (a[0] == u.id && !t.deleted && !list.contains(t)) list.add(t);
        }
        return tasksJson(page(list, page), u);
    }

    // ---------------------------------------------------------------- other users

    public synchronized List<Map<String, Object>> topList() {
        List<User> list = new ArrayList<>(users.values());
        list.sort((a, b) -> a.exp != b.exp ? Long.compare(b.exp, a.exp) : Long.compare(a.id, b.id));
        return list.stream().limit(20).map(x -> userExt(x, false)).collect(Collectors.toList());
    }
    public synchronized Map<String, Object> othersBase(long id) {
        User o = user(id);
        return m("userId", o.id, "nickName", o.nick, "userExt", userExt(o, false));
    }
    public synchronized List<Map<String, Object>> othersCompleted(User u, long id, int page) {
        user(id);
        List<Task> list = new ArrayList<>();
        List<Rec> rs = new ArrayList<>(recs.values());
        for (int i = rs.size() - 1; i >= 0; i--) {
            Task t = tasks.get(rs.get(i).taskId);
            if (rs.get(i).userId == id && !t.deleted) list.add(t);
        }
        return tasksJson(page(list, page), u);
    }
    public synchronized List<Map<String, Object>> othersReleased(User u, long id, int page) {
        user(id);
        return tasksJson(page(live(t -> t.userId == id && (t.status == 1 || t.status == 4)), page), u);
    }

    // ---------------------------------------------------------------- coins, integral, orders

    /** Integral → coins 1:1, 0 < N ≤ task_integral. */
    public synchronized void exchange(User u, JsonObject b) {
        need(u);
        long num = n(b, "integral");
        if (num <= 0) throw new Fail("输入的兑换金币数必须大于0");
        if (num > u.integral) throw new Fail("输入的兑换金币数已超过可兑换数！");
        integral(u, 5, -num, 0, 0, 0, 0);
        coins(u, 3, num, "积分兑换金币");
    }
    /** An unpaid order for one of the settings' products; coins come only with a payment. */
    public synchronized Map<String, Object> rechargeOrder(User u, JsonObject b) {
        need(u);
        String name = s(b, "golden_coin");
        String[] product = null;
        for (String[] p : config.shop) if (p[0].equals(name)) product = p;
        if (product == null) throw new Fail("充值金额无效");
        PayOrder o = new PayOrder();
        o.id = nextPay++; o.userId = u.id; o.coins = Long.parseLong(product[0]); o.price = product[1];
        payOrders.put(o.id, o);
        return m("sp_order_id", o.id, "golden_coin", product[0], "price", product[1], "status", 0);
    }
    PayOrder payOrder(User u, String id) {
        need(u);
        PayOrder o;
        try { o = payOrders.get(Long.parseLong(id.trim())); } catch (NumberFormatException e) { o = null; }
        if (o == null || o.userId != u.id) throw new Fail("订单不存在");
        return o;
    }
    /** The Alipay order string (contains "&sign"; the Alipay stand-in answers unpaid). */
    public synchronized Map<String, Object> alipayParam(User u, String id) {
        PayOrder o = payOrder(u, id);
        // partner and seller_id are the fixed value "stub", notify_url is empty and sign is the
        // literal "unsigned". Alipay's mobile.securitypay.pay service checks an RSA signature over
        // these fields, so real Alipay would refuse this string instead of taking a payment.
        String param = "partner=\"stub\"&seller_id=\"stub\"&out_trade_no=\"" + o.id + "\"&subject=\"" + o.coins
                + "金币\"&body=\"金币充值\"&total_fee=\"" + o.price + "\"&notify_url=\"\"&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"&sign=\"unsigned\"&sign_type=\"RSA\"";
        return m("param", param);
    }
    /** WeChat Pay request fields for the order (PayReq names). */
    public synchronized Map<String, Object> weixinPrepay(User u, JsonObject b) {
        PayOrder o = payOrder(u, s(b, "order_id"));
        // The appId, partnerId and prepayId are fixed or made up here, and "sign" is the literal
        // "unsigned". Real WeChat Pay only starts a payment whose request carries a merchant
        // signature and a prepayId issued by WeChat. So these fields let the client build a
        // PayReq, but no payment completes, and no coins are added for the order.
        return m("appId", "wx-stub", "partnerId", "stub", "prepayId", "prepay" + o.id, "packageValue", "Sign=WXPay",
                "nonceStr", token(), "timeStamp", String.valueOf(now() / 1000), "sign", "unsigned", "sp_order_id", o.id);
    }
    public synchronized List<Map<String, Object>> coinRecords(User u, int page) {
        need(u);
        List<CoinRec> list = coinRecs.stream().filter(r -> r.userId == u.id).collect(Collectors.toList());
        Collections.reverse(list);
        return page(list, page).stream().map(r -> m("type", r.type, "gold_coin", r.amount,
                "description", r.desc, "create_time", r.time)).collect(Collectors.toList());
    }
    public synchronized List<Map<String, Object>> integralRecords(User u, int page) {
        need(u);
        List<IntRec> list = intRecs.stream().filter(r -> r.userId == u.id).collect(Collectors.toList());
        Collections.reverse(list);
        List<Map<String, Object>> out = new ArrayList<>();
        for (IntRec r : page(list, page)) {
            Task t = tasks.get(r.taskId);
            Good g = goods.get(r.goodsId);
            Rec rec = recs.get(r.recId);
            out.add(m("type", r.type, "integral", r.amount, "create_time", r.time, "sp_task_id", r.taskId,
                    "spTask", t == null ? null : m("sp_task_id", t.id, "title", t.title),
                    "spGoodsInfo", g == null ? null : goodJson(g),
                    "spTaskUserRecord", rec == null ? null : m("task_user_id", rec.id, "sp_task_id", rec.taskId)));
        }
        return out;
    }
    public synchronized List<Map<String, Object>> goodsList(int page) {
        return page(new ArrayList<>(goods.values()), page).stream().map(this::goodJson).collect(Collectors.toList());
    }
    /** A good for its integral (type 2); the order starts as 1 "submitted". */
    public synchronized Map<String, Object> orderGood(User u, JsonObject b) {
        need(u);
        Good g = goods.get(n(b, "sp_goods_id"));
        if (g == null) throw new Fail("商品不存在");
        if (u.integral < g.price) throw new Fail("对不起，您的积分不足！");
        Order o = new Order();
        o.id = nextOrder++; o.userId = u.id; o.goodsId = g.id; o.integral = g.price;
        orders.add(o);
        integral(u, 2, -g.price, 0, g.id, 0, 0);
        return orderJson(o);
    }
    Map<String, Object> orderJson(Order o) {
        return m("sp_order_id", o.id, "sp_goods_id", o.goodsId, "integral", o.integral, "status", o.status,
                "create_time", o.time, "spGoodsInfo", goodJson(goods.get(o.goodsId)));
    }
    public synchronized List<Map<String, Object>> myOrders(User u, int page) {
        need(u);
        List<Order> list = orders.stream().filter(o -> o.userId == u.id).collect(Collectors.toList());
        Collections.reverse(list);
        return page(list, page).stream().map(this::orderJson).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- invitations and friends

    public synchronized Map<String, Object> inCode(User u) {
        need(u);
        return m("invitation_code", u.inCode, "validInCodeNum", String.valueOf(u.inCodeLeft));
    }
    /** Binds (or replaces) the user's inviter by code; uses one of the code's invitations. */
    public synchronized void changeUpper(User u, JsonObject b) {
        need(u);
        String code = s(b, "inCode");
        if (code.isEmpty()) throw new Fail("请输入邀请码");
        User owner = userByCode(code);
        if (owner == null) throw new Fail("邀请码不存在");
        if (owner.id == u.id) throw new Fail("不能绑定自己的邀请码");
        if (owner.upper == u.id) throw new Fail("不能绑定自己邀请的好友");
        if (owner.id == u.upper) throw new Fail("您已绑定该邀请人");
        if (owner.inCodeLeft <= 0) throw new Fail("该邀请码已用完");
        owner.inCodeLeft--;
        u.upper = owner.id;
    }
    public synchronized List<Map<String, Object>> myFriends(User u, int page) {
        return page(friends(need(u)), page).stream().map(f -> userExt(f, false)).collect(Collectors.toList());
    }
    /** Friends with the integral each earned the user (types 7, 8, 11 from them), most first. */
    public synchronized Map<String, Object> community(User u, int page) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (User f : friends(need(u))) {
            long sum = intRecs.stream().filter(r -> r.userId == u.id && r.fromUser == f.id
                    && (r.type == 7 || r.type == 8 || r.type == 11)).mapToLong(r -> r.amount).sum();
            Map<String, Object> e = userExt(f, false);
            e.put("contributeIntegral", sum);
            list.add(e);
        }
        list.sort((a, b) -> Long.compare((Long) b.get("contributeIntegral"), (Long) a.get("contributeIntegral")));
        return m("friendsList", page(list, page));
    }
    /** Uses one of the day's attempts; the target's later completion rewards the inviter (type 8). */
    public synchronized void inviteToTask(User u, long taskId, long targetId) {
        need(u);
        day(u);
        Task t = task(taskId);
        User target = user(targetId);
        if (target.id == u.id) throw new Fail("不能邀请自己");
        if (t.status != 1) throw new Fail("该任务不在进行中");
        if (t.userId == target.id || finished(target.id, t.id)) throw new Fail("Ta已经完成过该任务");
        if (u.taskNum <= 0) throw new Fail("您今日的任务次数已用完，请明日再试！");
        u.taskNum--;
        invites.add(new long[]{t.id, u.id, target.id});
    }

    // ---------------------------------------------------------------- comments

    Comment comment(long id) {
        Comment c = comments.get(id);
        if (c == null) throw new Fail("评论不存在");
        return c;
    }
    Comment top(Comment c) { return c.parentId == 0 ? c : comments.get(c.parentId); }

    public synchronized Map<String, Object> commentDetail(long id) {
        return threadJson(top(comment(id)), Integer.MAX_VALUE);
    }
    public synchronized List<Map<String, Object>> taskComments(long taskId, int page) {
        task(taskId);
        List<Comment> list = comments.values().stream().filter(c -> c.taskId == taskId && c.parentId == 0).collect(Collectors.toList());
        Collections.reverse(list);
        return page(list, page).stream().map(c -> threadJson(c, 3)).collect(Collectors.toList());
    }
    /** Replies to comment {id}, in that comment's thread. */
    public synchronized Map<String, Object> reply(User u, long id, JsonObject b) {
        need(u);
        String content = s(b, "content");
        if (content.isEmpty()) throw new Fail("回复内容不能为空");
        Comment target = comments.get(id);
        if (target == null) throw new Fail("评论不存在");
        Comment c = new Comment();
        c.id = nextComment++; c.taskId = target.taskId; c.fromId = u.id; c.toId = target.fromId;
        c.parentId = top(target).id; c.content = content;
        comments.put(c.id, c);
        return replyJson(c);
    }
    /** Top comments of the threads the user wrote in or was answered in, latest activity first. */
    List<Long> myThreads(User u) {
        List<Long> ids = new ArrayList<>();
        List<Comment> all = new ArrayList<>(comments.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Comment c = all.get(i);
            long top = top(c).id;
            if ((c.fromId == u.id || c.toId == u.id) && !ids.contains(top)) ids.add(top);
        }
        return ids;
    }
    public synchronized List<Map<String, Object>> myComments(User u, int page) {
        return page(myThreads(need(u)), page).stream().map(id -> threadJson(comments.get(id), Integer.MAX_VALUE))
                .collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- version, uploads, test hooks

    /** Null when the client's version (code or name; empty = unknown) is the latest, else {force, warn, url}. */
    public synchronized Map<String, Object> version(String v, String hostUrl) {
        boolean old;
        if (v.trim().isEmpty()) return null;
        else if (v.matches("\\d+")) old = Integer.parseInt(v) < latestCode;
        else old = compareNames(v, latestName) < 0;
        return !old ? null : m("force", latestForce ? "1" : "0",
                "warn", "发现新版本" + latestName + "，是否立即升级？", "url", hostUrl + "download/worthtake-" + latestName + ".apk");
    }
    static int compareNames(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
    public synchronized void setLatestVersion(int code, String name, boolean force) {
        latestCode = code; latestName = name; latestForce = force;
    }
    /** Keeps an uploaded file and answers its relative path (served at /sp/<path>). */
    public synchronized String saveUpload(User u, String fileName, byte[] bytes) {
        need(u);
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        if (!ext.matches("[a-z0-9]{1,5}")) ext = "jpg";
        Upload up = new Upload();
        up.bytes = bytes; up.owner = u.id;
        up.type = ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif" : "image/jpeg";
        String path = "upload/" + today().replace("-", "") + "/" + (nextUpload++) + "." + ext;
        uploads.put(path, up);
        return path;
    }
    /** An uploaded file, or a generated placeholder for the seeded "seed/..." paths; null if none. */
    public synchronized Upload image(String path) {
        if (path == null || path.isEmpty()) return null;
        Upload up = uploads.get(path);
        if (up == null && path.matches("seed/[A-Za-z0-9_]+\\.png")) {
            up = new Upload();
            up.bytes = Seed.placeholder(path); up.type = "image/png";
            uploads.put(path, up);
        }
        return up;
    }
    User byMobileOrFail(String mobile) {
        User u = byMobile(mobile);
        if (u == null) throw new IllegalArgumentException("no user " + mobile);
        return u;
    }
    public synchronized void addIntegral(String mobile, long n) { integral(byMobileOrFail(mobile), 12, n, 0, 0, 0, 0); }
    public synchronized long addActivityTask(String title) { return Seed.task(this, byMobileOrFail("13800000000"), title, 5, 100, 1, true).id; }
    public synchronized void addCoins(String mobile, long n) { coins(byMobileOrFail(mobile), 1, n, "金币充值"); }
    public synchronized String pushClientId(String mobile) { return byMobileOrFail(mobile).getuiId; }
    public synchronized int loginDeviceRecords(String mobile) { return byMobileOrFail(mobile).devices.size(); }
}
