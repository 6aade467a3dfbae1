/*
 * Two presenter helpers over org.json: getStr reads a field as text, with "" for anything missing,
 * and toJsonString turns an object into JSON text by walking it recursively through toJson. toJson
 * handles plain values, collections and maps directly and otherwise reads the object's declared
 * fields through reflection.
 */
package io.dcloud.UNI3203B04.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * JSON helpers of the presenters.
 */
public class JsonUtil {

    /**
     * The field as text, "" when it is absent or null.
     */
    public static String getStr(JSONObject jsonObject, String key) {
        // isNull is true for an absent key and for a JSON null alike, so {"a":null} and {} both
        // give "" for "a", while {"a":5} gives "5".
        if (jsonObject == null || jsonObject.isNull(key)) {
            return "";
        }
        return jsonObject.optString(key, "");
    }

    /**
     * The object as JSON text: each instance field under its own name (static and transient ones
     * left out), lists as arrays, maps as objects, nested beans as objects.
     */
    public static String toJsonString(Object object) {
        try {
            // String.valueOf of the converted value, so a top-level String comes back unquoted:
            // toJsonString("abc") is abc, and null gives "null".
            return String.valueOf(toJson(object));
        } catch (JSONException | IllegalAccessException e) {
            // Conversion errors are rethrown unchecked, so callers need no try block but can still
            // fail at run time.
            throw new IllegalArgumentException(e);
        }
    }

    private static Object toJson(Object value) throws JSONException, IllegalAccessException {
        if (value == null) {
            return JSONObject.NULL;
        }
        // Returned as they are so that JSONObject and JSONArray write them as JSON numbers,
        // booleans and strings.
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type become their text, so an Integer key 3 becomes "3".
                object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return object;
        }
        JSONObject object = new JSONObject();
        // Walks from the object's own class up through its superclasses; because a name that is
        // already present is skipped, a subclass field hides a same-named superclass field.
        for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Synthetic fields, such as an inner class's reference to its outer instance, are
                // left out along with static and transient ones.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic() || object.has(field.getName())) {
                    continue;
                }
                // Needed to read private fields; each value then goes back through toJson, so
                // nested beans become nested objects.
                field.setAccessible(true);
                object.put(field.getName(), toJson(field.get(value)));
            }
        }
        return object;
    }
}
