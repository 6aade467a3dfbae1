/*
 * Turns one response text into CustomProjectBean rows, reading pid and pname from each project
 * entry and passing 0 as the third value.
 */
package io.dcloud.UNI3203B04.utils.parseUtil;

import io.dcloud.UNI3203B04.bean.CustomProjectBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The projects of one customer from the getCustomerProject answer
 * ({"code":"200","retvalue":{...,"project":[{"pid":..,"pname":..},...]}}), each one unchosen.
 * Any other answer gives an empty list.
 */
public class CustomProjectParseUtil {

    public static List<CustomProjectBean> parserJson(String json) {
        List<CustomProjectBean> list = new ArrayList<>();
        try {
            JSONObject mJson = new JSONObject(json);
            if ("200".equals(mJson.getString("code"))) {
                JSONArray projects = mJson.getJSONObject("retvalue").getJSONArray("project");
                for (int i = 0; i < projects.length(); i++) {
                    JSONObject p = projects.getJSONObject(i);
                    // Each entry needs an integer pid and a pname; a missing or mistyped field
                    // throws and stops the loop at that entry.
                    list.add(new CustomProjectBean(p.getInt("pid"), p.getString("pname"), 0));
                }
            }
        } catch (Exception e) {
            // Any parsing failure is only logged, so entries read before the bad one stay in the
            // returned list and the caller cannot tell a partial list from a full one.
            e.printStackTrace();
        }
        return list;
    }
}
