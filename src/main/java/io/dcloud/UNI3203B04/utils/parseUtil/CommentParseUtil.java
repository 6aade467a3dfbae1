/*
 * Turns a comment-list response into CommentBean objects: it checks that code is 200, takes
 * data.comments and hands it to the one-argument DynamicParseUtil.parseCommentsArr, so dy_id is
 * not set.
 */
package io.dcloud.UNI3203B04.utils.parseUtil;

import io.dcloud.UNI3203B04.bean.CommentBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentParseUtil {

    public static List<CommentBean> parseComment(String json) {
        List<CommentBean> comments = new ArrayList<>();
        comments.clear();
        try {
            JSONObject mJson = new JSONObject(json);
            // Any other code, or a missing data or comments key, yields the empty list instead of
            // an exception.
            if (mJson.getInt("code") == 200) {
                List<CommentBean> comments1 = DynamicParseUtil.parseCommentsArr(mJson.getJSONObject("data").getJSONArray("comments"));
                if (comments1!=null && comments1.size()>0){
                    comments.addAll(comments1);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return comments;
    }

}
