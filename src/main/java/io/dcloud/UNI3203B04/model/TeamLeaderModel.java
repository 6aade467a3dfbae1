/*
 * Parses JSON response texts for the team leader screens into entities. It covers a subordinate
 * list wrapped in an object, two plain JSON arrays of people or items, and a payment object. Each
 * method parses independently, catches every exception, prints it and returns null, so a null
 * return means the text could not be fully parsed. An empty JSON array yields an empty list, not
 * null.
 */
package io.dcloud.UNI3203B04.model;

import io.dcloud.UNI3203B04.bean.teamleader.TeamLeaderAlreadyInfobean;
import io.dcloud.UNI3203B04.i_view.TeamLeaderContract;
import io.dcloud.UNI3203B04.request.entity.Pay;
import io.dcloud.UNI3203B04.util.parse_util.SelectagencysubordinateEntity;
import io.dcloud.UNI3203B04.util.parse_util.SelectleadstaffEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

public class TeamLeaderModel implements TeamLeaderContract.Model {
    private TeamLeaderContract.View view;


    public TeamLeaderModel() {
    }

    public TeamLeaderModel(TeamLeaderContract.View view) {
        this.view = view;
    }

    /**
     * Expects an object with a listuser array and a type field. The list is filled first because
     * the entity constructor takes it as its second argument.
     */
    public SelectagencysubordinateEntity selectagencysubordinate(String responseString) {
        SelectagencysubordinateEntity selectagencysubordinateEntity;
        try {
            List<SelectagencysubordinateEntity.ListuserBean> listuser = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(responseString);
            // getJSONArray requires the value to be a real JSON array. A missing key or a
            // non-array value throws, and the method returns null.
            JSONArray jsonArrayListuser = jsonObject.getJSONArray("listuser");
            for (int i = 0; i < jsonArrayListuser.length(); i++) {
                // Each element is reparsed from its text. An element that is not an object fails
                // the whole call, not just that entry.
                JSONObject listuserJo = new JSONObject(jsonArrayListuser.get(i).toString());
                listuser.add(new SelectagencysubordinateEntity.ListuserBean(JsonParseUtil.getStr(listuserJo, "name")
                        , JsonParseUtil.getInt(listuserJo, "userid")
                ));
            }

            // type is read as a string here, even though other parsers in this package read a
            // field named type as an int.
            selectagencysubordinateEntity = new SelectagencysubordinateEntity(JsonParseUtil.getStr(jsonObject, "type")
                    , listuser
            );
        } catch (Exception e) {
            e.printStackTrace();
            selectagencysubordinateEntity = null;
        }
        return selectagencysubordinateEntity;
    }

    /**
     * The response itself must be a top-level JSON array. Each element yields one
     * TeamLeaderAlreadyInfobean from its name and tel fields, in array order. For example, "[]"
     * returns an empty list, while "{}" throws and returns null.
     */
    public List<TeamLeaderAlreadyInfobean> selectregistredleadstaff(String responseString) {
        List<TeamLeaderAlreadyInfobean> teamLeaderAlreadyInfobeans;
        try {
            teamLeaderAlreadyInfobeans = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(responseString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                teamLeaderAlreadyInfobeans.add(
                        new TeamLeaderAlreadyInfobean(JsonParseUtil.getStr(jsonObject, "name")
                                , JsonParseUtil.getStr(jsonObject, "tel")
                        )
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
            teamLeaderAlreadyInfobeans = null;
        }
        return teamLeaderAlreadyInfobeans;
    }

    /**
     * Reads a top-level array whose items carry id, name, tasteing_id, price and addtime, the same
     * keys as the listcombo items in TeamLeaderDescriptionModel. Each item becomes one
     * SelectleadstaffEntity, in order.
     */
    public List<SelectleadstaffEntity> selectleadstaff(String responseString) {
        List<SelectleadstaffEntity> listcombo;
        try {
            listcombo = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(responseString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject listcomboJo = new JSONObject(jsonArray.get(i).toString());
                listcombo.add(new SelectleadstaffEntity(
                        JsonParseUtil.getInt(listcomboJo, "id")

                        , JsonParseUtil.getStr(listcomboJo, "name")

                        , JsonParseUtil.getInt(listcomboJo, "tasteing_id")

                        , JsonParseUtil.getDouble(listcomboJo, "price")

                        , JsonParseUtil.getStr(listcomboJo, "addtime")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            listcombo = null;
        }

        return listcombo;
    }

    /**
     * Builds a Pay from seven string fields of a single JSON object. They are passed positionally,
     * so the order must match the Pay constructor. The key named package is read as an ordinary
     * string key.
     */
    public Pay saveorderleadstaff(String perpay) {
        Pay pay;
        try {
            JSONObject jsonObject = new JSONObject(perpay);
            pay = new Pay(JsonParseUtil.getStr(jsonObject, "appid")
                    , JsonParseUtil.getStr(jsonObject, "noncestr")
                    , JsonParseUtil.getStr(jsonObject, "package")
                    , JsonParseUtil.getStr(jsonObject, "partnerid")
                    , JsonParseUtil.getStr(jsonObject, "prepayid")
                    , JsonParseUtil.getStr(jsonObject, "sign")
                    , JsonParseUtil.getStr(jsonObject, "timestamp"));
            // orderid is set separately because the constructor takes only the string fields. Any
            // exception while reading it still drops the Pay built above and returns null.
            pay.setOrderid(JsonParseUtil.getInt(jsonObject, "orderid"));
        } catch (Exception e) {
            e.printStackTrace();
            pay = null;
        }
        return pay;
    }
}
