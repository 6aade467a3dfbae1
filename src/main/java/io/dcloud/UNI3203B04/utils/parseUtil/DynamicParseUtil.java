/*
 * Converts feed responses into DynamicBean lists. parseDynamic checks the code and takes
 * data.list. parseListArr maps each entry field by field and calls parseCommentsArr and
 * parseImgsArr for its nested comment and image arrays. Errors are printed, and whatever was built
 * before them is returned.
 */
package io.dcloud.UNI3203B04.utils.parseUtil;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.bean.CommentBean;
import io.dcloud.UNI3203B04.bean.DynamicBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class DynamicParseUtil {
    public static List<DynamicBean> parseDynamic(String json) {
        List<DynamicBean> dynamics =new ArrayList<>();
        JSONObject mJson = null;
        try {
            mJson = new JSONObject(json);
            // A code other than 200 returns the empty list; a missing data or list key throws
            // JSONException here and also ends with the empty list.
            if (mJson.getInt("code")== 200){
                JSONArray cameraArrayList = mJson.getJSONObject("data").getJSONArray("list");
                if (cameraArrayList!=null && cameraArrayList.length()>0){
                    dynamics.addAll(parseListArr(cameraArrayList));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dynamics;
    }

    private static List<DynamicBean> parseListArr(JSONArray dataJson) {

        List<DynamicBean> dynamics=new ArrayList<>();
        try {
            // A JSONException on any entry ends the loop, so entries before it are kept and the
            // rest are dropped; e.g. if the third of five entries lacks "plan", two beans come
            // back.
            for (int i = 0; i <dataJson.length() ; i++) {
                // A non-object element throws ClassCastException, which neither this catch nor
                // parseDynamic's handles, so it reaches the caller.
                JSONObject dynamicJson= (JSONObject) dataJson.get(i);
                DynamicBean bean=new DynamicBean();
                bean.setDy_id( dynamicJson.getInt("id"));
                bean.setName( dynamicJson.getString("name"));
                bean.setType( dynamicJson.getInt("type"));
                bean.setAddtime( dynamicJson.getString("addtime"));
                bean.setUser_img( dynamicJson.getString("user_img"));
                bean.setSummary( dynamicJson.getString("summary"));
                bean.setStatus( dynamicJson.getInt("status"));
                bean.setPlan( dynamicJson.getString("plan"));
                bean.setFollowup_nickname( dynamicJson.getString("followup_nickname"));
                bean.setFollowup_content( dynamicJson.getString("followup_content"));
                bean.setComment_num( dynamicJson.getInt("comment_num"));
                bean.setLike_num( dynamicJson.getInt("like_num"));
                bean.setLikes( dynamicJson.getString("likes"));
                bean.setLike_status( dynamicJson.getInt("like_status"));
                bean.setExperience( dynamicJson.getString("experience"));

                // The comments and pvaddress keys must exist; a missing one throws here and drops
                // this entry and all later ones. The entry's id is passed so each comment gets its
                // dy_id.
                bean.setComments(parseCommentsArr(dynamicJson.getJSONArray("comments"),dynamicJson.getInt("id")));
                bean.setPvaddress(parseImgsArr(dynamicJson.getJSONArray("pvaddress")));
                // Every bean gets the same uid, the stored "userId" or -1 when none is stored, not
                // a value from the JSON.
                bean.setUid(SpUtil.getInstance(MyApplication.getInstance()).getInt("userId",-1));
                dynamics.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dynamics;
    }


    /**
     * Stamps dy_id on every comment. A null or empty array gives an empty list; since any
     * Exception is caught, a bad comment stops the loop and keeps earlier comments without failing
     * the caller.
     */
    public static List<CommentBean> parseCommentsArr(JSONArray dataJson, int dy_id) {
        List<CommentBean> comments=new ArrayList<>();
        try {
            if (dataJson!=null && dataJson.length()>0){
                for (int i = 0; i <dataJson.length() ; i++) {
                    JSONObject commentJson= (JSONObject) dataJson.get(i);
                    CommentBean bean=new CommentBean();
                    bean.setComment_id(commentJson.getInt("id"));
                    bean.setContent(commentJson.getString("content"));
                    bean.setNickname(commentJson.getString("nickname"));
                    bean.setTo_nickname(commentJson.getString("to_nickname"));
                    bean.setDy_id(dy_id);

                    comments.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return comments;
    }

    private static List<String> parseImgsArr(JSONArray dataJson) {
        List<String> imgs=new ArrayList<>();
        try {
            if (dataJson!=null && dataJson.length()>0){
                for (int i = 0; i <dataJson.length() ; i++) {
                    // Each element must be a string; a number or object throws ClassCastException,
                    // caught below, so only the images before it are kept.
                    imgs.add((String) dataJson.get(i));
                }
            }
        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
        }
        return imgs;
    }


    /**
     * Builds the same beans as the two-argument overload but never sets dy_id.
     */
    public static List<CommentBean> parseCommentsArr(JSONArray dataJson) {
        List<CommentBean> comments=new ArrayList<>();
        try {
            if (dataJson!=null && dataJson.length()>0){
                for (int i = 0; i <dataJson.length() ; i++) {
                    JSONObject commentJson= (JSONObject) dataJson.get(i);
                    CommentBean bean=new CommentBean();
                    bean.setComment_id(commentJson.getInt("id"));
                    bean.setContent(commentJson.getString("content"));
                    bean.setNickname(commentJson.getString("nickname"));
                    bean.setTo_nickname(commentJson.getString("to_nickname"));

                    comments.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return comments;
    }

}
