package uni3203b04.dcloud.io.basis.utils.http;

import org.json.JSONObject;

/**
 * JSON 字段读取。The getters are lenient: a missing key, a JSON null or a value of the wrong
 * type gives the empty value ("" or 0) instead of an exception, and numbers sent as strings
 * ("12") are read as numbers.
 */
public class JsonParseUtil {

    /**
     * @return the value as text; "" when the key is missing or null
     */
    public static String getStr(JSONObject jsonObject, String key) {
        if (jsonObject == null || jsonObject.isNull(key)) {
            return "";
        }
        return jsonObject.optString(key, "");
    }

    /**
     * Like optString: "" when the key is missing, the text "null" for a JSON null.
     */
    public static String getString(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return "";
        }
        return jsonObject.optString(key);
    }

    public static int getInt(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return 0;
        }
        return jsonObject.optInt(key, 0);
    }

    public static long getLong(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return 0L;
        }
        return jsonObject.optLong(key, 0L);
    }

    public static double getDouble(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return 0d;
        }
        return jsonObject.optDouble(key, 0d);
    }
}
