// Part of the backend stand-in (the real server can't be had): the start area's URLs (version check, SMS code, login, single login, push binding and counts, captain application, home notices, banners, projects and their details, training, the appointment reports).
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StartApi extends Api {

    private static final SecureRandom RANDOM = new SecureRandom();

    private StartApi() {
    }

    static void register() {
        on("/version/typeversion/1/1/1", StartApi::typeversion);
        on("/user/sendcode", StartApi::sendCode);
        on("/user/login", StartApi::login);
        on("/user/singlelogin", StartApi::singleLogin);
        on("/user/bindinggt", StartApi::bindingGT);
        on("/message/unreadnum", StartApi::unreadNumber);
        on("/notice/unreadnum", StartApi::noticeUnreadNumber);
        on("/message/getnewread", StartApi::newReadNumber);
        on("/app/apply_chief_224", StartApi::applyChief);
        on("/notice/getnotice", StartApi::getNotice);
        on("/notice/getidnotice", StartApi::getIdNotice);
        on("/newport/selectslideshow", StartApi::selectSlideshow);
        on("/projectselect/selectprojectagency", StartApi::selectProjectPage);
        on("/project/projectdetile", StartApi::projectDetile);
        on("/trends/selecttrends", req -> projectPage(req, "project_trends", "type", req.param("type")));
        on("/newest/selectrendering", req -> projectPage(req, "project_images", "kind", "rendering"));
        on("/newest/selecthousetype", req -> projectPage(req, "project_images", "kind", "housetype"));
        on("/newest/selectvideo", req -> projectPage(req, "project_videos", null, null));
        on("/newest/selectzonebit", req -> data(byProject(req, "project_zonebits", null, null)));
        on("/message/typemassage", req -> data(Store.all("consult_types")));
        on("/platform/get_train_label", req -> data(Store.all("train_labels")));
        on("/platform/get_train_label_list", StartApi::trainList);
        on("/newtaseingorder/selecttaseingtelexists", StartApi::tastingTelExists);
        on("/newtaseingorder/selecttaseingcount", StartApi::tastingCount);
        on("/newtaseingorder/newsavetaseingorder", StartApi::saveTastingReport);
        on("/projectbpm/is_rep_sign", StartApi::isRepSign);
        on("/projectbpm/set_user_apply_chief_233", StartApi::freeTravelSignUp);
        on("/extensionimg/get_project_img_list/1", req -> shareImages("project", req.param("project_id")));
        on("/extensionimg/getactivityimg", req -> shareImages("activity", req.param("activity_id")));
    }

    /** The app reads a bare array and takes [0]: newest version first. */
    static Object typeversion(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>(Store.all("version"));
        rows.sort((a, b) -> Integer.compare(((Number) b.get("version_code")).intValue(),
                ((Number) a.get("version_code")).intValue()));
        return rows;
    }

    static Object sendCode(Req req) {
        String tel = req.param("tel");
        if (tel == null || !tel.matches("1[3-9]\\d{9}")) return fail("400", "手机号格式不正确");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("tel", tel);
        row.put("code", code);
        Map<String, Object> old = Store.find("sms_codes", "tel", tel);
        if (old == null) Store.insert("sms_codes", row);
        else Store.update("sms_codes", old.get("id"), row);
        System.out.println("[SMS to " + tel + "] 验证码: " + code);
        Map<String, Object> answer = ok(null);
        answer.put("errdes", "验证码已发送");
        return answer;
    }

    /** The code last sent to that phone and not yet used, or null. */
    public static String lastCode(String tel) {
        Map<String, Object> row = Store.find("sms_codes", "tel", tel);
        return row == null ? null : (String) row.get("code");
    }

    static Object login(Req req) {
        String tel = req.param("tel");
        String yzm = req.param("yzm");
        if (tel == null || !tel.matches("1[3-9]\\d{9}")) return fail("400", "手机号格式不正确");
        Map<String, Object> sent = Store.find("sms_codes", "tel", tel);
        if (sent == null || yzm == null || !yzm.trim().equals(sent.get("code"))) return fail("201", "验证码错误");
        Store.delete("sms_codes", sent.get("id"));
        Map<String, Object> user = Store.find("users", "tel", tel);
        if (user == null) {
            Map<String, Object> fresh = new LinkedHashMap<>();
            fresh.put("tel", tel);
            fresh.put("name", "用户" + tel.substring(7));
            fresh.put("img", "");
            fresh.put("provinceid", 0);
            fresh.put("cityid", 0);
            fresh.put("areaid", 0);
            fresh.put("usergroup", 2);
            user = Store.insert("users", fresh);
        }
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("imei", UUID.randomUUID().toString().replace("-", ""));
        Store.update("users", user.get("id"), session);
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : new String[]{"id", "tel", "img", "name", "imei", "provinceid", "cityid", "areaid", "usergroup"}) {
            r.put(k, user.get(k));
        }
        return ok(r);
    }

    /** "200" while the uid's session is the one it last logged in with; else it logged in elsewhere. */
    static Object singleLogin(Req req) {
        Map<String, Object> user = Store.find("users", "id", req.param("uid"));
        String imei = req.param("imei");
        if (user == null || imei == null || !imei.equals(user.get("imei"))) {
            return fail("201", "已在其他手机登录");
        }
        Map<String, Object> answer = ok(null);
        answer.put("errdes", "登录有效");
        return answer;
    }

    /** Stores the device's push id for the user; an empty id unbinds the device. */
    static Object bindingGT(Req req) {
        Map<String, Object> user = Store.find("users", "id", req.param("uid"));
        if (user == null) return fail("201", "用户不存在");
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("gtid", req.param("gtid") == null ? "" : req.param("gtid"));
        Store.update("users", user.get("id"), change);
        Map<String, Object> answer = ok(null);
        answer.put("errdes", "绑定成功");
        return answer;
    }

    /** The user's messages (table messages, rows with uid) not marked isread = 1. */
    static int unreadMessages(String uid) {
        int n = 0;
        for (Map<String, Object> m : Store.all("messages")) {
            if (String.valueOf(m.get("uid")).equals(uid) && !"1".equals(String.valueOf(m.get("isread")))) n++;
        }
        return n;
    }

    /** Notices for everyone (usergroup 0) or for the user's group. */
    static List<Map<String, Object>> notices(String type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> n : Store.all("notices")) {
            String group = String.valueOf(n.get("usergroup"));
            if (group.equals("0") || group.equals(type)) rows.add(n);
        }
        rows.sort((a, b) -> Integer.compare(((Number) b.get("id")).intValue(), ((Number) a.get("id")).intValue()));
        return rows;
    }

    static boolean noticeRead(String uid, Object noticeId) {
        for (Map<String, Object> r : Store.all("notice_reads")) {
            if (String.valueOf(r.get("uid")).equals(uid) && String.valueOf(r.get("notice_id")).equals(String.valueOf(noticeId))) {
                return true;
            }
        }
        return false;
    }

    static int unreadNotices(String uid) {
        Map<String, Object> user = Store.find("users", "id", uid);
        if (user == null) return 0;
        int n = 0;
        for (Map<String, Object> notice : notices(String.valueOf(user.get("usergroup")))) {
            if (!noticeRead(uid, notice.get("id"))) n++;
        }
        return n;
    }

    static Object unreadNumber(Req req) {
        String uid = req.param("uid");
        return ok(unreadMessages(uid) + unreadNotices(uid));
    }

    static Object noticeUnreadNumber(Req req) {
        return ok(unreadNotices(req.param("uid")));
    }

    static Object newReadNumber(Req req) {
        return ok(unreadMessages(req.param("uid")));
    }

    /** 申请队长: the SMS code sent to tel must match; the application waits for review. */
    static Object applyChief(Req req) {
        String tel = req.param("tel");
        if (tel == null || !tel.matches("1[3-9]\\d{9}")) return data(101, "手机号格式不正确", null);
        Map<String, Object> sent = Store.find("sms_codes", "tel", tel);
        String yzm = req.param("yzm");
        if (sent == null || yzm == null || !yzm.trim().equals(sent.get("code"))) return data(202, "验证码错误", null);
        String name = req.param("name");
        if (name == null || name.trim().isEmpty() || "null".equals(name)) return data(101, "请填写姓名", null);
        Map<String, Object> old = Store.find("chief_applications", "tel", tel);
        if (old != null) return data(303, "该手机号已提交过申请", null);
        Store.delete("sms_codes", sent.get("id"));
        Map<String, Object> row = new LinkedHashMap<>();
        for (String k : new String[]{"tel", "name", "shen", "shi", "qu", "source", "channel", "img", "code", "company"}) {
            row.put(k, req.param(k));
        }
        row.put("status", "待审核");
        Store.insert("chief_applications", row);
        return data("");
    }

    /** 公告列表: the user's notices, newest first, paged, each with onread for that user. */
    static Object getNotice(Req req) {
        String uid = req.param("uid");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> n : Store.page(notices(req.param("type")), req.intParam("page", 1), req.intParam("pagesize", 15))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", n.get("id"));
            item.put("onread", noticeRead(uid, n.get("id")) ? 1 : 0);
            item.put("title", n.get("title"));
            item.put("addtime", n.get("addtime"));
            list.add(item);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", list);
        return data(answer);
    }

    /** 公告详情: marks the notice read for the user. */
    static Object getIdNotice(Req req) {
        Map<String, Object> notice = Store.find("notices", "id", req.param("id"));
        if (notice == null) return data(202, "公告不存在", null);
        String uid = req.param("uid");
        if (!noticeRead(uid, notice.get("id"))) {
            Map<String, Object> read = new LinkedHashMap<>();
            read.put("uid", uid);
            read.put("notice_id", notice.get("id"));
            Store.insert("notice_reads", read);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("title", notice.get("title"));
        answer.put("content", notice.get("content"));
        answer.put("addtime", notice.get("addtime"));
        return data(answer);
    }

    static Object selectSlideshow(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : Store.all("slideshows")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("img", s.get("img"));
            item.put("link", s.get("link"));
            list.add(item);
        }
        return data(list);
    }

    /** 为你推荐: the projects open to agents, recommended first, paged. */
    static Object selectProjectPage(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>(Store.all("projects"));
        rows.sort((a, b) -> Integer.compare(num(b.get("recommend")), num(a.get("recommend"))));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : Store.page(rows, req.intParam("page", 1), req.intParam("pagesize", 10))) {
            Map<String, Object> item = new LinkedHashMap<>();
            for (String k : new String[]{"id", "img", "name", "selling_points", "oldandnewcontent", "distributioncontent", "recommend", "reception_process"}) {
                item.put(k, p.get(k));
            }
            list.add(item);
        }
        return data(list);
    }

    static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    static Object projectDetile(Req req) {
        Map<String, Object> p = Store.find("projects", "id", req.param("id"));
        if (p == null) return data(202, "项目不存在", null);
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String k : new String[]{"name", "address", "price", "selling_points"}) answer.put(k, p.get(k));
        return data(answer);
    }

    /** Rows of the table for the request's projectid (and key = value when key is given), by id. */
    static List<Map<String, Object>> byProject(Req req, String table, String key, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : Store.all(table)) {
            if (!String.valueOf(r.get("projectid")).equals(req.param("projectid"))) continue;
            if (key != null && !String.valueOf(r.get(key)).equals(value)) continue;
            rows.add(r);
        }
        return rows;
    }

    /** {"list": one page of the project's rows} */
    static Object projectPage(Req req, String table, String key, String value) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", Store.page(byProject(req, table, key, value), req.intParam("page", 1), req.intParam("pagesize", 10)));
        return data(answer);
    }

    /** 培训 list: ids filters by label name (type 1 labels), typs by type name; both "" = all. */
    static Object trainList(Req req) {
        List<String> ids = split(req.param("ids"));
        List<String> typs = split(req.param("typs"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : Store.all("trainings")) {
            if (!ids.isEmpty() && !ids.contains(String.valueOf(t.get("label")))) continue;
            if (!typs.isEmpty() && !typs.contains(String.valueOf(t.get("pname")))) continue;
            rows.add(t);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", Store.page(rows, req.intParam("page", 1), req.intParam("pagesize", 10)));
        return data(answer);
    }

    static List<String> split(String s) {
        List<String> parts = new ArrayList<>();
        if (s == null) return parts;
        for (String p : s.split(",")) if (!p.trim().isEmpty()) parts.add(p.trim());
        return parts;
    }

    /** The clients already reported for a tasting meeting (its tasting_reports rows). */
    static List<String> reportedTels(String taseingId) {
        List<String> tels = new ArrayList<>();
        for (Map<String, Object> r : Store.all("tasting_reports")) {
            if (!String.valueOf(r.get("taseing_id")).equals(taseingId)) continue;
            for (Object c : (List<?>) r.get("clients")) tels.add(String.valueOf(((Map<?, ?>) c).get("tel")));
        }
        return tels;
    }

    static Object tastingTelExists(Req req) {
        if (reportedTels(req.param("taseingid")).contains(req.param("tel"))) return data(202, "该客户已报备过本场品鉴会", null);
        return data("");
    }

    /** Seats left: the meeting's headcount (tastings table, default 20) minus the clients reported. */
    static int surplus(String taseingId) {
        Map<String, Object> t = Store.find("tastings", "id", taseingId);
        int headcount = t != null && t.get("headcount") instanceof Number ? num(t.get("headcount")) : 20;
        return headcount - reportedTels(taseingId).size();
    }

    static Object tastingCount(Req req) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("surplus", surplus(req.param("taseingid")));
        return data(answer);
    }

    /** 品鉴会报备: data is the JSON list of clients [{name, tel, schedule, remarks}]. */
    static Object saveTastingReport(Req req) {
        String taseingId = req.param("taseing_id");
        List<?> clients;
        try {
            clients = GSON.fromJson(req.param("data"), List.class);
        } catch (RuntimeException e) {
            clients = null;
        }
        if (clients == null || clients.isEmpty()) return data(101, "请添加客户", null);
        if (clients.size() > surplus(taseingId)) return data(303, "名额不足", null);
        List<String> reported = reportedTels(taseingId);
        for (Object c : clients) {
            if (reported.contains(String.valueOf(((Map<?, ?>) c).get("tel")))) return data(202, "该客户已报备过本场品鉴会", null);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("taseing_id", taseingId);
        row.put("user_id", req.param("user_id"));
        row.put("superior_id", req.param("superior_id"));
        row.put("order_type", req.param("order_type"));
        row.put("count", clients.size());
        row.put("clients", clients);
        row.put("status", "已报备");
        Map<String, Object> saved = Store.insert("tasting_reports", row);
        saved.put("ordernum", "PJ" + (100000 + ((Number) saved.get("id")).intValue()));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", saved.get("id"));
        answer.put("ordernum", saved.get("ordernum"));
        answer.put("count", clients.size());
        return data(answer);
    }

    static boolean signedUp(String pid, String tel) {
        for (Map<String, Object> s : Store.all("free_travel_signups")) {
            if (String.valueOf(s.get("pid")).equals(pid) && String.valueOf(s.get("tel")).equals(tel)) return true;
        }
        return false;
    }

    static Object isRepSign(Req req) {
        if (signedUp(req.param("pid"), req.param("tel"))) return data(202, "该客户已报名此项目", null);
        return data("");
    }

    /** 自由行报备: data is [{name, tel}]; a client already signed up for the project gives 250. */
    static Object freeTravelSignUp(Req req) {
        String pid = req.param("pid");
        if (Store.find("projects", "id", pid) == null) return data(202, "项目不存在", null);
        List<?> clients;
        try {
            clients = GSON.fromJson(req.param("data"), List.class);
        } catch (RuntimeException e) {
            clients = null;
        }
        if (clients == null || clients.isEmpty()) return data(101, "请填写客户信息", null);
        for (Object c : clients) {
            if (signedUp(pid, String.valueOf(((Map<?, ?>) c).get("tel")))) return data(250, "客户" + ((Map<?, ?>) c).get("name") + "已报名此项目", null);
        }
        for (Object c : clients) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("pid", pid);
            row.put("uid", req.param("uid"));
            row.put("channel", req.param("channel"));
            row.put("name", ((Map<?, ?>) c).get("name"));
            row.put("tel", ((Map<?, ?>) c).get("tel"));
            row.put("status", "已报名");
            Store.insert("free_travel_signups", row);
        }
        return data("");
    }

    /** The promotion images of a project or a tasting meeting: [{url}]. */
    static Object shareImages(String kind, String refId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> img : Store.all("share_images")) {
            if (kind.equals(img.get("kind")) && String.valueOf(img.get("ref_id")).equals(refId)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("url", url(str(img.get("url")))); // a file this server serves
                list.add(item);
            }
        }
        return data(list);
    }
}
