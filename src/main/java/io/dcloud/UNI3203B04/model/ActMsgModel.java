package io.dcloud.UNI3203B04.model;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.adapter.bean.ActMsgBean;
import io.dcloud.UNI3203B04.urls.ActUrlConfig;
import io.dcloud.UNI3203B04.util.parse_util.ActMsgParseUtil;
import io.dcloud.UNI3203B04.utils.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * Queries the offline message count and the message list for the stored user.
 */
public class ActMsgModel {

    //查询离线消息
    public static void getMsg(int type, final IMsgCallback iCallback) {
        String url = ActUrlConfig.actQueryUnreadMsgUrl;
        // If no user id is stored, uid is sent as "-1".
        int userId = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId", -1);
        Map<String, String> params = new HashMap<>();
        params.put("type", "" + type);
        params.put("uid", "" + userId);
        HttpUtils.sendPostHttp(url, params, new HttpUtils.HttpRequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    if (200 == jsonObject.getInt("code")) {
                        // "data" must hold an integer count. A non-numeric value throws, and then
                        // setError is called instead.
                        iCallback.setMsgNum(jsonObject.getInt("data"));
                    } else {
                        iCallback.setError(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is printed and reported to the caller through setError.
                    e.printStackTrace();
                    iCallback.setError(e.getMessage());
                }
            }

            @Override
            public void onError(String str) {
                iCallback.setError(str);
            }
        });
    }

    //查询消息列表
    public void getMsgList(int type, final IMsgListCallback iCallback) {
        String url = ActUrlConfig.actQueryMsgListUrl;
        int userId = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId", -1);
        Map<String, String> params = new HashMap<>();
        params.put("type", "" + type);
        params.put("uid", "" + userId);
        HttpUtils.sendPostHttp(url, params, new HttpUtils.HttpRequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    if (200 == jsonObject.getInt("code")) {
                        // A non-200 code is reported through setError with the server's "msg"
                        // text.
                        iCallback.setMsgList(ActMsgParseUtil.parseJson(jsonObject));
                    } else {
                        iCallback.setError(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iCallback.setError(e.getMessage());
                }
            }

            @Override
            public void onError(String str) {

            }
        });
    }

    /**
     * setMsgNum receives the raw count from the server's "data" field.
     */
    public interface IMsgCallback {
        void setMsgNum(int msgNum);

        void setError(String error);
    }

    public interface IMsgListCallback {
        void setMsgList(List<ActMsgBean> msgList);

        void setError(String error);
    }
}
