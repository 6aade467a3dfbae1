// Part of the backend stand-in (the real server can't be had): the route table and the answer helpers.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the area files: each registers its handlers by exact path with on(...). */
public abstract class Api {

    /** The answer is sent as JSON, or as an HTML page when it is a String. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();

    protected static void on(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    static Handler route(String path) {
        return ROUTES.get(path);
    }

    /** The app's common envelope: {"code":"200","errdes":"成功","retvalue":...}. */
    public static Map<String, Object> ok(Object retvalue) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "200");
        m.put("errdes", "成功");
        m.put("retvalue", retvalue);
        return m;
    }

    public static Map<String, Object> fail(String code, String errdes) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("errdes", errdes);
        m.put("retvalue", null);
        return m;
    }

    /** The other envelope (OkHttp_FTHUtil's callers and the module's): {"code":200,"msg":..,"data":..}. */
    public static Map<String, Object> data(Object data) {
        return data(200, "成功", data);
    }

    public static Map<String, Object> data(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    /** A value as the text the app compares ("" for null). */
    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** A row from key, value, key, value... */
    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The rows of a table whose key has that value (compared as text). */
    static List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : Store.all(table)) {
            if (str(r.get(key)).equals(str(value))) out.add(r);
        }
        return out;
    }

    /** A plain HTML page of a row: its name, then each field given as label, key that it holds. */
    static String page(Map<String, Object> row, String... labelKeys) {
        if (row == null) return "<!DOCTYPE html><html><body><p>页面不存在</p></body></html>";
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(str(row.get("name"))).append("</title></head><body><h1>").append(str(row.get("name"))).append("</h1>");
        for (int i = 0; i < labelKeys.length; i += 2) {
            String value = str(row.get(labelKeys[i + 1]));
            if (!value.isEmpty()) html.append("<p>").append(labelKeys[i]).append(value).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    /** Absolute URL of a path on this server (e.g. a stored file), as the app's clients reach it; a full URL or an
     *  empty value passes as it is. */
    public static String url(String path) {
        return path.startsWith("/") ? BackendServer.baseUrl() + path : path;
    }
}
