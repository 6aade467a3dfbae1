// Part of the backend stand-in (the real server can't be had): the URLs of the intro-meeting module (meets, sign-ups, booking, publishing).
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The module's own envelope: {"code":200,"msg":..,"data":..}; any other code is refused with msg.
 * Tables: intro_meets (uid = publisher, status 1 online / 0 taken offline), intro_signups (uid = the
 * adviser who booked), intro_modules (publicity templates). Times are "yyyy-MM-dd HH:mm" text.
 */
public final class IntroApi extends Api {

    private IntroApi() {
    }

    static void register() {
        on("/intro/queryMeetList", IntroApi::queryMeetList);
        on("/intro/deleteMeet", IntroApi::deleteMeet);
        on("/intro/querySignUpCustomer", IntroApi::querySignUpCustomer);
        on("/intro/queryCustomerDetail", IntroApi::queryCustomerDetail);
        on("/intro/chooseMeet", IntroApi::chooseMeet);
        on("/intro/appointCustomer", IntroApi::appointCustomer);
        on("/intro/queryMeetModules", IntroApi::queryMeetModules);
        on("/intro/publishMeet", IntroApi::publishMeet);
        on("/intro/queryPublishLogs", IntroApi::queryPublishLogs);
        on("/intro/page", req -> page(Store.find("intro_meets", "id", req.param("id")), "开始：", "begin_time",
                "结束：", "end_time", "报名截止：", "deadline_time", "地址：", "address", "电话：", "phone"));
        on("/intro/module", req -> page(Store.find("intro_modules", "id", req.param("id"))));
    }

    private static long millis(Object time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(String.valueOf(time)).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private static int num(Object v) {
        return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(String.valueOf(v));
    }

    private static boolean online(Map<String, Object> meet) {
        return num(meet.get("status")) == 1;
    }

    private static String meetLink(Object id) {
        return url("/intro/page?id=" + id);
    }

    /** Newest first (highest id first). */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort((a, b) -> Integer.compare(num(b.get("id")), num(a.get("id"))));
        return rows;
    }

    /** A publisher (usergroup 1) sees the meets he published, an adviser every meet online. */
    static Object queryMeetList(Req req) {
        Map<String, Object> user = Store.find("users", "id", req.param("uid"));
        if (user == null) return data(400, "用户不存在", null);
        boolean publisher = num(user.get("usergroup")) == 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : Store.all("intro_meets")) {
            if (online(m) && (!publisher || String.valueOf(m.get("uid")).equals(req.param("uid")))) rows.add(m);
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> m : Store.page(newestFirst(rows), req.intParam("page", 1), req.intParam("pagesize", 10))) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", m.get("id"));
            o.put("img_url", m.get("img_url"));
            o.put("name", m.get("name"));
            o.put("deadline_time", m.get("deadline_time"));
            o.put("begin_time", m.get("begin_time"));
            o.put("end_time", m.get("end_time"));
            o.put("link", meetLink(m.get("id")));
            o.put("share_title", m.get("name"));
            o.put("share_content", "时间：" + m.get("begin_time") + "  地址：" + m.get("address"));
            data.add(o);
        }
        return data(200, "成功", data);
    }

    /** Takes a meet offline; only its publisher may. */
    static Object deleteMeet(Req req) {
        Map<String, Object> meet = Store.find("intro_meets", "id", req.param("id"));
        if (meet == null || !online(meet)) return data(400, "推介会不存在或已下线", null);
        if (!String.valueOf(meet.get("uid")).equals(req.param("uid"))) return data(400, "无权下线此推介会", null);
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("status", 0);
        Store.update("intro_meets", meet.get("id"), change);
        return data(200, "下线成功", null);
    }

    /** The user's bookings grouped by meet (newest meet first), a page of groups. */
    static Object querySignUpCustomer(Req req) {
        String uid = req.param("uid");
        Map<Object, List<Map<String, Object>>> byMeet = new LinkedHashMap<>();
        List<Map<String, Object>> meets = new ArrayList<>();
        for (Map<String, Object> s : Store.all("intro_signups")) {
            if (!String.valueOf(s.get("uid")).equals(uid)) continue;
            Object meetId = s.get("meet_id");
            if (!byMeet.containsKey(meetId)) {
                byMeet.put(meetId, new ArrayList<>());
                Map<String, Object> meet = Store.find("intro_meets", "id", meetId);
                if (meet != null) meets.add(meet);
            }
            byMeet.get(meetId).add(s);
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> meet : Store.page(newestFirst(meets), req.intParam("page", 1), req.intParam("pagesize", 10))) {
            List<Map<String, Object>> customers = new ArrayList<>();
            for (Map<String, Object> s : byMeet.get(meet.get("id"))) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", s.get("id"));
                c.put("nickname", s.get("nickname"));
                c.put("phone", s.get("phone"));
                customers.add(c);
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("meet_name", meet.get("name"));
            o.put("customers", customers);
            data.add(o);
        }
        return data(200, "成功", data);
    }

    /** One booking of the user: the customer, the meet (grp_name) and the adviser (name). */
    static Object queryCustomerDetail(Req req) {
        Map<String, Object> s = Store.find("intro_signups", "id", req.param("id"));
        if (s == null || !String.valueOf(s.get("uid")).equals(req.param("uid"))) return data(400, "客户不存在", null);
        Map<String, Object> meet = Store.find("intro_meets", "id", s.get("meet_id"));
        Map<String, Object> user = Store.find("users", "id", s.get("uid"));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("phone", s.get("phone"));
        o.put("nickname", s.get("nickname"));
        o.put("grp_name", meet == null ? "" : meet.get("name"));
        o.put("name", user == null ? "" : user.get("name"));
        o.put("num", s.get("num"));
        return data(200, "成功", o);
    }

    /** Meets online whose sign-up deadline has not passed, soonest first. */
    static Object chooseMeet(Req req) {
        if (Store.find("users", "id", req.param("uid")) == null) return data(400, "用户不存在", null);
        long now = System.currentTimeMillis();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : Store.all("intro_meets")) {
            if (online(m) && millis(m.get("deadline_time")) > now) rows.add(m);
        }
        rows.sort((a, b) -> Long.compare(millis(a.get("begin_time")), millis(b.get("begin_time"))));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", m.get("id"));
            o.put("name", m.get("name"));
            data.add(o);
        }
        return data(200, "成功", data);
    }

    /** Books a customer (party of num) into an open meet, within the meet's capacity. */
    static Object appointCustomer(Req req) {
        String uid = req.param("uid");
        if (Store.find("users", "id", uid) == null) return data(400, "用户不存在", null);
        Map<String, Object> meet = Store.find("intro_meets", "id", req.param("meeting_id"));
        if (meet == null || !online(meet)) return data(400, "请选择推介会", null);
        if (millis(meet.get("deadline_time")) <= System.currentTimeMillis()) return data(400, "该推介会报名已截止", null);
        String nickname = req.param("nickname") == null ? "" : req.param("nickname").trim();
        String phone = req.param("phone") == null ? "" : req.param("phone").trim();
        int count = req.intParam("num", 0);
        if (nickname.isEmpty()) return data(400, "请输入客户姓名", null);
        if (!phone.matches("1[3-9]\\d{9}")) return data(400, "请输入正确的手机号码", null);
        if (count < 1) return data(400, "到访人数至少为1", null);
        int booked = 0;
        for (Map<String, Object> s : Store.all("intro_signups")) {
            if (!String.valueOf(s.get("meet_id")).equals(String.valueOf(meet.get("id")))) continue;
            if (phone.equals(s.get("phone"))) return data(400, "该客户已报名此推介会", null);
            booked += num(s.get("num"));
        }
        if (booked + count > num(meet.get("num"))) return data(400, "报名人数已满", null);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("meet_id", meet.get("id"));
        row.put("uid", num(uid));
        row.put("nickname", nickname);
        row.put("phone", phone);
        row.put("num", count);
        Store.insert("intro_signups", row);
        return data(200, "预约成功", null);
    }

    static Object queryMeetModules(Req req) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> m : Store.all("intro_modules")) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", m.get("id"));
            o.put("name", m.get("name"));
            o.put("img", m.get("img"));
            o.put("link", url("/intro/module?id=" + m.get("id")));
            data.add(o);
        }
        return data(200, "成功", data);
    }

    /** A team leader (usergroup 1) publishes a meet on a template; data is the new meet's page. */
    static Object publishMeet(Req req) {
        Map<String, Object> user = Store.find("users", "id", req.param("uid"));
        if (user == null || num(user.get("usergroup")) != 1) return data(400, "只有团队长可以发布推介会", null);
        String[] keys = {"name", "num", "begin_time", "end_time", "deadline_time", "address", "phone"};
        for (String k : keys) {
            if (req.param(k) == null || req.param(k).trim().isEmpty()) return data(400, "请填写完整的推介会信息", null);
        }
        if (req.intParam("num", 0) < 1) return data(400, "接待总人数至少为1", null);
        long deadline = millis(req.param("deadline_time"));
        long begin = millis(req.param("begin_time"));
        long end = millis(req.param("end_time"));
        if (deadline < 0 || begin < 0 || end < 0) return data(400, "时间格式不正确", null);
        if (deadline >= begin || begin >= end) return data(400, "时间顺序不正确：报名截止早于开始，开始早于结束", null);
        if (!req.param("phone").matches("1[3-9]\\d{9}")) return data(400, "请输入正确的联系方式", null);
        Map<String, Object> module = Store.find("intro_modules", "id", req.param("model_id"));
        if (module == null) return data(400, "模板不存在", null);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", num(req.param("uid")));
        row.put("name", req.param("name").trim());
        row.put("num", req.intParam("num", 0));
        row.put("deadline_time", req.param("deadline_time"));
        row.put("begin_time", req.param("begin_time"));
        row.put("end_time", req.param("end_time"));
        row.put("address", req.param("address").trim());
        row.put("phone", req.param("phone"));
        row.put("model_id", module.get("id"));
        row.put("img_url", module.get("img"));
        row.put("status", 1);
        Map<String, Object> meet = Store.insert("intro_meets", row);
        return data(200, "发布成功", meetLink(meet.get("id")));
    }

    /** The meets the user published, newest first, with their state as text. */
    static Object queryPublishLogs(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : Store.all("intro_meets")) {
            if (String.valueOf(m.get("uid")).equals(req.param("uid"))) rows.add(m);
        }
        long now = System.currentTimeMillis();
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> m : Store.page(newestFirst(rows), req.intParam("page", 1), req.intParam("pagesize", 10))) {
            String state;
            if (!online(m)) state = "已下线";
            else if (now < millis(m.get("deadline_time"))) state = "报名中";
            else if (now < millis(m.get("end_time"))) state = "报名截止";
            else state = "已结束";
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("name", m.get("name"));
            o.put("state", state);
            o.put("deadline_time", m.get("deadline_time"));
            o.put("begin_time", m.get("begin_time"));
            o.put("end_time", m.get("end_time"));
            o.put("link", meetLink(m.get("id")));
            data.add(o);
        }
        return data(200, "成功", data);
    }
}
