/*
 * Builds bean lists from the "retvalue" array of a response, one bean per element in server order:
 * parserJson for go-by-yourself customers and parerTeamJson for a team's customers. Unlike the
 * deal and message parsers, both look under "retvalue", not "data".
 */
package io.dcloud.UNI3203B04.util.parse_util;

import io.dcloud.UNI3203B04.adapter.bean.ActGbyBean;
import io.dcloud.UNI3203B04.adapter.bean.ActTeamCustomerBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the go-by-yourself customers and a team's customers (ActGBYmModel), both arrays under
 * "retvalue".
 */
public class ActGbyParseUtil {

    /** [{id, userid, username, projectname, addtime}] */
    public static List<ActGbyBean> parserJson(JSONObject jsonObject) throws JSONException {
        List<ActGbyBean> list = new ArrayList<>();
        JSONArray array = jsonObject.getJSONArray("retvalue");
        for (int i = 0; i < array.length(); i++) {
            JSONObject jo = array.getJSONObject(i);
            ActGbyBean bean = new ActGbyBean();
            // id and userid are required numbers: a missing or non-numeric one throws
            // JSONException and the whole list is discarded; the text fields become "" when
            // absent.
            bean.setId(jo.getInt("id"));
            bean.setUserId(jo.getInt("userid"));
            bean.setUserName(jo.optString("username"));
            bean.setProjectName(jo.optString("projectname"));
            bean.setAddTime(jo.optString("addtime"));
            list.add(bean);
        }
        return list;
    }

    /** [{id, uid, user, addtime}] */
    public static List<ActTeamCustomerBean> parerTeamJson(JSONObject jsonObject) throws JSONException {
        List<ActTeamCustomerBean> list = new ArrayList<>();
        JSONArray array = jsonObject.getJSONArray("retvalue");
        for (int i = 0; i < array.length(); i++) {
            JSONObject jo = array.getJSONObject(i);
            ActTeamCustomerBean bean = new ActTeamCustomerBean();
            // Here the user id comes from "uid", not "userid" as in parserJson; id and uid are
            // required, while user and addtime are optional.
            bean.setId(jo.getInt("id"));
            bean.setUid(jo.getInt("uid"));
            bean.setUser(jo.optString("user"));
            bean.setAddtiem(jo.optString("addtime"));
            list.add(bean);
        }
        return list;
    }
}
