// Part of the backend stand-in (the real server can't be had): the URLs of the More tab and the user's own screens (team, settings, ranking, projects, messages).
package backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: users (seed.json), act_staff {leader, userid} (a team leader's advisers, shared with the
 * activities area), customers / signups / trips / houses (the customers area: a deal is a sign-up
 * with status 4 and its cjtime), projects (start area), img_library (avatars, type 0 men / 1
 * women), project_visibility {uid, pid, status 1 visible / 2 hidden}, messages {uid, type, toid,
 * content, addtime, isread} (the start area counts the unread ones), consultations (savemessage).
 */
public final class MoreApi extends Api {

    private MoreApi() {
    }

    static void register() {
        on("/app/getUserInfo", MoreApi::userInfo);
        on("/app/updateImgUrl", MoreApi::updateImg);
        on("/app/imgLibrary", MoreApi::imgLibrary);
        on("/app/updatePhone", MoreApi::updatePhone);
        on("/app/getTeamList", MoreApi::teamList);
        on("/app/addStaff", MoreApi::addStaff);
        on("/app/updateStaff", MoreApi::updateStaff);
        on("/app/deleteStaff", MoreApi::deleteStaff);
        on("/app/getRankingList", MoreApi::rankingList);
        on("/app/getProjectManageList", MoreApi::projectManageList);
        on("/app/colonelSetVisibility", MoreApi::setVisibility);
        on("/app/customerInfo", MoreApi::customerInfo);
        on("/app/projectFrontInfo", MoreApi::projectFrontInfo);
        on("/app/getRelevantTeams", MoreApi::relevantTeams);
        on("/app/getMessageList", MoreApi::messageList);
        on("/message/savemessage", MoreApi::saveMessage);
    }

    private static int num(Object o) {
        try {
            return (int) Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> done(String errdes) {
        Map<String, Object> answer = ok(null);
        answer.put("errdes", errdes);
        return answer;
    }

    private static boolean isTel(String tel) {
        return tel != null && tel.matches("1[3-9]\\d{9}");
    }

    // ---------------------------------------------------------------- team

    /** The leader of a user's team: himself when he leads one (usergroup 1), else his act_staff leader. */
    static Map<String, Object> leaderOf(Object uid) {
        Map<String, Object> user = Store.find("users", "id", uid);
        if (user == null) return null;
        if (num(user.get("usergroup")) == 1) return user;
        Map<String, Object> staff = Store.find("act_staff", "userid", uid);
        return staff == null ? null : Store.find("users", "id", staff.get("leader"));
    }

    /** The leader and his advisers. */
    static List<Map<String, Object>> members(Map<String, Object> leader) {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(leader);
        for (Map<String, Object> s : where("act_staff", "leader", leader.get("id"))) {
            Map<String, Object> u = Store.find("users", "id", s.get("userid"));
            if (u != null) out.add(u);
        }
        return out;
    }

    /** The deals (sign-ups with status 4) of customers that these users look after. */
    static List<Map<String, Object>> deals(List<Map<String, Object>> users) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : users) {
            for (Map<String, Object> c : where("customers", "uid", u.get("id"))) {
                for (Map<String, Object> s : where("signups", "uid", c.get("id"))) {
                    if (num(s.get("status")) == 4) out.add(s);
                }
            }
        }
        return out;
    }

    static Object teamList(Req req) {
        String uid = req.param("uid");
        Map<String, Object> leader = leaderOf(uid);
        if (leader == null) return fail("201", "暂无团队");
        List<Map<String, Object>> team = new ArrayList<>();
        for (Map<String, Object> u : members(leader)) {
            int type;
            if (str(u.get("id")).equals(uid)) type = 0;
            else if (u == leader) type = 1;
            else type = u.get("type") == null ? 2 : num(u.get("type"));
            List<Map<String, Object>> one = new ArrayList<>();
            one.add(u);
            team.add(row("id", u.get("id"), "deal", deals(one).size(), "tel", u.get("tel"), "name", u.get("name"),
                    "img", u.get("img"), "customer", where("customers", "uid", u.get("id")).size(), "type", type));
        }
        return ok(row("pname", leader.get("name"), "ptel", leader.get("tel"), "pimg", leader.get("img"), "team", team));
    }

    /** uid = the team leader: a new adviser of his team (a new account unless the phone has one). */
    static Object addStaff(Req req) {
        Map<String, Object> leader = Store.find("users", "id", req.param("uid"));
        if (leader == null || num(leader.get("usergroup")) != 1) return fail("201", "只有团长可以添加旅居顾问");
        String name = str(req.param("name")).trim();
        String tel = str(req.param("tel")).trim();
        if (name.isEmpty()) return fail("201", "请输入旅居顾问姓名");
        if (!isTel(tel)) return fail("201", "请输入正确的手机号");
        Map<String, Object> user = Store.find("users", "tel", tel);
        if (user != null && (num(user.get("usergroup")) == 1 || Store.find("act_staff", "userid", user.get("id")) != null)) {
            return fail("201", "该手机号已在团队中");
        }
        if (user == null) {
            user = Store.insert("users", row("tel", tel, "name", name, "img", "", "imei", "", "provinceid", 0,
                    "cityid", 0, "areaid", 0, "usergroup", 2));
        }
        Store.insert("act_staff", row("leader", leader.get("id"), "userid", user.get("id")));
        return done("添加成功");
    }

    /** uid = the adviser: his name and phone. */
    static Object updateStaff(Req req) {
        Map<String, Object> user = Store.find("users", "id", req.param("uid"));
        if (user == null) return fail("201", "旅居顾问不存在");
        String name = str(req.param("name")).trim();
        String tel = str(req.param("tel")).trim();
        if (name.isEmpty()) return fail("201", "请输入旅居顾问姓名");
        if (!isTel(tel)) return fail("201", "请输入正确的手机号");
        Map<String, Object> other = Store.find("users", "tel", tel);
        if (other != null && other != user) return fail("201", "该手机号已被使用");
        Store.update("users", user.get("id"), row("name", name, "tel", tel));
        return done("修改成功");
    }

    /** uid = the adviser: out of his team (the account stays). */
    static Object deleteStaff(Req req) {
        Map<String, Object> staff = Store.find("act_staff", "userid", req.param("uid"));
        if (staff == null) return fail("201", "该成员不在团队中");
        Store.delete("act_staff", staff.get("id"));
        return done("删除成功");
    }

    // ---------------------------------------------------------------- user

    static Object userInfo(Req req) {
        Map<String, Object> user = Store.find("users", "id", req.param("id"));
        if (user == null) return fail("201", "用户不存在");
        Map<String, Object> leader = leaderOf(user.get("id"));
        List<Map<String, Object>> people = new ArrayList<>();
        if (leader == user) people = members(user);
        else people.add(user);
        List<Map<String, Object>> deals = deals(people);
        double sum = 0;
        for (Map<String, Object> d : deals) {
            Map<String, Object> house = Store.find("houses", "bm_id", d.get("id"));
            if (house != null) sum += Double.parseDouble(str(house.get("price")));
        }
        Map<String, Object> u = row("id", user.get("id"), "tel", user.get("tel"), "img", user.get("img"), "name", user.get("name"),
                "provinceid", user.get("provinceid"), "cityid", user.get("cityid"), "areaid", user.get("areaid"), "imei", user.get("imei"));
        Map<String, Object> answer = ok(null);
        answer.remove("retvalue");
        answer.put("data", row("count", deals.size(), "sum", sum, "user", u));
        return answer;
    }

    static Object updateImg(Req req) {
        Map<String, Object> user = Store.find("users", "id", req.param("uid"));
        if (user == null) return fail("201", "用户不存在");
        String img = str(req.param("imgurl")).trim();
        if (img.isEmpty()) return fail("201", "请选择头像");
        Store.update("users", user.get("id"), row("img", img));
        return done("头像修改成功");
    }

    /** {"code":200,"msg":..,"data":[...]}: the avatars to choose from. */
    static Object imgLibrary(Req req) {
        return row("code", 200, "msg", "成功", "data", Store.all("img_library"));
    }

    /** id = the user, tel = the new phone, yzm = the SMS code sent to it. */
    static Object updatePhone(Req req) {
        Map<String, Object> user = Store.find("users", "id", req.param("id"));
        if (user == null) return fail("201", "用户不存在");
        String tel = req.param("tel");
        if (!isTel(tel)) return fail("201", "请输入正确的手机号");
        Map<String, Object> sent = Store.find("sms_codes", "tel", tel);
        String yzm = req.param("yzm");
        if (sent == null || yzm == null || !yzm.trim().equals(sent.get("code"))) return fail("201", "验证码错误");
        Map<String, Object> other = Store.find("users", "tel", tel);
        if (other != null && other != user) return fail("201", "该手机号已被使用");
        Store.delete("sms_codes", sent.get("id"));
        Store.update("users", user.get("id"), row("tel", tel));
        return done("手机号修改成功");
    }

    // ---------------------------------------------------------------- ranking

    /** status 1 this week, 2 this month, 3 this year: team leaders by the deals their teams closed. */
    static Object rankingList(Req req) {
        int status = req.intParam("status", 0);
        if (status < 1 || status > 3) return fail("201", "参数错误");
        LocalDate today = LocalDate.now();
        LocalDate from = status == 1 ? today.minusDays(today.getDayOfWeek().getValue() - 1)
                : status == 2 ? today.withDayOfMonth(1) : today.withDayOfYear(1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> leader : where("users", "usergroup", 1)) {
            int size = 0;
            for (Map<String, Object> d : deals(members(leader))) {
                String day = str(d.get("cjtime"));
                if (day.length() < 10) continue;
                LocalDate date = LocalDate.parse(day.substring(0, 10), DateTimeFormatter.ISO_LOCAL_DATE);
                if (!date.isBefore(from) && !date.isAfter(today)) size++;
            }
            rows.add(row("name", leader.get("name"), "img", leader.get("img"), "size", size));
        }
        rows.sort((a, b) -> Integer.compare(num(b.get("size")), num(a.get("size"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> r = rows.get(i);
            out.add(row("num", i + 1, "name", r.get("name"), "img", r.get("img"), "size", String.valueOf(r.get("size"))));
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- project visibility

    static Object projectManageList(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : where("project_visibility", "uid", req.param("uid"))) {
            Map<String, Object> p = Store.find("projects", "id", v.get("pid"));
            if (p != null) out.add(row("status", v.get("status"), "projectname", p.get("name"), "colonelid", v.get("id")));
        }
        return ok(out);
    }

    static Object setVisibility(Req req) {
        Map<String, Object> v = Store.find("project_visibility", "id", req.param("colonelid"));
        if (v == null || !str(v.get("uid")).equals(req.param("uid"))) return fail("201", "项目不存在");
        int status = req.intParam("status", 0);
        if (status != 1 && status != 2) return fail("201", "参数错误");
        Store.update("project_visibility", v.get("id"), row("status", status));
        return done(status == 1 ? "已设为可见" : "已设为不可见");
    }

    // ---------------------------------------------------------------- customer detail

    /** May the user see that customer: his own, or one of his team's when he leads it. */
    static boolean maySee(String uid, Map<String, Object> customer) {
        if (str(customer.get("uid")).equals(uid)) return true;
        Map<String, Object> leader = leaderOf(customer.get("uid"));
        return leader != null && str(leader.get("id")).equals(uid);
    }

    /** id = the customer (his latest sign-up) or paid = one sign-up; uid = the user asking. */
    static Object customerInfo(Req req) {
        Map<String, Object> signup = null;
        Map<String, Object> customer;
        if (req.intParam("paid", 0) > 0) {
            signup = Store.find("signups", "id", req.param("paid"));
            if (signup == null) return fail("201", "报名不存在");
            customer = Store.find("customers", "id", signup.get("uid"));
        } else {
            customer = Store.find("customers", "id", req.param("id"));
            if (customer != null) {
                for (Map<String, Object> s : where("signups", "uid", customer.get("id"))) {
                    if (signup == null || str(s.get("addtime")).compareTo(str(signup.get("addtime"))) > 0) signup = s;
                }
            }
        }
        if (customer == null) return fail("201", "客户不存在");
        if (!maySee(req.param("uid"), customer)) return fail("201", "无权查看该客户");
        Map<String, Object> r = row("id", customer.get("id"), "name", customer.get("name"), "tel", customer.get("tel"));
        if (signup == null) {
            r.putAll(row("paid", 0, "pid", 0, "pname", "", "type", 0, "statusString", "未报名", "appreciation", "",
                    "setmeal", "", "addtime", ""));
        } else {
            boolean tasting = "品鉴会".equals(signup.get("source"));
            r.putAll(row("paid", signup.get("id"), "pid", signup.get("pid"), "pname", signup.get("pname"), "type", tasting ? 1 : 0,
                    "statusString", signup.get("pojectStatus"), "appreciation", str(signup.get("appreciation")),
                    "setmeal", str(signup.get("setmeal")), "addtime", signup.get("addtime")));
        }
        return ok(r);
    }

    /** uid, bm_id: the sign-up's trip (trips of the customers area) and when the customer visits. */
    static Object projectFrontInfo(Req req) {
        Map<String, Object> signup = Store.find("signups", "id", req.param("bm_id"));
        if (signup == null) return row("code", 201, "msg", "报名不存在", "data", null);
        Map<String, Object> customer = Store.find("customers", "id", signup.get("uid"));
        if (customer == null || !maySee(req.param("uid"), customer)) {
            return row("code", 201, "msg", "无权查看该客户", "data", null);
        }
        Map<String, Object> trip = Store.find("trips", "bm_id", signup.get("id"));
        Map<String, Object> d = row("beizhu", trip == null ? "" : str(trip.get("beizhu")),
                "jz_address", trip == null ? "" : str(trip.get("jz_address")),
                "jz_time", trip == null ? "" : str(trip.get("jz_time")),
                "bm_id", signup.get("id"), "dd_mode", trip == null ? 0 : num(trip.get("dd_mode")),
                "visit_time", num(signup.get("status")) >= 2 ? str(signup.get("visit")) : "",
                "activity_time_state", num(signup.get("status")) >= 2 ? 1 : 0);
        return row("code", "200", "msg", "成功", "data", d);
    }

    /** bm_id, uid: who looks after that sign-up: the customer's adviser and his team leader. */
    static Object relevantTeams(Req req) {
        Map<String, Object> signup = Store.find("signups", "id", req.param("bm_id"));
        if (signup == null) return fail("201", "报名不存在");
        Map<String, Object> customer = Store.find("customers", "id", signup.get("uid"));
        if (customer == null || !maySee(req.param("uid"), customer)) return fail("201", "无权查看该客户");
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> adviser = Store.find("users", "id", customer.get("uid"));
        Map<String, Object> leader = leaderOf(customer.get("uid"));
        if (leader != null) {
            out.add(row("id", leader.get("id"), "name", leader.get("name"), "tel", leader.get("tel"), "img", leader.get("img"), "type", 1));
        }
        if (adviser != null && adviser != leader) {
            out.add(row("id", adviser.get("id"), "name", adviser.get("name"), "tel", adviser.get("tel"), "img", adviser.get("img"), "type", 2));
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- messages

    /** uid, page (from 1), pagesize: the user's messages, newest first; the page shown counts as read. */
    static Object messageList(Req req) {
        List<Map<String, Object>> mine = where("messages", "uid", req.param("uid"));
        mine.sort((a, b) -> Integer.compare(num(b.get("id")), num(a.get("id"))));
        List<Map<String, Object>> page = Store.page(mine, req.intParam("page", 1), req.intParam("pagesize", 10));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : page) {
            Store.update("messages", m.get("id"), row("isread", 1));
            list.add(row("type", m.get("type"), "toid", m.get("toid"), "content", m.get("content"), "addtime", m.get("addtime")));
        }
        Map<String, Object> answer = ok(null);
        answer.remove("retvalue");
        answer.put("data", row("list", list));
        return answer;
    }

    /** 咨询 (POST user_id, project_id, xm_id, content, type): kept for the project's staff. */
    static Object saveMessage(Req req) {
        if (Store.find("users", "id", req.param("user_id")) == null) return row("code", 201, "msg", "用户不存在", "data", null);
        String content = str(req.param("content")).trim();
        if (content.isEmpty()) return row("code", 201, "msg", "请输入咨询内容", "data", null);
        Store.insert("consultations", row("user_id", req.intParam("user_id", 0), "project_id", req.intParam("project_id", 0),
                "xm_id", req.intParam("xm_id", 0), "content", content, "type", req.intParam("type", 0),
                "addtime", LocalDate.now().toString()));
        return row("code", 200, "msg", "提交成功", "data", null);
    }
}
