// Part of the backend stand-in (the real server can't be had): the URLs of the Daily tab (feed, likes, comments, messages, publishing, picture upload).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: journals (type 1 log, 2 follow-up; status 1 workmates can see, 2 only the author),
 * journal_likes, journal_comments, journal_msgs (a like or comment for a journal's author, read
 * 0/1) and follow_records. These URLs answer {"code":200,"msg":..,"data":..}.
 */
public final class DailyApi extends Api {

    private DailyApi() {
    }

    static void register() {
        on("/journal/getjournal", DailyApi::list);
        on("/journallike/savelike", DailyApi::like);
        on("/journalcomment/savecomment", DailyApi::comment);
        on("/journalmsg/getreadmsg", DailyApi::unread);
        on("/journalmsg/getmsg", DailyApi::messages);
        on("/journal/savejournal", DailyApi::publish);
        on("/follow_record/save_follow_record", DailyApi::saveFollow);
        on("/qiniu/upload", DailyApi::upload);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static Map<String, Object> user(Req req) {
        return Store.find("users", "id", req.param("uid"));
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /** A journal the user may see: their own, or a workmate's that workmates may see. */
    private static boolean visible(Map<String, Object> j, Object uid) {
        return same(j.get("uid"), uid) || !same(j.get("status"), 2);
    }

    /** The feed, newest first: type 0 everything, 1 logs, 2 follow-ups; paged by page/pagesize. */
    static Object list(Req req) {
        Map<String, Object> me = user(req);
        if (me == null) return data(400, "用户不存在", null);
        int type = req.intParam("type", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> j : Store.all("journals")) {
            if (visible(j, me.get("id")) && (type == 0 || same(j.get("type"), type))) rows.add(j);
        }
        rows.sort((a, b) -> Integer.compare(((Number) b.get("id")).intValue(), ((Number) a.get("id")).intValue()));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> j : Store.page(rows, req.intParam("page", 1), req.intParam("pagesize", 10))) {
            out.add(row(j, me.get("id")));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", out);
        return data(d);
    }

    private static Map<String, Object> row(Map<String, Object> j, Object uid) {
        Map<String, Object> author = Store.find("users", "id", j.get("uid"));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", j.get("id"));
        r.put("name", author == null ? "" : author.get("name"));
        r.put("type", j.get("type"));
        r.put("addtime", j.get("addtime"));
        r.put("user_img", author == null ? "" : str(author.get("img")));
        r.put("summary", str(j.get("summary")));
        r.put("status", j.get("status"));
        r.put("plan", str(j.get("plan")));
        r.put("followup_nickname", str(j.get("followup_nickname")));
        r.put("followup_content", str(j.get("followup_content")));
        r.put("experience", str(j.get("experience")));
        List<Object> comments = comments(j.get("id"));
        r.put("comment_num", comments.size());
        r.putAll(likes(j.get("id"), uid));
        r.put("comments", comments);
        r.put("pvaddress", j.get("pvaddress") == null ? new ArrayList<>() : j.get("pvaddress"));
        return r;
    }

    /** like_num, like_status (1 when uid likes it) and likes (the likers' names, joined by ","). */
    private static Map<String, Object> likes(Object journalId, Object uid) {
        List<String> names = new ArrayList<>();
        int status = 0;
        for (Map<String, Object> l : Store.all("journal_likes")) {
            if (!same(l.get("journal_id"), journalId)) continue;
            Map<String, Object> u = Store.find("users", "id", l.get("uid"));
            names.add(u == null ? "" : str(u.get("name")));
            if (same(l.get("uid"), uid)) status = 1;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("like_num", names.size());
        m.put("likes", String.join(",", names));
        m.put("like_status", status);
        return m;
    }

    private static List<Object> comments(Object journalId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : Store.all("journal_comments")) {
            if (!same(c.get("journal_id"), journalId)) continue;
            Map<String, Object> u = Store.find("users", "id", c.get("uid"));
            Map<String, Object> parent = Store.find("journal_comments", "id", c.get("pid"));
            Map<String, Object> to = parent == null ? null : Store.find("users", "id", parent.get("uid"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", c.get("id"));
            r.put("content", c.get("content"));
            r.put("nickname", u == null ? "" : str(u.get("name")));
            r.put("to_nickname", to == null ? "" : str(to.get("name")));
            out.add(r);
        }
        return out;
    }

    /** Tells a journal's author (not themselves) of a like (type 1) or a comment (type 2). */
    private static void notifyAuthor(Map<String, Object> j, Object fromUid, int type, String content) {
        if (same(j.get("uid"), fromUid)) return;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", j.get("uid"));
        m.put("from_uid", fromUid);
        m.put("journal_id", j.get("id"));
        m.put("type", type);
        m.put("comment_content", content);
        m.put("addtime", now());
        m.put("read", 0);
        Store.insert("journal_msgs", m);
    }

    /** type 1 likes, type 2 takes the like back; answers the journal's likes after that. */
    static Object like(Req req) {
        Map<String, Object> me = user(req);
        Map<String, Object> j = Store.find("journals", "id", req.param("journal_id"));
        if (me == null || j == null || !visible(j, me.get("id"))) return data(400, "动态不存在", null);
        Map<String, Object> mine = null;
        for (Map<String, Object> l : Store.all("journal_likes")) {
            if (same(l.get("journal_id"), j.get("id")) && same(l.get("uid"), me.get("id"))) mine = l;
        }
        int type = req.intParam("type", 0);
        if (type == 1 && mine == null) {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("journal_id", j.get("id"));
            l.put("uid", me.get("id"));
            Store.insert("journal_likes", l);
            notifyAuthor(j, me.get("id"), 1, "");
        } else if (type == 2 && mine != null) {
            Store.delete("journal_likes", mine.get("id"));
        } else if (type != 1 && type != 2) {
            return data(400, "参数错误", null);
        }
        return data(likes(j.get("id"), me.get("id")));
    }

    /** A comment (pid 0) or a reply to comment pid; answers all comments of the journal. */
    static Object comment(Req req) {
        Map<String, Object> me = user(req);
        Map<String, Object> j = Store.find("journals", "id", req.param("journal_id"));
        if (me == null || j == null || !visible(j, me.get("id"))) return data(400, "动态不存在", null);
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) return data(400, "评论内容不能为空", null);
        if (content.length() > 200) return data(400, "评论字数应该在200字以内", null);
        int pid = req.intParam("pid", 0);
        if (pid != 0) {
            Map<String, Object> parent = Store.find("journal_comments", "id", pid);
            if (parent == null || !same(parent.get("journal_id"), j.get("id"))) return data(400, "回复的评论不存在", null);
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("journal_id", j.get("id"));
        c.put("uid", me.get("id"));
        c.put("content", content);
        c.put("pid", pid);
        c.put("toid", req.intParam("toid", 0));
        c.put("addtime", now());
        Store.insert("journal_comments", c);
        notifyAuthor(j, me.get("id"), 2, content);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("comments", comments(j.get("id")));
        return data(d);
    }

    private static List<Map<String, Object>> unreadOf(Object uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : Store.all("journal_msgs")) {
            if (same(m.get("uid"), uid) && same(m.get("read"), 0)) out.add(m);
        }
        return out;
    }

    static Object unread(Req req) {
        Map<String, Object> me = user(req);
        if (me == null) return data(400, "用户不存在", null);
        return data(unreadOf(me.get("id")).size());
    }

    /** The user's unread likes and comments, newest first; they count as read afterwards. */
    static Object messages(Req req) {
        Map<String, Object> me = user(req);
        if (me == null) return data(400, "用户不存在", null);
        List<Map<String, Object>> msgs = unreadOf(me.get("id"));
        List<Object> out = new ArrayList<>();
        for (int i = msgs.size() - 1; i >= 0; i--) {
            Map<String, Object> m = msgs.get(i);
            Map<String, Object> j = Store.find("journals", "id", m.get("journal_id"));
            Map<String, Object> from = Store.find("users", "id", m.get("from_uid"));
            List<?> pics = j == null ? null : (List<?>) j.get("pvaddress");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", m.get("id"));
            r.put("addtime", m.get("addtime"));
            r.put("journal_img", pics == null || pics.isEmpty() ? "" : str(pics.get(0)));
            r.put("journal_id", m.get("journal_id"));
            r.put("journal_content", j == null ? "" : str(same(j.get("type"), 1) ? j.get("summary") : j.get("followup_content")));
            r.put("img", from == null ? "" : str(from.get("img")));
            r.put("comment_content", str(m.get("comment_content")));
            r.put("type", m.get("type"));
            r.put("nickname", from == null ? "" : str(from.get("name")));
            out.add(r);
            Map<String, Object> read = new LinkedHashMap<>();
            read.put("read", 1);
            Store.update("journal_msgs", m.get("id"), read);
        }
        return data(out);
    }

    /** A log: summary and plan required; pvaddress is "" or addresses joined by ",". */
    static Object publish(Req req) {
        Map<String, Object> me = user(req);
        if (me == null) return data(400, "用户不存在", null);
        String summary = req.param("summary");
        String plan = req.param("plan");
        if (summary == null || summary.trim().isEmpty()) return data(400, "工作总结不得为空", null);
        if (plan == null || plan.trim().isEmpty()) return data(400, "工作计划不得为空", null);
        int status = req.intParam("status", 1);
        if (status != 1 && status != 2) return data(400, "参数错误", null);
        List<String> pics = new ArrayList<>();
        String pv = req.param("pvaddress");
        if (pv != null) {
            for (String p : pv.split(",")) {
                if (!p.trim().isEmpty()) pics.add(p.trim());
            }
        }
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("uid", me.get("id"));
        j.put("type", 1);
        j.put("status", status);
        j.put("summary", summary);
        j.put("plan", plan);
        j.put("experience", str(req.param("experience")));
        j.put("pvaddress", pics);
        j.put("addtime", now());
        Store.insert("journals", j);
        return data(null);
    }

    /**
     * A follow-up of customer "user" on project "pid" by adviser uid: kept in follow_records and
     * shown in the feed. Answers code and errdes.
     */
    static Object saveFollow(Req req) {
        Map<String, Object> me = user(req);
        Map<String, Object> customer = Store.find("customers", "id", req.param("user"));
        String records = req.param("records");
        String mode = req.param("mode");
        Map<String, Object> answer = new LinkedHashMap<>();
        String problem = me == null ? "用户不存在" : customer == null ? "客户不存在"
                : records == null || records.trim().isEmpty() ? "跟进内容不得为空"
                : mode == null || mode.trim().isEmpty() ? "请选择跟进方式"
                : Store.find("projects", "id", req.param("pid")) == null ? "请选择跟进项目" : null;
        if (problem != null) {
            answer.put("code", "400");
            answer.put("errdes", problem);
            return answer;
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uid", me.get("id"));
        f.put("user", customer.get("id"));
        f.put("pid", req.intParam("pid", 0));
        f.put("mode", mode);
        f.put("records", records);
        f.put("addtime", now());
        Store.insert("follow_records", f);
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("uid", me.get("id"));
        j.put("type", 2);
        j.put("status", 1);
        j.put("followup_nickname", str(customer.get("name")));
        j.put("followup_content", records);
        j.put("addtime", f.get("addtime"));
        Store.insert("journals", j);
        answer.put("code", "200");
        answer.put("errdes", "提交成功");
        return answer;
    }

    /** The picture store: keeps the "file" part and answers its address. */
    static Object upload(Req req) {
        Req.Upload file = req.file("file");
        if (file == null || file.bytes.length == 0) return data(400, "没有文件", null);
        return data(url(Store.putFile(file.filename, file.bytes)));
    }
}
