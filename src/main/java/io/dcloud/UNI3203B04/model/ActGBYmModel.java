/*
 * Loads two kinds of customer lists for the current user: customers that can be shortlisted, and
 * customers already in a given team activity. Each static method posts "type" and the stored
 * "userId" (plus an activity id for the team list) through HttpUtils.sendPostHttp. Each then
 * parses the reply as JSON. A "code" equal to the string "200" sends the whole object to the
 * matching ActGbyParseUtil parser and delivers the list through the callback. Any other code, a
 * transport error or a JSON failure is reported through the callback's setError.
 */
package io.dcloud.UNI3203B04.model;

import android.util.Log;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.adapter.bean.ActGbyBean;
import io.dcloud.UNI3203B04.adapter.bean.ActTeamCustomerBean;
import io.dcloud.UNI3203B04.urls.ActUrlConfig;
import io.dcloud.UNI3203B04.util.parse_util.ActGbyParseUtil;
import io.dcloud.UNI3203B04.utils.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class ActGBYmModel {

    //获取可入围客户列表
    public static void getGBYList(int type, final IGbyCallback iCallback) {
        String url = ActUrlConfig.actQueryGBYListUrl;
        // Falls back to -1 when no "userId" is stored, and that -1 is then sent as the uid.
        int userId = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId", -1);
        Map<String, String> params = new HashMap<>();
        params.put("type", "" + type);
        params.put("uid", "" + userId);
        HttpUtils.sendPostHttp(url, params, new HttpUtils.HttpRequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                Log.d("zero", "ActGBYmModel onSuccess: obj=" + obj.toString());
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    // Success requires "code" to read as the string "200"; the list is then built
                    // by ActGbyParseUtil.parserJson from the whole response object, not just a
                    // sub-field.
                    if ("200".equals(jsonObject.getString("code"))) {
                        iCallback.setGbyList(ActGbyParseUtil.parserJson(jsonObject));
                    } else {
                        // If "errdes" is missing, getString throws into the catch below, which
                        // reports the parse error to the caller.
                        iCallback.setError(jsonObject.getString("errdes"));
                    }
                } catch (JSONException e) {
                    // A parse failure is printed and reported through setError.
                    e.printStackTrace();
                    iCallback.setError(e.getMessage());
                }
            }

            @Override
            public void onError(String str) {
                Log.d("zero", "ActGBYmModel onError: str=" + str);
                // Transport errors bypass parsing and forward the HTTP layer's message as is.
                iCallback.setError(str);
            }
        });
    }

    //查询拼团中客户列表
    public static void getJoinTeamList(int type, String tuanId, final IJoinTeamCallback iCallback) {
        String url = ActUrlConfig.actQueryJoinTeamListUrl;
        int userId = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId", -1);
        Map<String, String> params = new HashMap<>();
        params.put("type", "" + type);
        params.put("uid", "" + userId);
        // The activity id is sent as "aid" exactly as passed in, without conversion.
        params.put("aid", tuanId);
        HttpUtils.sendPostHttp(url, params, new HttpUtils.HttpRequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                Log.d("zero", "ActGBYmModel  品鉴会 onSuccess: obj=" + obj.toString());
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    if ("200".equals(jsonObject.getString("code"))) {
                        // Team results go through parerTeamJson rather than parserJson, but the
                        // success and error checks are the same as in getGBYList.
                        iCallback.setJtList(ActGbyParseUtil.parerTeamJson(jsonObject));
                    } else {
                        iCallback.setError(jsonObject.getString("errdes"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iCallback.setError(e.getMessage());
                }
            }

            @Override
            public void onError(String str) {
                Log.d("zero", "ActGBYmModel 品鉴会 onError: str=" + str);
                // Same forwarding as getGBYList: the transport message reaches setError unchanged.
                iCallback.setError(str);
            }
        });
    }

    /**
     * Callback for getGBYList; setGbyList is used only when the server code is "200".
     */
    public interface IGbyCallback {
        void setGbyList(List<ActGbyBean> gByBeanList);

        void setError(String error);
    }

    /**
     * Callback for getJoinTeamList, with the same success and error split as IGbyCallback.
     */
    public interface IJoinTeamCallback {
        void setJtList(List<ActTeamCustomerBean> joinTeamList);

        void setError(String error);
    }
}
