package io.dcloud.UNI3203B04.util.parse_util;

import io.dcloud.UNI3203B04.adapter.bean.ActTeamBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the team-activity list (ActSignUpModel): "retvalue" is an array of
 * {id, name, time, type}, type being the state text such as "报名中".
 */
public class ActSignUpParseUtil {

    public static List<ActTeamBean> parserJson(JSONObject jsonObject) throws JSONException {
        List<ActTeamBean> list = new ArrayList<>();
        JSONArray array = jsonObject.getJSONArray("retvalue");
        for (int i = 0; i < array.length(); i++) {
            JSONObject jo = array.getJSONObject(i);
            ActTeamBean bean = new ActTeamBean();
            bean.setId(jo.getInt("id"));
            bean.setName(jo.optString("name"));
            bean.setTime(jo.optString("time"));
            bean.setType(jo.optString("type"));
            list.add(bean);
        }
        return list;
    }
}
