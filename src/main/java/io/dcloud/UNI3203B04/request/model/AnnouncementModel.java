/*
 * Turns the data text of the notice answers into entities. getnotice walks the "list" array into
 * one Anouncment.ListBean per element, and getidnotice reads a single object into
 * AnnouncementDetails. Missing keys become "" or 0. Text that is not JSON, a missing "list", or an
 * element that is not an object throws, and the whole result becomes null rather than a partial
 * page.
 */
package io.dcloud.UNI3203B04.request.model;

import io.dcloud.UNI3203B04.request.contract.AnnouncementContract;
import io.dcloud.UNI3203B04.request.entity.AnnouncementDetails;
import io.dcloud.UNI3203B04.request.entity.Anouncment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the notice answers (the envelope's data): getnotice {"list":[{id, onread, title,
 * addtime}]}, getidnotice {title, content, addtime}. Text that does not parse gives null.
 */
public class AnnouncementModel implements AnnouncementContract.Model {
    private AnnouncementContract.View view;

    public AnnouncementModel(AnnouncementContract.View view) {
        this.view = view;
    }

    public Anouncment getnotice(String response) {
        try {
            // getJSONArray throws when "list" is absent or not an array, which lands in the catch.
            JSONArray array = new JSONObject(response).getJSONArray("list");
            List<Anouncment.ListBean> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // An absent onread reads as 0 through optInt, just as a sent 0 would.
                list.add(new Anouncment.ListBean(o.optInt("id"), o.optInt("onread"), o.optString("title"), o.optString("addtime")));
            }
            return new Anouncment(list);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public AnnouncementDetails getidnotice(String response) {
        try {
            JSONObject o = new JSONObject(response);
            return new AnnouncementDetails(o.optString("title"), o.optString("content"), o.optString("addtime"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
