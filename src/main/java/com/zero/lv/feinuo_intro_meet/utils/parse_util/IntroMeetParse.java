/*
 * Parses the module's server answers into beans with static, stateless methods that each read the
 * "data" field and build new beans from it. Every value is read with a throwing org.json getter,
 * so one missing key or wrong-typed value in any entry aborts the whole call with JSONException
 * and the caller gets no partial list. The methods do not depend on each other and can be called
 * in any order.
 */
package com.zero.lv.feinuo_intro_meet.utils.parse_util;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroChooseMeetBean;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroCustomerBean;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroCustomerDetailBean;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroMeetBean;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroMeetCustomerBean;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroMeetLogBean;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroPublishMeetModulesBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the "data" of the module's code-200 answers into beans. Lists are never null (empty when
 * "data" is empty).
 */
public class IntroMeetParse {

    /** Meets: data [{id, img_url, name, deadline_time, begin_time, end_time, link, share_title, share_content}]. */
    public static List<IntroMeetBean> parserJson(JSONObject json) throws JSONException {
        // A new list per call, returned as is (empty) when the array has no entries.
        List<IntroMeetBean> list = new ArrayList<>();
        // getJSONArray throws when "data" is absent, null or not an array, so such an answer
        // raises JSONException instead of yielding an empty list.
        JSONArray data = json.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.getJSONObject(i);
            // Android's getString turns a non-string value into text (a number 12 becomes "12", a
            // JSON null becomes "null"), while getInt accepts a numeric string but throws on
            // anything else.
            list.add(new IntroMeetBean(o.getInt("id"), o.getString("img_url"), o.getString("name"),
                    o.getString("deadline_time"), o.getString("begin_time"), o.getString("end_time"),
                    o.getString("link"), o.getString("share_title"), o.getString("share_content")));
        }
        return list;
    }

    /** Meets open for booking: data [{id, name}]. */
    public static List<IntroChooseMeetBean> parserChooseMeet(JSONObject json) throws JSONException {
        List<IntroChooseMeetBean> list = new ArrayList<>();
        JSONArray data = json.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.getJSONObject(i);
            list.add(new IntroChooseMeetBean(o.getInt("id"), o.getString("name")));
        }
        return list;
    }

    /** One booked customer: data {phone, nickname, grp_name, name, num}. */
    public static IntroCustomerDetailBean parseCustomerDetail(JSONObject json) throws JSONException {
        // Here "data" must be a single object, not an array; a missing key such as "num" throws
        // rather than giving a default.
        JSONObject o = json.getJSONObject("data");
        return new IntroCustomerDetailBean(o.getString("phone"), o.getString("nickname"), o.getString("grp_name"),
                o.getString("name"), o.getInt("num"));
    }

    /** Publish log: data [{name, state, deadline_time, begin_time, end_time, link}]. */
    public static List<IntroMeetLogBean> parserLogs(JSONObject json) throws JSONException {
        List<IntroMeetLogBean> list = new ArrayList<>();
        JSONArray data = json.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.getJSONObject(i);
            list.add(new IntroMeetLogBean(o.getString("name"), o.getString("state"), o.getString("deadline_time"),
                    o.getString("begin_time"), o.getString("end_time"), o.getString("link")));
        }
        return list;
    }

    /** Templates: data [{id, name, img, link}]; the first one starts chosen (the screen uses it unless another is tapped). */
    public static List<IntroPublishMeetModulesBean> parserModule(JSONObject json) throws JSONException {
        List<IntroPublishMeetModulesBean> list = new ArrayList<>();
        JSONArray data = json.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.getJSONObject(i);
            // The flag marks only index 0: three templates give flags 1, 0, 0, and an empty "data"
            // leaves no template chosen.
            list.add(new IntroPublishMeetModulesBean(o.getInt("id"), o.getString("name"), o.getString("img"),
                    o.getString("link"), i == 0 ? 1 : 0));
        }
        return list;
    }

    /** Sign-ups by meet: data [{meet_name, customers: [{id, nickname, phone}]}]. */
    public static List<IntroCustomerBean> parseCustomerList(JSONObject json) throws JSONException {
        List<IntroCustomerBean> list = new ArrayList<>();
        JSONArray data = json.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.getJSONObject(i);
            // Each meet must carry a "customers" array; one meet without it makes the whole call
            // throw.
            JSONArray customers = o.getJSONArray("customers");
            // A fresh list per meet keeps each meet's customers apart.
            ArrayList<IntroMeetCustomerBean> members = new ArrayList<>();
            for (int j = 0; j < customers.length(); j++) {
                JSONObject c = customers.getJSONObject(j);
                members.add(new IntroMeetCustomerBean(c.getInt("id"), c.getString("nickname"), c.getString("phone")));
            }
            // A meet whose "customers" array is empty is still added, with an empty member list.
            list.add(new IntroCustomerBean(o.getString("meet_name"), members));
        }
        return list;
    }
}
