/*
 * Turns the data text of the home answers into lists. Each answer is a bare JSON array with one
 * entity per element, and missing keys become "" or 0. Text that is not an array, or any element
 * that is not an object, makes the method return null instead of a partial list. The meeting-image
 * parser delegates to the project-image one, so the two share one definition of the {url} shape.
 */
package io.dcloud.UNI3203B04.request.model;

import io.dcloud.UNI3203B04.request.contract.HomeActivityContract;
import io.dcloud.UNI3203B04.request.entity.Selectprojectpage;
import io.dcloud.UNI3203B04.request.entity.Selectslideshow;
import io.dcloud.UNI3203B04.request.entity.ShareProject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the home answers (the envelope's data, each a JSON array): banners [{img, link}],
 * projects [{id, img, name, selling_points, oldandnewcontent, distributioncontent, recommend,
 * reception_process}], share images [{url}]. Text that does not parse gives null.
 */
public class HomeActivityModel implements HomeActivityContract.Model {
    private HomeActivityContract.View view;

    public HomeActivityModel(HomeActivityContract.View view) {
        this.view = view;
    }

    public List<Selectslideshow> selectslideshow(String response) {
        try {
            // The data must itself be an array here; a JSON object, as other answers use with
            // "list", throws and gives null.
            JSONArray array = new JSONArray(response);
            List<Selectslideshow> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                list.add(new Selectslideshow(o.optString("img"), o.optString("link")));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<Selectprojectpage> selectprojectpage(String response) {
        try {
            JSONArray array = new JSONArray(response);
            List<Selectprojectpage> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // id and recommend are read with optInt and the rest with optString, so an absent
                // recommend reads as 0. The eight arguments follow Selectprojectpage's constructor
                // order.
                list.add(new Selectprojectpage(o.optInt("id"), o.optString("img"), o.optString("name"),
                        o.optString("selling_points"), o.optString("oldandnewcontent"), o.optString("distributioncontent"),
                        o.optInt("recommend"), o.optString("reception_process")));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<ShareProject> get_project_img_list(String response) {
        try {
            JSONArray array = new JSONArray(response);
            List<ShareProject> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Only "url" is kept; any other key in the element is ignored.
                list.add(new ShareProject(array.getJSONObject(i).optString("url")));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<ShareProject> get_evaluation_meeting_img_list(String response) {
        // Both answers have the same [{url}] shape, so a change to the project parser changes the
        // meeting parser too.
        return get_project_img_list(response);
    }
}
