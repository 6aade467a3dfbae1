/*
 * Turns a JSON detail text into one SelecttaseingdetileEntity. The top-level object's scalar
 * fields become constructor arguments, and its listcombo array becomes a list of ListcomboBean
 * items. The parse is all-or-nothing: any exception is printed and the method returns null, so
 * callers must check the result before using it.
 */
package io.dcloud.UNI3203B04.model;

import io.dcloud.UNI3203B04.i_view.TeamLeaderDescriptionContract;
import io.dcloud.UNI3203B04.util.parse_util.SelecttaseingdetileEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

public class TeamLeaderDescriptionModel implements TeamLeaderDescriptionContract.Model {

    private TeamLeaderDescriptionContract.View view;

    public TeamLeaderDescriptionModel() {
    }

    public TeamLeaderDescriptionModel(TeamLeaderDescriptionContract.View view) {
        this.view = view;
    }


    /**
     * Builds the item list first, because the entity constructor takes it as its last argument.
     * Malformed JSON in str, including an empty string, throws JSONException, which is caught
     * below.
     */
    public SelecttaseingdetileEntity selecttaseingdetile(String str) {
        SelecttaseingdetileEntity selecttaseingdetileEntity;
        try {
            List<SelecttaseingdetileEntity.ListcomboBean> listcombo = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(str);

            // listcombo is fetched as text and reparsed as a JSONArray. A missing key, or text
            // that is not an array, throws, and the whole method returns null rather than an
            // entity with an empty list.
            JSONArray jsonArrayListcombo = new JSONArray(jsonObject.getString("listcombo"));
            for (int i = 0; i < jsonArrayListcombo.length(); i++) {
                // Each element is turned back into text and parsed again as an object. A single
                // element that is not a JSON object therefore voids the entire result, not just
                // that item.
                JSONObject listcomboJo = new JSONObject(jsonArrayListcombo.get(i).toString());
                listcombo.add(new SelecttaseingdetileEntity.ListcomboBean(
                        JsonParseUtil.getInt(listcomboJo, "id")

                        , JsonParseUtil.getStr(listcomboJo, "name")

                        , JsonParseUtil.getInt(listcomboJo, "tasteing_id")

                        , JsonParseUtil.getDouble(listcomboJo, "price")

                        , JsonParseUtil.getStr(listcomboJo, "addtime")));
            }

            // The arguments are positional and must follow the parameter order of
            // SelecttaseingdetileEntity's constructor. Swapping two String keys still compiles but
            // stores each value under the wrong field, so change this list and the constructor
            // together.
            selecttaseingdetileEntity = new SelecttaseingdetileEntity(JsonParseUtil.getStr(jsonObject, "endtime")

                    , JsonParseUtil.getStr(jsonObject, "share_content")

                    , JsonParseUtil.getStr(jsonObject, "begintime")

                    , JsonParseUtil.getStr(jsonObject, "link")

                    , JsonParseUtil.getStr(jsonObject, "activityname")

                    , JsonParseUtil.getStr(jsonObject, "projectname")

                    , JsonParseUtil.getStr(jsonObject, "appimg")

                    , JsonParseUtil.getInt(jsonObject, "type")

                    , JsonParseUtil.getInt(jsonObject, "id")

                    , JsonParseUtil.getStr(jsonObject, "content")

                    , JsonParseUtil.getStr(jsonObject, "leadstaffcontent")

                    , JsonParseUtil.getStr(jsonObject, "addtime")

                    , JsonParseUtil.getStr(jsonObject, "name")

                    , JsonParseUtil.getInt(jsonObject, "headcount")

                    , JsonParseUtil.getInt(jsonObject, "projectid")

                    , JsonParseUtil.getStr(jsonObject, "sign_uptime")

                    , JsonParseUtil.getStr(jsonObject, "share_title")

                    , JsonParseUtil.getStr(jsonObject, "tvimg")

                    , listcombo);
        } catch (Exception e) {
            e.printStackTrace();
            // Null is the only failure signal. Any ListcomboBean items already built are discarded
            // along with the partial parse.
            selecttaseingdetileEntity = null;
        }
        return selecttaseingdetileEntity;
    }
}
