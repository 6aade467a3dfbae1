/*
 * Turns the data text of the training answers into entities. get_train_label_list reads an
 * object's "list" array into one Training.ListBean per element, and get_train_label reads a bare
 * array of labels. Missing keys become "" or 0, so an absent type reads as 0. Malformed text, a
 * wrong outer shape, or a non-object element makes the method return null instead of a partial
 * result.
 */
package io.dcloud.UNI3203B04.request.model;

import io.dcloud.UNI3203B04.request.contract.TrainingContract;
import io.dcloud.UNI3203B04.request.entity.Training;
import io.dcloud.UNI3203B04.request.entity.TrainingLabel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the training answers (the envelope's data): the list {"list":[{id, cover, titled, title,
 * pname, label, type, content}]} and the labels [{type, name}]. Text that does not parse gives null.
 */
public class TrainingModel implements TrainingContract.Model {
    private TrainingContract.View view;

    public TrainingModel(TrainingContract.View view) {
        this.view = view;
    }

    public Training get_train_label_list(String response) {
        try {
            // The item list is object-wrapped; a bare array here throws and gives null.
            JSONArray array = new JSONObject(response).getJSONArray("list");
            List<Training.ListBean> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // Eight values are passed positionally, and six of them are strings, so the order
                // must match Training.ListBean's constructor exactly.
                list.add(new Training.ListBean(o.optInt("id"), o.optString("cover"), o.optString("titled"), o.optString("title"),
                        o.optString("pname"), o.optString("label"), o.optInt("type"), o.optString("content")));
            }
            return new Training(list);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<TrainingLabel> get_train_label(String response) {
        try {
            // Labels come as a bare array, so an object here throws and gives null.
            JSONArray array = new JSONArray(response);
            List<TrainingLabel> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // type and name are kept as sent; these objects later travel as the Serializable
                // "trainingLabels" extra.
                list.add(new TrainingLabel(o.optInt("type"), o.optString("name")));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
