/*
 * Builds one ActMsgBean per element of the response's "data" array, in server order, throwing
 * JSONException when "data" is missing or is not an array.
 */
package io.dcloud.UNI3203B04.util.parse_util;

import io.dcloud.UNI3203B04.adapter.bean.ActMsgBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the message records (ActMsgModel): "data" is an array of
 * {server_id, content, activityid, project_name, addtime}.
 */
public class ActMsgParseUtil {

    public static List<ActMsgBean> parseJson(JSONObject jsonObject) throws JSONException {
        List<ActMsgBean> list = new ArrayList<>();
        JSONArray array = jsonObject.getJSONArray("data");
        for (int i = 0; i < array.length(); i++) {
            JSONObject jo = array.getJSONObject(i);
            ActMsgBean bean = new ActMsgBean();
            // server_id is the only required field; activityid is kept as text even when the
            // server sends a number, so 7 becomes "7".
            bean.setServer_id(jo.getInt("server_id"));
            bean.setContent(jo.optString("content"));
            bean.setActivityid(jo.optString("activityid"));
            bean.setProject_name(jo.optString("project_name"));
            bean.setAddtime(jo.optString("addtime"));
            list.add(bean);
        }
        return list;
    }
}
