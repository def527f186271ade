/*
 * Serves each backend request from in-memory lists copied from the seed JSON, through the
 * synchronized handle, so every read and write of the shared users, relations, tasks,
 * declarations, checks, token map, SMS-code map and id counter runs one request at a time. route
 * first answers the paths that need no token, then maps the token to the calling user (Fail if
 * unknown) and dispatches the rest; handle turns any Fail into a code 0 answer with its message.
 * Seeded tasks get their createtime from today plus their day offset, and new users, relations and
 * declarations draw ids from one counter starting at 10000.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * The app's backend API (paths of AppConfig without "api/"), working on the seeded data in memory.
 * Every answer is {"code":1|0,"msg":..,"data":..}; data has the shape of the bean the app parses.
 */
class Api {
    private static final String[] ORDER_KEYS = {"id", "dsptname", "xdje", "shoptitle", "xsjg", "keywords", "link",
            "spwa", "yq", "xdxx", "number", "mainpicture", "ewm", "money", "ordernumber", "remark", "images"};
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final JsonObject seed;
    private final String base;
    private final List<JsonObject> users, relations, tasks, declarations, checks = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 10000;

    Api(JsonObject seed, String base) {
        this.seed = seed;
        this.base = base;
        users = list("users");
        relations = list("relations");
        tasks = list("tasks");
        declarations = list("declarations");
        // Seeded tasks are dated relative to today so the today/history tabs both have rows.
        for (JsonObject t : tasks) {
            t.addProperty("createtime", LocalDate.now().plusDays(integer(t, "day")) + " " + text(t, "time"));
        }
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    /** A refused request: code 0 with this message. */
    private static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    synchronized JsonObject handle(String path, Map<String, String> p) {
        try {
            return route(path, p);
        } catch (Fail f) {
            return answer(0, f.getMessage(), null);
        }
    }

    private JsonObject route(String path, Map<String, String> p) {
        switch (path) {  // no token needed
            case "user/login": return login(p);
            case "user/register": return register(p);
            case "sms/send": return smsSend(p);
            case "user/logout":
                tokens.remove(p.get("token"));
                return ok("退出成功", null);
            case "user/contactservice": return ok("", seed.get("contact"));
            case "common/province": return ok("", array(pick(list("provinces"), "id", "name")));
            case "common/city":
                return ok("", array(pick(list("cities").stream().filter(c -> text(c, "pid").equals(p.get("pid")))
                        .collect(Collectors.toList()), "id", "name")));
            case "common/version": return ok("", seed.get("version"));
        }
        JsonObject me = me(p);
        switch (path) {
            case "user/index": return ok("", userinfo(me, null));
            case "user/profile": return profile(me, p);
            case "user/changepwd": return changePwd(me, p);
            case "user/changemobile": return changeMobile(me, p);
            case "index/index": return index();
            case "announcement/lists": return ok("", obj("announcement", page(pick(list("notices"), "title", "content", "createtime"), p)));
            case "related/lists": return ok("", obj("related", page(relationRows(me), p)));
            case "related/add": return relatedAdd(me, p);
            case "related/done": return relatedDone(me, p);
            case "order/relatedteambyapp": return ok("", obj("teams", teams(me)));
            case "order/taskstatusbyapp": return ok("", obj("status", seed.get("taskstatus")));
            case "order/today": return ok("", obj("tasks", page(taskRows(me, p, "today"), p)));
            case "order/history": return ok("", obj("tasks", page(taskRows(me, p, "history"), p)));
            case "order/search":
            case "order/select": return ok("", obj("tasks", page(taskRows(me, p, null), p)));
            case "order/accounting": return accounting(me, p);
            case "order/taskinfo": return taskInfo(me, p);
            case "order/updateorderinfo": return updateOrder(me, p);
            case "order/submittaskbyapp": return submitTask(me, p);
            case "order/canceltask": return cancelTask(me, p);
            case "order/cancelorder": return cancelOrder(me, p);
            case "bd/lists": return ok("", obj("bd", page(declarationRows(me), p)));
            case "bd/add":
            case "bd/edit": return saveDeclaration(me, p, path.equals("bd/add"));
            case "bd/del":
                declarations.remove(declaration(me, p));
                return ok("删除成功", null);
            case "zyj/search": return zyjSearch(me, p);
            case "zyj/history": return zyjHistory(me);
        }
        throw new Fail("接口不存在");
    }

    // ---- users ----

    private JsonObject me(Map<String, String> p) {
        Integer id = tokens.get(p.get("token"));
        if (id == null) throw new Fail("登录已失效，请重新登录");
        return user(id);
    }

    private JsonObject user(int id) {
        return users.stream().filter(u -> integer(u, "id") == id).findFirst().orElse(null);
    }

    private JsonObject login(Map<String, String> p) {
        String account = p.get("account");
        JsonObject u = users.stream().filter(x -> text(x, "username").equals(account) || text(x, "mobile").equals(account))
                .findFirst().orElse(null);
        if (u == null || !text(u, "password").equals(p.get("password"))) throw new Fail("账号或密码错误");
        return ok("登录成功", userinfo(u, newToken(u)));
    }

    private String newToken(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, integer(u, "id"));
        return token;
    }

    /** {"userinfo":{...}}, the shape of UserInfoBean / MyInfoBean. */
    private JsonObject userinfo(JsonObject u, String token) {
        JsonObject o = pick(u, "id", "username", "nickname", "mobile", "avatar", "gender", "province", "city", "associationcode");
        o.addProperty("provincename", name("provinces", text(u, "province")));
        o.addProperty("cityname", name("cities", text(u, "city")));
        o.addProperty("invitationlink", base + "register?invitationcode=" + text(u, "associationcode"));
        if (token != null) o.addProperty("token", token);
        return obj("userinfo", o);
    }

    private String name(String list, String id) {
        return list(list).stream().filter(x -> text(x, "id").equals(id)).map(x -> text(x, "name")).findFirst().orElse("");
    }

    private JsonObject register(Map<String, String> p) {
        String username = p.get("username"), mobile = p.get("mobile"), invite = p.get("invitationcode");
        if (empty(username)) throw new Fail("请输入用户名");
        if (empty(p.get("password"))) throw new Fail("请输入密码");
        if (!p.get("password").equals(p.get("repassword"))) throw new Fail("两次输入的密码不一致");
        if (empty(p.get("nickname"))) throw new Fail("请输入昵称");
        checkRegion(p.get("province"), p.get("city"));
        checkMobile(mobile);
        checkCode(mobile, "1", p.get("code"));
        if (users.stream().anyMatch(u -> text(u, "username").equals(username))) throw new Fail("用户名已存在");
        JsonObject inviter = empty(invite) ? null : byCode(invite);
        if (!empty(invite) && inviter == null) throw new Fail("邀请码不存在");
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId++);
        for (String k : new String[]{"username", "password", "nickname", "province", "city", "mobile"}) u.addProperty(k, p.get(k));
        u.addProperty("gender", "");
        u.addProperty("avatar", base + "avatar/default.png");
        String code;
        do {
            code = "U" + (10000 + random.nextInt(90000));
        } while (byCode(code) != null);
        u.addProperty("associationcode", code);
        users.add(u);
        smsCodes.remove(mobile + "#1");
        // An invitation asks the inviter for a relation.
        if (inviter != null) relations.add(0, relation(integer(u, "id"), integer(inviter, "id")));
        return ok("注册成功", userinfo(u, newToken(u)));
    }

    private JsonObject byCode(String code) {
        return users.stream().filter(u -> text(u, "associationcode").equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    private void checkRegion(String province, String city) {
        if (list("cities").stream().noneMatch(c -> text(c, "id").equals(city) && text(c, "pid").equals(province))) {
            throw new Fail("请选择地区");
        }
    }

    private void checkMobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        if (users.stream().anyMatch(u -> text(u, "mobile").equals(mobile))) throw new Fail("该手机号已注册");
    }

    private void checkCode(String mobile, String event, String code) {
        if (empty(code) || !code.equals(smsCodes.get(mobile + "#" + event))) throw new Fail("验证码错误");
    }

    /** event 1 = register, 2 = change mobile; the code goes to the log instead of a phone. */
    private JsonObject smsSend(Map<String, String> p) {
        String mobile = p.get("mobile"), event = p.get("event");
        if (!"1".equals(event) && !"2".equals(event)) throw new Fail("参数错误");
        checkMobile(mobile);
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(mobile + "#" + event, code);
        System.out.println("[sms] to " + mobile + " (event " + event + "): code " + code);
        return ok("发送成功", null);
    }

    private JsonObject profile(JsonObject me, Map<String, String> p) {
        if (!empty(p.get("province")) || !empty(p.get("city"))) {
            checkRegion(p.get("province"), p.get("city"));
        }
        for (String k : new String[]{"nickname", "gender", "province", "city"}) {
            if (!empty(p.get(k))) me.addProperty(k, p.get(k));
        }
        return ok("修改成功", userinfo(me, null));
    }

    private JsonObject changePwd(JsonObject me, Map<String, String> p) {
        if (!text(me, "password").equals(p.get("oldpassword"))) throw new Fail("原密码错误");
        if (empty(p.get("newpassword"))) throw new Fail("请输入新密码");
        me.addProperty("password", p.get("newpassword"));
        return ok("修改成功", null);
    }

    private JsonObject changeMobile(JsonObject me, Map<String, String> p) {
        String mobile = p.get("mobile");
        checkMobile(mobile);
        checkCode(mobile, "2", p.get("code"));
        smsCodes.remove(mobile + "#2");
        me.addProperty("mobile", mobile);
        return ok("修改成功", null);
    }

    private JsonObject index() {
        JsonObject data = obj("banner", seed.get("banners"));
        data.add("announcement", array(pick(list("notices").subList(0, Math.min(5, list("notices").size())), "title", "content")));
        return ok("", data);
    }

    // ---- relations (status 0 = pending from "from" to "to", 2 = linked) ----

    private JsonObject relation(int from, int to) {
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId++);
        r.addProperty("from", from);
        r.addProperty("to", to);
        r.addProperty("status", 0);
        return r;
    }

    /** As the user sees them: 0 申请中 (asked by me), 1 待处理 (asked of me), 2 已关联. */
    private List<JsonObject> relationRows(JsonObject me) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : relations) {
            boolean mine = integer(r, "from") == integer(me, "id");
            if (!mine && integer(r, "to") != integer(me, "id")) continue;
            JsonObject row = pick(r, "id");
            row.addProperty("nickname", text(user(integer(r, mine ? "to" : "from")), "nickname"));
            row.addProperty("status", integer(r, "status") == 2 ? 2 : mine ? 0 : 1);
            rows.add(row);
        }
        return rows;
    }

    private JsonObject relatedAdd(JsonObject me, Map<String, String> p) {
        JsonObject other = empty(p.get("associationcode")) ? null : byCode(p.get("associationcode"));
        if (other == null) throw new Fail("关联码不存在");
        if (other == me) throw new Fail("不能关联自己");
        if (relationWith(me, integer(other, "id")) != null) throw new Fail("已关联或正在申请中");
        relations.add(0, relation(integer(me, "id"), integer(other, "id")));
        return ok("申请已提交", null);
    }

    private JsonObject relationWith(JsonObject me, int other) {
        int id = integer(me, "id");
        return relations.stream().filter(r -> integer(r, "from") == id && integer(r, "to") == other || integer(r, "to") == id && integer(r, "from") == other)
                .findFirst().orElse(null);
    }

    /** status 1 = 同意, 2 = 拒绝 (the request is dropped). */
    private JsonObject relatedDone(JsonObject me, Map<String, String> p) {
        JsonObject r = relations.stream().filter(x -> text(x, "id").equals(p.get("id")) && integer(x, "to") == integer(me, "id")
                && integer(x, "status") == 0).findFirst().orElseThrow(() -> new Fail("关联申请不存在"));
        if ("1".equals(p.get("status"))) {
            r.addProperty("status", 2);
            return ok("已同意", null);
        }
        if (!"2".equals(p.get("status"))) throw new Fail("参数错误");
        relations.remove(r);
        return ok("已拒绝", null);
    }

    /** The users linked with me: my teams. */
    private List<JsonObject> linked(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : relations) {
            if (integer(r, "status") != 2 || (integer(r, "from") != integer(me, "id") && integer(r, "to") != integer(me, "id"))) continue;
            out.add(user(integer(r, integer(r, "from") == integer(me, "id") ? "to" : "from")));
        }
        return out;
    }

    /** [{"aid","nickname"}] of my teams. */
    private JsonArray teams(JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonObject other : linked(me)) {
            JsonObject team = new JsonObject();
            team.addProperty("aid", text(other, "id"));
            team.addProperty("nickname", text(other, "nickname"));
            out.add(team);
        }
        return out;
    }

    // ---- declarations (报单) ----

    private List<JsonObject> declarationRows(JsonObject me) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : declarations) {
            if (integer(d, "userid") != integer(me, "id")) continue;
            JsonObject row = pick(d, "id", "aid", "num", "remark", "date");
            row.addProperty("nickname", text(user(integer(d, "aid")), "nickname"));
            rows.add(row);
        }
        return rows;
    }

    private JsonObject declaration(JsonObject me, Map<String, String> p) {
        return declarations.stream().filter(d -> text(d, "id").equals(p.get("id")) && integer(d, "userid") == integer(me, "id"))
                .findFirst().orElseThrow(() -> new Fail("报单不存在"));
    }

    private JsonObject saveDeclaration(JsonObject me, Map<String, String> p, boolean add) {
        JsonObject d = add ? new JsonObject() : declaration(me, p);
        String aid = p.get("aid");
        if (empty(aid) || linked(me).stream().noneMatch(u -> text(u, "id").equals(aid))) throw new Fail("请选择团队");
        if (p.get("num") == null || !p.get("num").matches("[1-9]\\d{0,5}")) throw new Fail("请输入正确的数量");
        d.addProperty("aid", Integer.parseInt(aid));
        d.addProperty("num", Integer.parseInt(p.get("num")));
        d.addProperty("remark", p.get("remark") == null ? "" : p.get("remark"));
        if (!add) return ok("修改成功", null);
        d.addProperty("id", nextId++);
        d.addProperty("userid", integer(me, "id"));
        d.addProperty("date", LocalDateTime.now().format(MINUTE));
        declarations.add(0, d);
        return ok("提交成功", null);
    }

    // ---- tasks (status 1 待接收, 2 待完成, 3 取消中, 4 完成) and their orders ----

    /**
     * The user's tasks, newest first, filtered by scope (today / history = before today) and by
     * tasknum (part of the id), teamid, status, start and end (unix seconds, whole days).
     */
    private List<JsonObject> myTasks(JsonObject me, Map<String, String> p, String scope) {
        String today = LocalDate.now().toString(), from = day(p.get("start")), to = day(p.get("end"));
        return tasks.stream().filter(t -> integer(t, "userid") == integer(me, "id"))
                .filter(t -> !"today".equals(scope) || date(t).equals(today))
                .filter(t -> !"history".equals(scope) || date(t).compareTo(today) < 0)
                .filter(t -> empty(p.get("tasknum")) || text(t, "id").contains(p.get("tasknum").trim()))
                .filter(t -> empty(p.get("teamid")) || text(t, "teamid").equals(p.get("teamid")))
                .filter(t -> empty(p.get("status")) || text(t, "status").equals(p.get("status")))
                .filter(t -> from == null || date(t).compareTo(from) >= 0)
                .filter(t -> to == null || date(t).compareTo(to) <= 0)
                .sorted(Comparator.comparing((JsonObject t) -> text(t, "createtime")).reversed())
                .collect(Collectors.toList());
    }

    private static String date(JsonObject task) {
        return text(task, "createtime").substring(0, 10);
    }

    private static String day(String seconds) {
        if (empty(seconds)) return null;
        return Instant.ofEpochSecond(Long.parseLong(seconds.trim())).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** TasksBean rows: the team's nickname, the count and the total of the orders left. */
    private List<JsonObject> taskRows(JsonObject me, Map<String, String> p, String scope) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : myTasks(me, p, scope)) {
            JsonObject row = pick(t, "id", "status", "createtime");
            row.addProperty("nickname", text(user(integer(t, "teamid")), "nickname"));
            row.addProperty("nums", orders(t).size());
            row.addProperty("zje", sum(orders(t), "xdje").toPlainString());
            rows.add(row);
        }
        return rows;
    }

    private static List<JsonObject> orders(JsonObject task) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : task.getAsJsonArray("orders")) {
            if (!e.getAsJsonObject().has("cancelreason")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static BigDecimal sum(List<JsonObject> rows, String key) {
        BigDecimal total = new BigDecimal("0.00");
        for (JsonObject o : rows) {
            if (!empty(text(o, key))) total = total.add(new BigDecimal(text(o, key)));
        }
        return total.setScale(2);
    }

    /** hesuanBean: zje = the tasks' order totals, pay = what was actually paid (orders' money). */
    private JsonObject accounting(JsonObject me, Map<String, String> p) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject t : myTasks(me, p, null)) orders.addAll(orders(t));
        JsonObject data = new JsonObject();
        data.addProperty("zje", sum(orders, "xdje").toPlainString());
        data.addProperty("pay", sum(orders, "money").toPlainString());
        return ok("", data);
    }

    private JsonObject task(JsonObject me, String id) {
        return tasks.stream().filter(t -> text(t, "id").equals(id) && integer(t, "userid") == integer(me, "id"))
                .findFirst().orElseThrow(() -> new Fail("任务不存在"));
    }

    private JsonObject taskInfo(JsonObject me, Map<String, String> p) {
        JsonObject t = task(me, p.get("taskid"));
        JsonObject data = obj("taskinfo", pick(t, "id", "status", "taobaonumber", "photoimages", "otherimages", "remark"));
        data.add("orderinfo", array(pick(orders(t), ORDER_KEYS)));
        return ok("", data);
    }

    /** The open order with this id and its task, which must be 待完成. */
    private JsonObject[] order(JsonObject me, String orderId) {
        for (JsonObject t : myTasks(me, new HashMap<>(), null)) {
            for (JsonObject o : orders(t)) {
                if (!text(o, "id").equals(orderId)) continue;
                if (integer(t, "status") != 2) throw new Fail("当前任务状态不可操作");
                return new JsonObject[]{t, o};
            }
        }
        throw new Fail("订单不存在");
    }

    /** id = the order; money, ordernumber, remark, images (urls joined by ","). */
    private JsonObject updateOrder(JsonObject me, Map<String, String> p) {
        JsonObject o = order(me, p.get("id"))[1];
        if (!empty(p.get("money")) && !p.get("money").trim().matches("\\d+(\\.\\d{1,2})?")) throw new Fail("请输入正确的金额");
        for (String k : new String[]{"money", "ordernumber", "remark", "images"}) {
            if (p.get(k) != null) o.addProperty(k, p.get(k).trim());
        }
        return ok("保存成功", null);
    }

    private JsonObject openTask(JsonObject me, String id) {
        JsonObject t = task(me, id);
        if (integer(t, "status") != 2) throw new Fail("当前任务状态不可操作");
        return t;
    }

    /** id = the task; it becomes 完成. */
    private JsonObject submitTask(JsonObject me, Map<String, String> p) {
        JsonObject t = openTask(me, p.get("id"));
        for (String k : new String[]{"taobaonumber", "photoimages", "otherimages", "remark"}) {
            if (p.get(k) != null) t.addProperty(k, p.get(k).trim());
        }
        t.addProperty("status", 4);
        return ok("提交成功", null);
    }

    private JsonObject cancelTask(JsonObject me, Map<String, String> p) {
        JsonObject t = openTask(me, p.get("taskid"));
        if (empty(p.get("cancelreason"))) throw new Fail("请输入取消任务原因");
        t.addProperty("cancelreason", p.get("cancelreason"));
        t.addProperty("status", 3);
        return ok("取消申请已提交", null);
    }

    private JsonObject cancelOrder(JsonObject me, Map<String, String> p) {
        JsonObject o = order(me, p.get("orderid"))[1];
        if (empty(p.get("cancelreason"))) throw new Fail("请输入取消订单原因");
        o.addProperty("cancelreason", p.get("cancelreason"));
        return ok("订单已取消", null);
    }

    // ---- account checks (zhaoYaojingBean) ----

    private JsonObject zyjSearch(JsonObject me, Map<String, String> p) {
        String account = p.get("account") == null ? "" : p.get("account").trim();
        if (account.isEmpty()) throw new Fail("请输入账号");
        JsonElement found = seed.getAsJsonObject("accounts").get(account);
        if (found == null) throw new Fail("未查询到该账号");
        JsonObject result = found.getAsJsonObject().deepCopy();
        result.addProperty("queryTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        JsonObject check = obj("result", result);
        check.addProperty("userid", integer(me, "id"));
        checks.add(0, check);
        return ok("查询成功", obj("result", result));
    }

    private JsonObject zyjHistory(JsonObject me) {
        List<JsonObject> mine = checks.stream().filter(c -> integer(c, "userid") == integer(me, "id")).collect(Collectors.toList());
        return ok("", obj("list", array(pick(mine, "result"))));
    }

    // ---- helpers ----

    private static JsonArray page(List<JsonObject> rows, Map<String, String> p) {
        int page = number(p.get("page"), 1), size = number(p.get("pagesize"), 10);
        JsonArray out = new JsonArray();
        for (int k = Math.max(0, (page - 1) * size); k < Math.min(rows.size(), page * size); k++) out.add(rows.get(k));
        return out;
    }

    private static int number(String text, int otherwise) {
        return text != null && text.matches("\\d{1,6}") ? Integer.parseInt(text) : otherwise;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) o.add(k, from.get(k));
        }
        return o;
    }

    private static List<JsonObject> pick(List<JsonObject> rows, String... keys) {
        return rows.stream().map(row -> pick(row, keys)).collect(Collectors.toList());
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        return answer(1, msg, data);
    }

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static String text(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int integer(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
