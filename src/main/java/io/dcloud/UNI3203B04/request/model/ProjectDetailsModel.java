/*
 * Turns the data text of the project answers into entities. Some answers wrap their rows in an
 * object's "list" array (trends, renderings, house types, videos) and others are bare arrays
 * (showcase, consultation types). The two image-only answers share the imgs helper. Every public
 * method catches failures itself and returns null. So text that is not JSON, a missing "list", or
 * one element that is not an object nulls the whole result rather than trimming it. Missing keys
 * become "" or 0.
 */
package io.dcloud.UNI3203B04.request.model;

import io.dcloud.UNI3203B04.request.contract.ProjectDetailsContract;
import io.dcloud.UNI3203B04.request.entity.ProjectDetails;
import io.dcloud.UNI3203B04.request.entity.Selecthousetype;
import io.dcloud.UNI3203B04.request.entity.Selectrendering;
import io.dcloud.UNI3203B04.request.entity.Selecttrends;
import io.dcloud.UNI3203B04.request.entity.Selectvideo;
import io.dcloud.UNI3203B04.request.entity.Selectzonebit;
import io.dcloud.UNI3203B04.request.entity.TypeMassage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the project answers (the envelope's data): projectdetile {name, address, price,
 * selling_points}; selecttrends {"list":[{img, title, content}]}; selectrendering and
 * selecthousetype {"list":[{img}]}; selectvideo {"list":[{img, route, id, addtime, projectid,
 * title}]}; selectzonebit [{id, type, img, title, content}]; typemassage [{id, name}]. Text that
 * does not parse gives null.
 */
public class ProjectDetailsModel implements ProjectDetailsContract.Model {
    private ProjectDetailsContract.View view;

    public ProjectDetailsModel(ProjectDetailsContract.View view) {
        this.view = view;
    }

    public ProjectDetails projectdetile(String response) {
        try {
            JSONObject o = new JSONObject(response);
            // A single object, not a list; price is read as a string, so whatever form the server
            // sends it in is kept.
            return new ProjectDetails(o.optString("name"), o.optString("address"), o.optString("price"), o.optString("selling_points"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Selecttrends selecttrends(String response) {
        try {
            // News is list-wrapped; a bare array here would throw at the JSONObject constructor
            // and give null.
            JSONArray array = new JSONObject(response).getJSONArray("list");
            List<Selecttrends.ListBean> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // Each row is wrapped twice, in FthProjectTrendsBean and then in ListBean,
                // matching the entity's nesting.
                list.add(new Selecttrends.ListBean(new Selecttrends.ListBean.FthProjectTrendsBean(
                        o.optString("img"), o.optString("title"), o.optString("content"))));
            }
            return new Selecttrends(list);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Throws instead of catching, so that each caller keeps its own null-on-failure. For example,
     * {"list":[{"img":"a"},{}]} gives ["a", ""], since the second element lacks "img".
     */
    private static List<String> imgs(String response) throws Exception {
        JSONArray array = new JSONObject(response).getJSONArray("list");
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            imgs.add(array.getJSONObject(i).optString("img"));
        }
        return imgs;
    }

    public Selectrendering selectrendering(String response) {
        try {
            // Renderings and house types share the same {"list":[{img}]} shape through imgs, so
            // they differ only in the entity that wraps the strings.
            return new Selectrendering(imgs(response));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Selecthousetype selecthousetype(String response) {
        try {
            return new Selecthousetype(imgs(response));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Selectvideo selectvideo(String response) {
        try {
            JSONArray array = new JSONObject(response).getJSONArray("list");
            List<Selectvideo.ListBean> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // id and projectid are ints and the rest strings; route is the video's address,
                // which WatchTheVideoActivity later receives inside these beans.
                list.add(new Selectvideo.ListBean(o.optString("img"), o.optString("route"), o.optInt("id"),
                        o.optString("addtime"), o.optInt("projectid"), o.optString("title")));
            }
            return new Selectvideo(list);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the concrete ArrayList, which is Serializable, suiting its hand-off as the
     * "selectzonebits" extra.
     */
    public ArrayList<Selectzonebit> selectzonebit(String response) {
        try {
            // The showcase is a bare array, unlike the list-wrapped answers above.
            JSONArray array = new JSONArray(response);
            ArrayList<Selectzonebit> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // An absent id reads as 0 through optInt, not as the -1 that marks an entry
                // without data.
                list.add(new Selectzonebit(o.optInt("id"), o.optInt("type"), o.optString("img"), o.optString("title"), o.optString("content")));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<TypeMassage> typemassage(String response) {
        try {
            JSONArray array = new JSONArray(response);
            List<TypeMassage> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // The id kept here is what the consultation form later sends as its type.
                list.add(new TypeMassage(o.optInt("id"), o.optString("name")));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
