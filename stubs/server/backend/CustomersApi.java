// Part of the backend stand-in (the real server can't be had): the URLs of customers (lists, filter, info, labels, visit times, trips, records, insurance, houses, projects).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Tables (seed_customers.json): customers (uid = the adviser they belong to, star, label = label ids
 * "1,4", power = info visible), signups (a customer on a project: id is the bm_id / keyId, with
 * appointment yytime, visit and deal cjtime dates), visit_times (changes of a sign-up's visit date),
 * mark_classes and marks (label categories and labels), trips (by bm_id, with ry_json companions),
 * captains and captain_trips (team leaders and which trip they lead), insurances (key_id = bm_id),
 * houses (bm_id), regions (the city picker's ids and names). Follow-ups go to follow_records (shared
 * with the daily feed), projects come from the start area's table.
 * Most URLs answer {"code":"200","errdes","retvalue"}; the trip and team-leader ones answer
 * {"code":200,"msg","data"}, as their callers read them.
 */
public final class CustomersApi extends Api {

    private CustomersApi() {
    }

    static void register() {
        on("/app/getCustomerList", CustomersApi::customerList);
        on("/app/getNewCustomerList", CustomersApi::customerList);
        on("/app/getNewCustomerList230", CustomersApi::customerList);
        on("/app/getCustomerInfo", CustomersApi::customerInfo);
        on("/app/updateCustomerInfo", CustomersApi::updateCustomerInfo);
        on("/app/customer_info_show_or_hide", CustomersApi::showOrHide);
        on("/app/getOneMark", req -> ok(Store.all("mark_classes")));
        on("/app/getAddState", CustomersApi::addState);
        on("/app/customer_visit_time", CustomersApi::visitTimes);
        on("/app/updateTime", CustomersApi::updateTime);
        on("/app/addCustomer", CustomersApi::addCustomer);
        on("/app/getCustomerProject", CustomersApi::customerProject);
        on("/app/followRecord", CustomersApi::followRecord);
        on("/app/getFollowUpList", CustomersApi::followUpList);
        on("/app/getCustomerAnalysis", CustomersApi::analysis);
        on("/app/insuranceInfoList", CustomersApi::insuranceList);
        on("/app/insuranceInfoDetail", CustomersApi::insuranceDetail);
        on("/app/getObjectDetail", CustomersApi::houses);
        on("/app/getProjectList", req -> ok(fthProjects()));
        on("/app/getTripInfo", CustomersApi::tripInfo);
        on("/app/updateTripInfo", CustomersApi::updateTripInfo);
        on("/app/updateTripInfomation", CustomersApi::updateTripAddress);
        on("/app/addRecord", CustomersApi::addCaptain);
        on("/app/editRecord", CustomersApi::editCaptain);
        on("/app/deleteRecord", CustomersApi::deleteCaptain);
        on("/app/getRecordList", CustomersApi::captainsOfTrip);
        on("/app/getRecordListFromMe", CustomersApi::myCaptains);
        on("/app/selectRecord", CustomersApi::selectCaptains);
        on("/app/setType", CustomersApi::setType);
        // Project lists other areas may serve too: only where none is registered yet.
        if (route("/project/selectnopageproject") == null) {
            on("/project/selectnopageproject", req -> ok(fthProjects()));
        }
        if (route("/projectselect/selectprojectsingup") == null) {
            on("/projectselect/selectprojectsingup", CustomersApi::projectPage);
        }
        if (route("/app/actQueryProList") == null) {
            on("/app/actQueryProList", CustomersApi::switchProjects);
        }
        for (Map<String, Object> c : Store.all("customers")) {
            addressRoute(c.get("id"));
        }
    }

    /** The address is changed at /app/updateCustomerAddress/<id>: one route per customer. */
    private static void addressRoute(Object id) {
        on("/app/updateCustomerAddress/" + id, req -> updateAddress(req, String.valueOf(id)));
    }

    // ---------------------------------------------------------------- helpers

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static int num(Object o) {
        try {
            return Integer.parseInt(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Label ids of a customer's label text "1,4" (blanks skipped). */
    private static Set<String> labelIds(Map<String, Object> customer) {
        Set<String> ids = new LinkedHashSet<>();
        for (String s : str(customer.get("label")).split(",")) {
            if (!s.trim().isEmpty()) ids.add(s.trim());
        }
        return ids;
    }

    /** Pinyin of each character of the name (other characters as they are), e.g. 李四 gives "li3si4". */
    static String pinyin(String name) {
        StringBuilder sb = new StringBuilder();
        for (char c : str(name).toCharArray()) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            sb.append(readings == null || readings.length == 0 ? String.valueOf(c).toLowerCase() : readings[0]);
        }
        return sb.toString();
    }

    /** The pinyin initial of a name for the list's groups: A..Z, or # for anything else. */
    static String letter(String name) {
        String p = pinyin(name);
        char c = p.isEmpty() ? '#' : Character.toUpperCase(p.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private static List<Map<String, Object>> fthProjects() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : Store.all("projects")) {
            out.add(row("fthProject", row("id", p.get("id"), "name", p.get("name"))));
        }
        return out;
    }

    // ---------------------------------------------------------------- customer lists

    /**
     * The customers of adviser uid, starred ones also under "star", all of them in groups by pinyin
     * initial under "sortUser" (A..Z, then #). Optional filters: name (part of the name), pid (signed
     * up to that project), and the date ranges yybegin/yyend (appointment), dfbegin/dfend (visit),
     * cjbegin/cjend (deal) of that sign-up.
     */
    static Object customerList(Req req) {
        String uid = req.param("uid");
        if (Store.find("users", "id", uid) == null) return fail("201", "用户不存在");
        String name = req.param("name");
        int pid = req.intParam("pid", 0);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> c : where("customers", "uid", uid)) {
            if (!blank(name) && !str(c.get("name")).contains(name.trim())) continue;
            if (pid > 0 && !signedUp(c, pid, req)) continue;
            mine.add(c);
        }
        mine.sort(Comparator.comparing((Map<String, Object> c) -> letter(str(c.get("name"))).replace("#", "~"))
                .thenComparing(c -> pinyin(str(c.get("name")))));
        List<Map<String, Object>> star = new ArrayList<>();
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> c : mine) {
            Map<String, Object> item = row("id", c.get("id"), "name", c.get("name"));
            if (num(c.get("star")) == 1) star.add(item);
            groups.computeIfAbsent(letter(str(c.get("name"))), k -> new ArrayList<>()).add(item);
        }
        List<Map<String, Object>> sortUser = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet()) {
            sortUser.add(row("letter", g.getKey(), "list", g.getValue()));
        }
        return ok(row("star", star, "sortUser", sortUser));
    }

    private static boolean signedUp(Map<String, Object> customer, int pid, Req req) {
        for (Map<String, Object> s : where("signups", "uid", customer.get("id"))) {
            if (num(s.get("pid")) != pid) continue;
            if (within(s.get("yytime"), req.param("yybegin"), req.param("yyend"))
                    && within(s.get("visit"), req.param("dfbegin"), req.param("dfend"))
                    && within(s.get("cjtime"), req.param("cjbegin"), req.param("cjend"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the date (yyyy-MM-dd) lies in [begin, end]; an empty bound does not limit. */
    private static boolean within(Object date, String begin, String end) {
        String d = str(date);
        if (blank(begin) && blank(end)) return true;
        if (d.isEmpty()) return false;
        return (blank(begin) || d.compareTo(begin.trim()) >= 0) && (blank(end) || d.compareTo(end.trim()) <= 0);
    }

    // ---------------------------------------------------------------- customer info and labels

    /** One customer (uid = the customer's id) with its labels grouped by category. */
    static Object customerInfo(Req req) {
        Map<String, Object> c = Store.find("customers", "id", req.param("uid"));
        if (c == null) return fail("201", "客户不存在");
        Set<String> ids = labelIds(c);
        List<Map<String, Object>> lable = new ArrayList<>();
        for (Map<String, Object> cls : Store.all("mark_classes")) {
            List<Map<String, Object>> labels = new ArrayList<>();
            for (Map<String, Object> m : where("marks", "classid", cls.get("id"))) {
                if (ids.contains(str(m.get("id")))) labels.add(row("labelid", m.get("id"), "label", m.get("label")));
            }
            if (!labels.isEmpty()) lable.add(row("class", cls.get("name"), "classid", cls.get("id"), "label", labels));
        }
        return ok(row("id", c.get("id"), "identity", c.get("identity"), "sex", c.get("sex"), "complete", c.get("complete"),
                "address", c.get("address"), "select", String.join(",", ids), "age", c.get("age"), "tel", c.get("tel"),
                "name", c.get("name"), "note", c.get("note"), "power", c.get("power"), "lable", lable));
    }

    /** POST userid (the customer), uid (the adviser) and one of identity, note, label ("1,4"). */
    static Object updateCustomerInfo(Req req) {
        Map<String, Object> c = Store.find("customers", "id", req.param("userid"));
        if (c == null) return fail("201", "客户不存在");
        if (Store.find("users", "id", req.param("uid")) == null) return fail("201", "用户不存在");
        Map<String, Object> change = new LinkedHashMap<>();
        if (req.param("identity") != null) {
            String id = req.param("identity").trim();
            if (!id.matches("\\d{15}|\\d{17}[0-9Xx]")) return fail("201", "身份证号码格式不正确");
            change.put("identity", id);
        } else if (req.param("note") != null) {
            change.put("note", req.param("note").trim());
        } else if (req.param("label") != null) {
            Set<String> ids = new LinkedHashSet<>();
            for (String s : req.param("label").split(",")) {
                if (!s.trim().isEmpty() && Store.find("marks", "id", s.trim()) != null) ids.add(s.trim());
            }
            if (ids.isEmpty()) return fail("201", "至少保留一种标签");
            change.put("label", String.join(",", ids));
        } else {
            return fail("201", "没有要修改的内容");
        }
        Store.update("customers", c.get("id"), change);
        return ok(null);
    }

    /** GET shen, shi, qu (region ids): the address becomes their names. */
    static Object updateAddress(Req req, String id) {
        Map<String, Object> c = Store.find("customers", "id", id);
        if (c == null) return fail("201", "客户不存在");
        StringBuilder address = new StringBuilder();
        for (String key : new String[]{"shen", "shi", "qu"}) {
            Map<String, Object> region = Store.find("regions", "id", req.param(key));
            if (region == null) return fail("201", "地区不存在");
            address.append(region.get("name"));
        }
        Store.update("customers", c.get("id"), row("shen", req.param("shen"), "shi", req.param("shi"),
                "qu", req.param("qu"), "address", address.toString()));
        return ok(null);
    }

    /** Turns the customer's info visibility (power) over. */
    static Object showOrHide(Req req) {
        Map<String, Object> c = Store.find("customers", "id", req.param("id"));
        if (c == null) return fail("201", "客户不存在");
        Store.update("customers", c.get("id"), row("power", num(c.get("power")) == 1 ? 0 : 1));
        return ok(null);
    }

    /** lv1 (a category), userid (the customer): the category's labels the customer has and has not. */
    static Object addState(Req req) {
        Map<String, Object> c = Store.find("customers", "id", req.param("userid"));
        if (c == null) return fail("201", "客户不存在");
        Set<String> ids = labelIds(c);
        List<Map<String, Object>> select = new ArrayList<>();
        List<Map<String, Object>> unselected = new ArrayList<>();
        for (Map<String, Object> m : where("marks", "classid", req.param("lv1"))) {
            (ids.contains(str(m.get("id"))) ? select : unselected).add(row("id", m.get("id"), "label", m.get("label")));
        }
        return ok(row("select", select, "unselected", unselected));
    }

    // ---------------------------------------------------------------- sign-ups: visit times, state

    /** id = a sign-up: its visit-date changes, newest first. */
    static Object visitTimes(Req req) {
        if (Store.find("signups", "id", req.param("id")) == null) return fail("201", "报名不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> v : where("visit_times", "bm_id", req.param("id"))) {
            list.add(0, row("name", v.get("name"), "visit", v.get("visit"), "addtime", v.get("addtime")));
        }
        return ok(list);
    }

    /** id = a sign-up; visit (yyyy-MM-dd) by adviser uid, kept with the change; or status. */
    static Object updateTime(Req req) {
        Map<String, Object> s = Store.find("signups", "id", req.param("id"));
        if (s == null) return fail("201", "报名不存在");
        String visit = req.param("visit");
        if (visit != null) {
            Map<String, Object> user = Store.find("users", "id", req.param("uid"));
            if (user == null) return fail("201", "用户不存在");
            if (!visit.matches("\\d{4}-\\d{2}-\\d{2}")) return fail("201", "日期格式不正确");
            Store.update("signups", s.get("id"), row("visit", visit));
            Store.insert("visit_times", row("bm_id", s.get("id"), "uid", user.get("id"), "name", user.get("name"),
                    "visit", visit, "addtime", now()));
            return ok(null);
        }
        if (req.param("status") == null) return fail("201", "没有要修改的内容");
        Store.update("signups", s.get("id"), row("status", req.intParam("status", 0)));
        return ok(null);
    }

    // ---------------------------------------------------------------- add customer, projects

    /** POST shen, shi, qu, tel, pid, name, num, uid, channel: 250 when the adviser has that phone already. */
    static Object addCustomer(Req req) {
        if (Store.find("users", "id", req.param("uid")) == null) return fail("201", "用户不存在");
        String name = req.param("name");
        String tel = req.param("tel");
        if (blank(name)) return fail("201", "请输入客户姓名");
        if (tel == null || !tel.matches("1[3-9]\\d{9}")) return fail("201", "手机号格式不正确");
        for (Map<String, Object> c : where("customers", "uid", req.param("uid"))) {
            if (tel.equals(c.get("tel"))) return fail("250", "该客户已报备");
        }
        Map<String, Object> c = Store.insert("customers", row("uid", req.intParam("uid", 0), "name", name.trim(), "tel", tel,
                "sex", "2".equals(req.param("pid")) ? "女" : "男", "age", 0, "address", "", "shen", str(req.param("shen")),
                "shi", str(req.param("shi")), "qu", str(req.param("qu")), "identity", "", "note", "", "power", 0, "star", 0,
                "label", "", "complete", "20%", "num", req.intParam("num", 1), "channel", str(req.param("channel")),
                "addtime", now()));
        addressRoute(c.get("id"));
        return ok(null);
    }

    /** uid = the customer, pid = the adviser asking: the customer with each sign-up and its team. */
    static Object customerProject(Req req) {
        Map<String, Object> c = Store.find("customers", "id", req.param("uid"));
        if (c == null) return fail("201", "客户不存在");
        Map<String, Object> adviser = Store.find("users", "id", c.get("uid"));
        List<Map<String, Object>> projects = new ArrayList<>();
        for (Map<String, Object> s : where("signups", "uid", c.get("id"))) {
            List<Map<String, Object>> team = new ArrayList<>();
            if (adviser != null) {
                team.add(row("ascription", adviser.get("id"), "name", adviser.get("name"), "tel", adviser.get("tel"),
                        "pname", s.get("pname"), "img", adviser.get("img"), "type", num(adviser.get("usergroup")) == 1 ? "团长" : "顾问"));
            }
            projects.add(row("id", s.get("id"), "addtime", s.get("addtime"), "source", s.get("source"), "status", s.get("status"),
                    "pojectStatus", s.get("pojectStatus"), "pname", s.get("pname"), "hous", s.get("hous"), "pid", s.get("pid"),
                    "visitTime", s.get("visit"), "team", team));
        }
        String follow = "";
        for (Map<String, Object> f : where("follow_records", "user", c.get("id"))) {
            follow = str(f.get("records"));
        }
        return ok(row("id", c.get("id"), "sex", c.get("sex"), "address", c.get("address"), "age", c.get("age"),
                "tel", c.get("tel"), "name", c.get("name"), "star", c.get("star"), "follow", follow,
                "usertel", adviser == null ? "" : adviser.get("tel"), "project", projects));
    }

    /**
     * uid = the customer, id = the adviser asking: the customer's sign-ups to switch between, by
     * their id (the keyId), running ones under "project", dealt ones (status 4) under "history".
     */
    static Object switchProjects(Req req) {
        if (Store.find("customers", "id", req.param("uid")) == null) return fail("201", "客户不存在");
        List<Map<String, Object>> running = new ArrayList<>();
        List<Map<String, Object>> history = new ArrayList<>();
        for (Map<String, Object> s : where("signups", "uid", req.param("uid"))) {
            (num(s.get("status")) == 4 ? history : running).add(row("id", s.get("id"), "name", s.get("pname")));
        }
        return ok(row("project", running, "history", history));
    }

    /** POST userid, page (from 1), pagesize, is_singup: the projects, a page at a time. */
    static Object projectPage(Req req) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> p : Store.all("projects")) {
            all.add(row("id", p.get("id"), "name", p.get("name")));
        }
        return ok(row("list", Store.page(all, req.intParam("page", 1), req.intParam("pagesize", 10))));
    }

    // ---------------------------------------------------------------- follow-ups, analysis

    /** POST user (the customer), pid, uid (the adviser), mode, records, type: stored in follow_records. */
    static Object followRecord(Req req) {
        Map<String, Object> me = Store.find("users", "id", req.param("uid"));
        Map<String, Object> customer = Store.find("customers", "id", req.param("user"));
        String problem = me == null ? "用户不存在" : customer == null ? "客户不存在"
                : blank(req.param("mode")) ? "请选择跟进方式" : blank(req.param("records")) ? "跟进内容不得为空"
                : Store.find("projects", "id", req.param("pid")) == null ? "项目不存在" : null;
        if (problem != null) {
            return row("code", "201", "errdes", problem, "retvalue", problem);
        }
        Store.insert("follow_records", row("uid", me.get("id"), "user", customer.get("id"), "pid", req.intParam("pid", 0),
                "mode", req.param("mode").trim(), "records", req.param("records").trim(), "addtime", now()));
        return ok("添加成功");
    }

    /** uid = the customer, pid = the project: the follow-ups, newest first, with the adviser's name as user. */
    static Object followUpList(Req req) {
        Map<String, Object> project = Store.find("projects", "id", req.param("pid"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : where("follow_records", "user", req.param("uid"))) {
            if (!str(f.get("pid")).equals(str(req.param("pid")))) continue;
            Map<String, Object> adviser = Store.find("users", "id", f.get("uid"));
            list.add(0, row("addtime", f.get("addtime"), "pname", project == null ? "" : project.get("name"),
                    "records", f.get("records"), "user", adviser == null ? "" : adviser.get("name"), "mode", f.get("mode")));
        }
        return ok(list);
    }

    /**
     * userid = the customer: 1 for each interest the customer's labels name (投资, 养老, 自住, 出境,
     * 景区, 文化), and the projects signed up to, ranked by follow-ups (num = follow-ups + 1).
     */
    static Object analysis(Req req) {
        Map<String, Object> c = Store.find("customers", "id", req.param("userid"));
        if (c == null) return fail("201", "客户不存在");
        Set<String> names = new LinkedHashSet<>();
        for (String id : labelIds(c)) {
            Map<String, Object> m = Store.find("marks", "id", id);
            if (m != null) names.add(str(m.get("label")));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : where("signups", "uid", c.get("id"))) {
            int n = 1;
            for (Map<String, Object> f : where("follow_records", "user", c.get("id"))) {
                if (str(f.get("pid")).equals(str(s.get("pid")))) n++;
            }
            list.add(row("num", n, "name", s.get("pname")));
        }
        list.sort((a, b) -> num(b.get("num")) - num(a.get("num")));
        return ok(row("invest", has(names, "投资"), "yanglao", has(names, "养老"), "personal", has(names, "自住"),
                "abroad", has(names, "出境"), "scenic", has(names, "景区"), "culture", has(names, "文化"), "list", list));
    }

    private static int has(Set<String> names, String name) {
        return names.contains(name) ? 1 : 0;
    }

    // ---------------------------------------------------------------- insurance, houses

    private static final List<String> POLICY = Arrays.asList("id", "key_id", "name", "identity", "addtime",
            "policy_number", "marketing_unit", "effective_time", "due_time", "company", "content");

    private static Map<String, Object> policy(Map<String, Object> r) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : POLICY) m.put(k, r.get(k));
        return m;
    }

    /** key_id = a sign-up: its policies. */
    static Object insuranceList(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : where("insurances", "key_id", req.param("key_id"))) {
            list.add(row("fthinsurance", policy(r), "type", r.get("type")));
        }
        return ok(list);
    }

    static Object insuranceDetail(Req req) {
        Map<String, Object> r = Store.find("insurances", "id", req.param("id"));
        return r == null ? fail("201", "保单不存在") : ok(policy(r));
    }

    /** id = a sign-up: the houses bought on it. */
    static Object houses(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> h : where("houses", "bm_id", req.param("id"))) {
            Map<String, Object> m = new LinkedHashMap<>(h);
            m.remove("bm_id");
            list.add(m);
        }
        return ok(list);
    }

    // ---------------------------------------------------------------- trips

    private static Map<String, Object> trip(String bmId) {
        return Store.find("trips", "bm_id", bmId);
    }

    /** bm_id = a sign-up: its trip, with the customer's name, phone and ID number. */
    static Object tripInfo(Req req) {
        Map<String, Object> t = trip(req.param("bm_id"));
        if (t == null) return data(201, "暂无行程信息", null);
        Map<String, Object> s = Store.find("signups", "id", t.get("bm_id"));
        Map<String, Object> c = s == null ? null : Store.find("customers", "id", s.get("uid"));
        Map<String, Object> d = new LinkedHashMap<>(t);
        d.put("userName", c == null ? "" : c.get("name"));
        d.put("userTel", c == null ? "" : c.get("tel"));
        d.put("userIDCard", c == null ? "" : c.get("identity"));
        return data(200, "成功", d);
    }

    /**
     * bm_id, operator (the adviser), userid: either the whole visit form (POST: ry_json, jz_addrss,
     * xh_num, lr_num, home_num, df_num, dd_mode, beizhu) or one of jz_time, jz_addrss, dd_mode, beizhu.
     */
    static Object updateTripInfo(Req req) {
        String bmId = req.param("bm_id");
        if (Store.find("signups", "id", bmId) == null) return data(201, "报名不存在", null);
        if (Store.find("users", "id", req.param("operator")) == null) return data(201, "用户不存在", null);
        Map<String, Object> change = new LinkedHashMap<>();
        if (req.param("ry_json") != null) {
            Object people;
            try {
                people = GSON.fromJson(req.param("ry_json"), List.class);
            } catch (RuntimeException e) {
                return data(201, "到访人员格式不正确", null);
            }
            change.put("ry_json", people);
            for (String k : new String[]{"xh_num", "lr_num", "home_num", "df_num"}) {
                change.put(k, req.intParam(k, 0));
            }
        }
        if (req.param("jz_addrss") != null) change.put("jz_address", req.param("jz_addrss"));
        for (String k : new String[]{"jz_time", "dd_mode", "beizhu"}) {
            if (req.param(k) != null) change.put(k, req.param(k));
        }
        if (change.isEmpty()) return data(201, "没有要修改的内容", null);
        Map<String, Object> t = trip(bmId);
        if (t == null) {
            t = Store.insert("trips", row("bm_id", num(bmId), "status", 0, "lr_num", 0, "home_num", 0, "dd_mode", "",
                    "beizhu", "", "jz_time", "", "xh_num", 0, "jz_address", "", "df_num", 0, "lead_personnel", "",
                    "ry_json", new ArrayList<>()));
        }
        Store.update("trips", t.get("id"), change);
        return data(200, "修改成功", null);
    }

    /** uid, bm_id, jz_address: the trip's meeting address (up to 200 characters). */
    static Object updateTripAddress(Req req) {
        if (Store.find("users", "id", req.param("uid")) == null) return data(201, "用户不存在", null);
        Map<String, Object> t = trip(req.param("bm_id"));
        if (t == null) return data(201, "暂无行程信息", null);
        String address = str(req.param("jz_address"));
        if (address.length() > 200) return data(201, "集合地址不能超过200字", null);
        Store.update("trips", t.get("id"), row("jz_address", address));
        return data(200, "保存成功", null);
    }

    // ---------------------------------------------------------------- team leaders (带队人员)

    /** nickname, tel, uid: a new team leader of adviser uid. */
    static Object addCaptain(Req req) {
        String nickname = req.param("nickname");
        String tel = req.param("tel");
        if (Store.find("users", "id", req.param("uid")) == null) return data(201, "用户不存在", null);
        if (blank(nickname)) return data(201, "请输入带队人员姓名", null);
        if (tel == null || !tel.matches("1[3-9]\\d{9}")) return data(201, "手机号格式不正确", null);
        for (Map<String, Object> c : where("captains", "uid", req.param("uid"))) {
            if (tel.equals(c.get("tel"))) return data(201, "该带队人员已存在", null);
        }
        Store.insert("captains", row("uid", req.intParam("uid", 0), "nickname", nickname.trim(), "tel", tel, "state", 1));
        return data(200, "添加成功", null);
    }

    static Object editCaptain(Req req) {
        Map<String, Object> c = Store.find("captains", "id", req.param("id"));
        if (c == null) return data(201, "带队人员不存在", null);
        String tel = req.param("tel");
        if (blank(req.param("nickname"))) return data(201, "请输入带队人员姓名", null);
        if (tel == null || !tel.matches("1[3-9]\\d{9}")) return data(201, "手机号格式不正确", null);
        Store.update("captains", c.get("id"), row("nickname", req.param("nickname").trim(), "tel", tel));
        return data(200, "编辑成功", null);
    }

    static Object deleteCaptain(Req req) {
        if (!Store.delete("captains", req.param("id"))) return data(201, "带队人员不存在", null);
        for (Map<String, Object> ct : where("captain_trips", "captain", req.param("id"))) {
            Store.delete("captain_trips", ct.get("id"));
        }
        return data(200, "删除成功", null);
    }

    /** uid, travel_id: the adviser's team leaders, status 1 for those leading that trip. */
    static Object captainsOfTrip(Req req) {
        Set<String> chosen = new LinkedHashSet<>();
        for (Map<String, Object> ct : where("captain_trips", "travel_id", req.param("travel_id"))) {
            chosen.add(str(ct.get("captain")));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : where("captains", "uid", req.param("uid"))) {
            list.add(row("id", c.get("id"), "status", chosen.contains(str(c.get("id"))) ? 1 : 0,
                    "nickname", c.get("nickname"), "tel", c.get("tel"), "state", c.get("state")));
        }
        return data(200, "成功", list);
    }

    static Object myCaptains(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : where("captains", "uid", req.param("uid"))) {
            list.add(row("id", c.get("id"), "nickname", c.get("nickname"), "tel", c.get("tel")));
        }
        return data(200, "成功", list);
    }

    /** id = a trip's sign-up, ids = "1,2": from now on exactly those team leaders lead it. */
    static Object selectCaptains(Req req) {
        String travel = req.param("id");
        if (Store.find("signups", "id", travel) == null) return data(201, "报名不存在", null);
        List<String> ids = new ArrayList<>();
        for (String s : str(req.param("ids")).split(",")) {
            if (s.trim().isEmpty()) continue;
            if (Store.find("captains", "id", s.trim()) == null) return data(201, "带队人员不存在", null);
            ids.add(s.trim());
        }
        for (Map<String, Object> ct : where("captain_trips", "travel_id", travel)) {
            Store.delete("captain_trips", ct.get("id"));
        }
        for (String id : ids) {
            Store.insert("captain_trips", row("travel_id", num(travel), "captain", num(id)));
        }
        return data(200, "选择成功", null);
    }

    /** pid (the team leader), uid (a member), type (1 partner, 2 adviser): the member's role in the team. */
    static Object setType(Req req) {
        if (Store.find("users", "id", req.param("pid")) == null) return fail("201", "用户不存在");
        Map<String, Object> member = Store.find("users", "id", req.param("uid"));
        if (member == null) return fail("201", "成员不存在");
        int type = req.intParam("type", -1);
        if (type != 1 && type != 2) return fail("201", "类型不正确");
        Store.update("users", member.get("id"), row("type", type));
        Map<String, Object> answer = ok(null);
        answer.put("errdes", "设置成功");
        return answer;
    }
}
