/*
 * Turns the server's deal responses into beans: parserJson builds one ActDealBean per element of
 * the "data" array, in the server's order, and parserDetailJson builds one ActDealDoneDetailBean
 * from the "data" object. Both take the already parsed response and throw JSONException instead of
 * returning partial results.
 */
package io.dcloud.UNI3203B04.util.parse_util;

import io.dcloud.UNI3203B04.adapter.bean.ActDealBean;
import io.dcloud.UNI3203B04.adapter.bean.ActDealDoneDetailBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the deal list and one deal's detail (ActDealDoneModel); both are under "data".
 */
public class ActDealParseUtil {

    /** "data": [{id, name, state, project, total_price, whose_customer}] */
    public static List<ActDealBean> parserJson(JSONObject jsonObject) throws JSONException {
        List<ActDealBean> list = new ArrayList<>();
        JSONArray array = jsonObject.getJSONArray("data");
        for (int i = 0; i < array.length(); i++) {
            JSONObject jo = array.getJSONObject(i);
            ActDealBean bean = new ActDealBean();
            // getInt makes id required: a row without a numeric id (a numeric string such as "12"
            // is also accepted) throws, and the whole list is lost, while the text fields below
            // fall back to "" when absent.
            bean.setId(jo.getInt("id"));
            bean.setName(jo.optString("name"));
            bean.setState(jo.optString("state"));
            bean.setProject(jo.optString("project"));
            bean.setTotalPrice(jo.optString("total_price"));
            bean.setWhoseCustomer(jo.optString("whose_customer"));
            list.add(bean);
        }
        return list;
    }

    /** "data": the deal's fields, or null when there is no such deal. */
    public static ActDealDoneDetailBean parserDetailJson(JSONObject jsonObject) throws JSONException {
        // isNull is true both when "data" is absent and when it is JSON null, so either case
        // returns null and callers must check for it; a "data" that is present but not an object
        // throws instead.
        if (jsonObject.isNull("data")) {
            return null;
        }
        JSONObject jo = jsonObject.getJSONObject("data");
        ActDealDoneDetailBean bean = new ActDealDoneDetailBean();
        // Every field is read as text, so a numeric price such as 12.5 arrives as "12.5" and a
        // missing one as "".
        bean.setNickname(jo.optString("nickname"));
        bean.setAscription_nickname(jo.optString("ascription_nickname"));
        bean.setState(jo.optString("state"));
        bean.setType(jo.optString("type"));
        bean.setAddtime(jo.optString("addtime"));
        bean.setProject_name(jo.optString("project_name"));
        bean.setHome_num(jo.optString("home_num"));
        bean.setPurchase_m(jo.optString("purchase_m"));
        bean.setPrice(jo.optString("price"));
        bean.setWhole_price(jo.optString("whole_price"));
        bean.setPercent(jo.optString("percent"));
        return bean;
    }
}
