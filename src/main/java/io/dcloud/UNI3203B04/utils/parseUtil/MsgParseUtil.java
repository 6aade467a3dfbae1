/*
 * Parses message responses: parseMsg reads a single integer from data, and parseMsgList maps a
 * data array into MsgBean objects. Both check for code 200 first and print, rather than throw, any
 * failure.
 */
package io.dcloud.UNI3203B04.utils.parseUtil;

import io.dcloud.UNI3203B04.bean.MsgBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MsgParseUtil {
    /**
     * Returns 0 both when code is not 200 and when parsing fails, so 0 does not tell an error from
     * a zero value.
     */
    public static int parseMsg(String json) {
        try {
            JSONObject mJson = new JSONObject(json);
            if (mJson.getInt("code")== 200){
                return mJson.getInt("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static List<MsgBean> parseMsgList(String json) {
        List<MsgBean> msgBeen=new ArrayList<>();
        try {
            JSONObject mJson = new JSONObject(json);
            if (mJson.getInt("code")== 200){
                // data must be an array here; an object or a missing key throws, and the empty
                // list is returned.
                JSONArray dataJson = mJson.getJSONArray("data");
                if (dataJson!=null && dataJson.length()>0){
                    for (int i = 0; i < dataJson.length(); i++) {
                        MsgBean bean=new MsgBean();
                        // Any exception, including a non-object element or a missing field, ends
                        // the loop; messages parsed before it stay in the list.
                        JSONObject msgJson= (JSONObject) dataJson.get(i);
                        bean.setId(msgJson.getInt("id"));
                        bean.setAddtime(msgJson.getString("addtime"));
                        bean.setJournal_img(msgJson.getString("journal_img"));
                        bean.setJournal_id(msgJson.getInt("journal_id"));
                        bean.setJournal_content(msgJson.getString("journal_content"));
                        bean.setImg(msgJson.getString("img"));
                        bean.setComment_content(msgJson.getString("comment_content"));
                        bean.setType(msgJson.getInt("type"));
                        bean.setNickname(msgJson.getString("nickname"));
                        msgBeen.add(bean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msgBeen;
    }
}
