// Part of the backend stand-in (the real server can't be had): the URLs of the Activities tab (team sign-ups, deals, join team, go-by-yourself, team-leader trips).
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tables (seed_activities.json): tastings, tasting_teams (a user's team signed up to a tasting),
 * act_team_customers (customers in a tasting, by adviser and channel), act_gby_customers
 * (shortlistable customers), both with bm_id their sign-up (seed_customers' signups), act_deals,
 * act_msgs (type 1 deal / 2 sign-up, read flag), act_staff
 * (a leader's staff), lead_combos (trip packages of a tasting) and lead_orders (team-leader orders:
 * status 3 unpaid, 1 paid, with the order fields the order screens read).
 * Two envelopes, as the callers parse them: {"code":"200","errdes","retvalue"} (ok/fail) and
 * {"code":200,"msg","data"} (data/err, also OkHttp_FTHUtil's).
 */
public final class ActivitiesApi extends Api {

    private ActivitiesApi() {
    }

    static void register() {
        on("/app/actQueryTeamsList", ActivitiesApi::teams);
        on("/app/actQueryUnreadMsg", ActivitiesApi::unreadMsg);
        on("/app/actQueryMsgList", ActivitiesApi::msgList);
        on("/app/actQueryDealList", ActivitiesApi::dealList);
        on("/app/actQueryDealDetail", ActivitiesApi::dealDetail);
        on("/app/actQueryJoinTeamList", ActivitiesApi::joinTeamList);
        on("/app/actQueryGBYList", ActivitiesApi::gbyList);
        on("/app/selectregistredleadstaff", ActivitiesApi::registeredLeaders);
        on("/app/selectagencysubordinate", ActivitiesApi::subordinates);
        on("/app/selectleadstaff", ActivitiesApi::combos);
        on("/app/selecttaseingdetile", ActivitiesApi::tastingDetail);
        on("/app/saveorderleadstaff", req -> saveLeadOrder(req, false));
        on("/app/saveorderleadstaffzero", req -> saveLeadOrder(req, true));
    }

    private static Map<String, Object> user(Object id) {
        return Store.find("users", "id", id);
    }

    private static int num(Object v) {
        return Integer.parseInt(String.valueOf(v));
    }

    /** The user and the people of their team: a leader with their staff, or a staff member's leader and colleagues. */
    static Set<Integer> team(int uid) {
        int leader = uid;
        for (Map<String, Object> s : Store.all("act_staff")) {
            if (num(s.get("userid")) == uid) leader = num(s.get("leader"));
        }
        Set<Integer> team = new LinkedHashSet<>();
        team.add(uid);
        team.add(leader);
        for (Map<String, Object> s : Store.all("act_staff")) {
            if (num(s.get("leader")) == leader) team.add(num(s.get("userid")));
        }
        return team;
    }

    /** Type 0 all, 1 the user's own, 2 colleagues', 3 channel customers (all within the team). */
    private static boolean ofType(Map<String, Object> row, int type, int uid, Set<Integer> team) {
        int adviser = num(row.get("adviser"));
        boolean channel = num(row.get("channel")) == 1;
        if (!team.contains(adviser)) return false;
        switch (type) {
            case 0: return true;
            case 1: return adviser == uid && !channel;
            case 2: return adviser != uid && !channel;
            case 3: return channel;
            default: return false;
        }
    }

    private static void newestFirst(List<Map<String, Object>> rows, String key) {
        rows.sort((a, b) -> String.valueOf(b.get(key)).compareTo(String.valueOf(a.get(key))));
    }

    /** GET uid, pagesize, page: the tastings the user's team signed up to, newest first. */
    static Object teams(Req req) {
        int uid = req.intParam("uid", -1);
        if (user(uid) == null) return fail("201", "用户不存在");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> t : Store.all("tasting_teams")) {
            if (num(t.get("uid")) == uid) mine.add(t);
        }
        newestFirst(mine, "addtime");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : Store.page(mine, req.intParam("page", 1), req.intParam("pagesize", 10))) {
            Map<String, Object> tasting = Store.find("tastings", "id", t.get("taseingid"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", tasting.get("id"));
            r.put("name", tasting.get("name"));
            r.put("time", tasting.get("begintime"));
            r.put("type", tasting.get("state"));
            list.add(r);
        }
        return ok(list);
    }

    /** POST type, uid: how many of the user's messages of that type are unread. */
    static Object unreadMsg(Req req) {
        int uid = req.intParam("uid", -1);
        if (user(uid) == null) return data(201, "用户不存在", null);
        int type = req.intParam("type", 0);
        int n = 0;
        for (Map<String, Object> m : Store.all("act_msgs")) {
            if (num(m.get("uid")) == uid && num(m.get("type")) == type && num(m.get("read")) == 0) n++;
        }
        return data(n);
    }

    /** POST type, uid: the user's messages of that type, newest first; listing them marks them read. */
    static Object msgList(Req req) {
        int uid = req.intParam("uid", -1);
        if (user(uid) == null) return data(201, "用户不存在", null);
        int type = req.intParam("type", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : Store.all("act_msgs")) {
            if (num(m.get("uid")) == uid && num(m.get("type")) == type) rows.add(m);
        }
        newestFirst(rows, "addtime");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : new String[]{"server_id", "content", "activityid", "project_name", "addtime"}) r.put(k, m.get(k));
            list.add(r);
            Map<String, Object> read = new LinkedHashMap<>();
            read.put("read", 1);
            Store.update("act_msgs", m.get("id"), read);
        }
        return data(list);
    }

    /** POST type, uid, page, pagesize: the deals of the user's team, newest first. */
    static Object dealList(Req req) {
        int uid = req.intParam("uid", -1);
        if (user(uid) == null) return data(201, "用户不存在", null);
        Set<Integer> team = team(uid);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : Store.all("act_deals")) {
            if (team.contains(num(d.get("adviser")))) rows.add(d);
        }
        newestFirst(rows, "addtime");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : Store.page(rows, req.intParam("page", 1), req.intParam("pagesize", 10))) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", d.get("id"));
            r.put("name", d.get("nickname"));
            r.put("state", d.get("state"));
            r.put("project", d.get("project_name"));
            r.put("total_price", "¥" + d.get("price"));
            r.put("whose_customer", d.get("ascription_nickname") + "的客户");
            list.add(r);
        }
        return data(list);
    }

    /** POST id, uid: one deal of the user's team; data null when there is no such deal for them. */
    static Object dealDetail(Req req) {
        int uid = req.intParam("uid", -1);
        if (user(uid) == null) return data(201, "用户不存在", null);
        Map<String, Object> d = Store.find("act_deals", "id", req.param("id"));
        if (d == null || !team(uid).contains(num(d.get("adviser")))) return data(null);
        Map<String, Object> r = new LinkedHashMap<>(d);
        r.remove("adviser");
        return data(r);
    }

    /** POST type, uid, aid: the customers signed up to tasting aid, by type (see ofType). */
    static Object joinTeamList(Req req) {
        int uid = req.intParam("uid", -1);
        if (user(uid) == null) return fail("201", "用户不存在");
        int type = req.intParam("type", 0);
        Set<Integer> team = team(uid);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : Store.all("act_team_customers")) {
            if (String.valueOf(c.get("taseingid")).equals(req.param("aid")) && ofType(c, type, uid, team)) rows.add(c);
        }
        newestFirst(rows, "addtime");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : rows) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", c.get("bm_id")); // the sign-up, which the customer's detail looks up
            r.put("uid", c.get("uid"));
            r.put("user", c.get("user"));
            r.put("addtime", c.get("addtime"));
            list.add(r);
        }
        return ok(list);
    }

    /** POST type, uid: the customers the user's team may shortlist, by type, newest day first. */
    static Object gbyList(Req req) {
        int uid = req.intParam("uid", -1);
        if (user(uid) == null) return fail("201", "用户不存在");
        int type = req.intParam("type", 0);
        Set<Integer> team = team(uid);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : Store.all("act_gby_customers")) {
            if (ofType(c, type, uid, team)) rows.add(c);
        }
        newestFirst(rows, "addtime");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : rows) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", c.get("bm_id")); // the sign-up, which the customer's detail looks up
            for (String k : new String[]{"userid", "username", "projectname", "addtime"}) r.put(k, c.get(k));
            list.add(r);
        }
        return ok(list);
    }

    /** The staff ids already leading tasting taseingid for that user (in a paid order). */
    private static Set<Integer> registered(int userid, String taseingid) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (Map<String, Object> o : Store.all("lead_orders")) {
            if (num(o.get("user_id")) == userid && String.valueOf(o.get("taseingid")).equals(taseingid)
                    && num(o.get("status")) == 1) {
                for (String id : String.valueOf(o.get("lead_userid")).split(",")) ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    /** POST userid, taseingid: a bare array [{name, tel}] of the leaders already registered. */
    static Object registeredLeaders(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : registered(req.intParam("userid", -1), req.param("taseingid"))) {
            Map<String, Object> u = user(id);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("name", u.get("name"));
            r.put("tel", u.get("tel"));
            list.add(r);
        }
        return data(list);
    }

    /** POST userid, taseingid: {type (the user's group), listuser [{name, userid}]}: their staff not yet registered. */
    static Object subordinates(Req req) {
        int userid = req.intParam("userid", -1);
        Map<String, Object> me = user(userid);
        if (me == null) return data(201, "用户不存在", null);
        Set<Integer> taken = registered(userid, req.param("taseingid"));
        List<Map<String, Object>> listuser = new ArrayList<>();
        for (Map<String, Object> s : Store.all("act_staff")) {
            int id = num(s.get("userid"));
            if (num(s.get("leader")) == userid && !taken.contains(id)) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("name", user(id).get("name"));
                r.put("userid", id);
                listuser.add(r);
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("type", String.valueOf(me.get("usergroup")));
        r.put("listuser", listuser);
        return data(r);
    }

    private static List<Map<String, Object>> combosOf(Object taseingid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : Store.all("lead_combos")) {
            if (String.valueOf(c.get("tasteing_id")).equals(String.valueOf(taseingid))) list.add(new LinkedHashMap<>(c));
        }
        return list;
    }

    /** POST taseingid: a bare array of the tasting's trip packages {id, name, tasteing_id, price, addtime}. */
    static Object combos(Req req) {
        if (Store.find("tastings", "id", req.param("taseingid")) == null) return data(101, "活动不存在", null);
        return data(combosOf(req.param("taseingid")));
    }

    /** POST id: the tasting with its packages (listcombo). */
    static Object tastingDetail(Req req) {
        Map<String, Object> t = Store.find("tastings", "id", req.param("id"));
        if (t == null) return data(101, "活动不存在", null);
        Map<String, Object> r = new LinkedHashMap<>(t);
        r.remove("state");
        r.put("listcombo", combosOf(t.get("id")));
        return data(r);
    }

    /**
     * POST lead_userid ("a,b"), taseingid, comboid, count, price, user_id, type, number: a leader
     * order for the user's staff. Checked: the package (101), the tasting still open (202), the
     * staff theirs and not yet registered (303), price = package price x number. A paid order is
     * stored unpaid (3) and answered with a WeChat prepay; the zero route needs a total of 0 and
     * stores it paid (1).
     */
    static Object saveLeadOrder(Req req, boolean zero) throws Exception {
        int userid = req.intParam("user_id", -1);
        Map<String, Object> me = user(userid);
        if (me == null) return data(201, "用户不存在", null);
        Map<String, Object> combo = Store.find("lead_combos", "id", req.param("comboid"));
        if (combo == null || !String.valueOf(combo.get("tasteing_id")).equals(req.param("taseingid"))) {
            return data(101, "行程不存在", null);
        }
        Map<String, Object> tasting = Store.find("tastings", "id", req.param("taseingid"));
        if (!"报名中".equals(tasting.get("state"))) return data(202, "活动已截止报名", null);
        Set<Integer> staff = new LinkedHashSet<>();
        for (Map<String, Object> s : Store.all("act_staff")) {
            if (num(s.get("leader")) == userid) staff.add(num(s.get("userid")));
        }
        Set<Integer> taken = registered(userid, req.param("taseingid"));
        List<String> names = new ArrayList<>();
        String leadIds = req.param("lead_userid") == null ? "" : req.param("lead_userid");
        for (String id : leadIds.split(",")) {
            int lead;
            try {
                lead = Integer.parseInt(id.trim());
            } catch (NumberFormatException e) {
                return data(303, "带队人员有误", null);
            }
            if (!staff.contains(lead)) return data(303, "带队人员有误", null);
            if (taken.contains(lead)) return data(303, user(lead).get("name") + "已报名带队", null);
            names.add(String.valueOf(user(lead).get("name")));
        }
        BigDecimal unit = new BigDecimal(String.valueOf(combo.get("price")));
        BigDecimal total = unit.multiply(BigDecimal.valueOf(names.size())).setScale(2, RoundingMode.HALF_UP);
        BigDecimal posted;
        try {
            posted = new BigDecimal(req.param("price")).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return data(250, "金额有误", null);
        }
        if (posted.compareTo(total) != 0) return data(250, "金额有误", null);
        if (zero != (total.signum() == 0)) return data(250, zero ? "该行程需要支付" : "该行程无需支付", null);

        long now = System.currentTimeMillis();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("user_id", userid);
        o.put("username", me.get("name"));
        o.put("taseingid", num(tasting.get("id")));
        o.put("taseingname", tasting.get("name"));
        o.put("taseingbegintime", tasting.get("begintime"));
        o.put("taseingendtime", tasting.get("endtime"));
        o.put("comboid", num(combo.get("id")));
        o.put("content", combo.get("name"));
        o.put("lead_userid", leadIds);
        o.put("leadname", String.join(",", names));
        o.put("number", names.size());
        o.put("count", req.intParam("count", 0));
        o.put("leadprice", unit.doubleValue());
        o.put("price", total.doubleValue());
        o.put("status", zero ? 1 : 3);
        o.put("addtime", fmt.format(new Date(now)));
        o.put("pay_failed_time", fmt.format(new Date(now + 30 * 60 * 1000L)));
        o.put("refund_price", 0);
        o.put("refund_time", "");
        o.put("refund_type", 0);
        Map<String, Object> saved = Store.insert("lead_orders", o);
        Map<String, Object> more = new LinkedHashMap<>();
        more.put("orderid", saved.get("id"));
        more.put("ordercode", "LD" + new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + String.format("%05d", num(saved.get("id"))));
        Store.update("lead_orders", saved.get("id"), more);
        Map<String, Object> pay = prepay(zero, now);
        pay.put("orderid", saved.get("id"));
        return data(pay);
    }

    /** WeChat's prepay fields for the app (empty on the zero route, which pays nothing). */
    static Map<String, Object> prepay(boolean zero, long now) throws Exception {
        if (!zero) return OrdersApi.signedPrepay(now);
        Map<String, Object> p = new LinkedHashMap<>();
        for (String k : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp", "sign"}) p.put(k, "");
        return p;
    }
}
