/*
 * Reads a like-toggle response into a ZanBean, which is returned even when parsing fails.
 */
package io.dcloud.UNI3203B04.utils.parseUtil;

import io.dcloud.UNI3203B04.bean.ZanBean;

import org.json.JSONObject;

public class ZanParseUtil {
    public static ZanBean parseDynamic(String json) {
        ZanBean zanBean = new ZanBean();
        try {
            JSONObject mJson = new JSONObject(json);
            if (mJson.getInt("code")== 200){
                JSONObject dataJson = mJson.getJSONObject("data");
                // Fields are set in order, so a failure stops partway; e.g. a missing like_status
                // leaves like_num set and like_status and likes unset.
                zanBean.setLike_num(dataJson.getInt("like_num"));
                zanBean.setLike_status(dataJson.getInt("like_status"));
                zanBean.setLikes(dataJson.getString("likes"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return zanBean;
    }
}
