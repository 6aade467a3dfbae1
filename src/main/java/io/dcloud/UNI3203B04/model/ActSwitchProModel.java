/*
 * Fetches the projects a user can switch between and splits them into running and historical
 * entries. getProList builds a GET URL from the given uid and the stored "userId" and sends it
 * through HttpUtils.sendGetHttp. On a "code" of "200" it passes the reply to parseJson. That
 * method reads the "retvalue" object's "project" and "history" arrays into one unselected list of
 * CustProjectNameBean, with a state flag marking which array each entry came from. Other codes,
 * transport errors and JSON failures reach the callback's setError.
 */
package io.dcloud.UNI3203B04.model;

import android.util.Log;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.bean.CustProjectNameBean;
import io.dcloud.UNI3203B04.urls.ActUrlConfig;
import io.dcloud.UNI3203B04.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class ActSwitchProModel {

    //获取切换项目列表
    public void getProList(int uid, final ISwitchCallback iCallback) {
        String url = ActUrlConfig.actQueryProListUrl;
        int userId = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId", -1);
        // The uid argument is sent as "uid", while the stored user id is sent as "id". For
        // example, uid 7 with stored id 42 gives url + "?uid=7&id=42".
        String urlFinal = url + "?uid=" + uid + "&id=" + userId;
        HttpUtils.sendGetHttp(urlFinal, new HttpUtils.HttpRequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                Log.d("zero", "ActSwitchProModel onSuccess: obj=" + obj.toString());
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    if ("200".equals(jsonObject.getString("code"))) {
                        // The list handed over here may be empty or partial, because parseJson
                        // swallows its own JSON errors rather than letting them reach the catch
                        // below.
                        iCallback.setProList(parseJson(jsonObject));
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
                Log.d("zero", "ActSwitchProModel onError: str=" + str);
                iCallback.setError(str);
            }
        });
    }

    /**
     * Builds the list in two passes, running projects first with state 1, then history with state
     * 2. Each entry copies "name" and "id" and starts unchecked.
     */
    private List<CustProjectNameBean> parseJson(JSONObject jsonObject) {
        List<CustProjectNameBean> proList = new ArrayList<>();
        if (jsonObject != null) {
            try {
                JSONObject retValuJsonObject = jsonObject.getJSONObject("retvalue");
                if (retValuJsonObject != null) {
                    // getJSONArray throws if "project" is missing, which jumps to the catch and
                    // skips the history pass as well, leaving an empty list.
                    JSONArray currentArray = retValuJsonObject.getJSONArray("project");
                    if (currentArray != null && currentArray.length() > 0) {
                        for (int i = 0; i < currentArray.length(); i++) {
                            JSONObject jsonObject1 = currentArray.getJSONObject(i);
                            CustProjectNameBean bean = new CustProjectNameBean();
                            bean.setCheckOrNOt(false);//默认都是没选中的
                            bean.setState(1);//正在运行的都是1
                            bean.setpName(jsonObject1.getString("name"));
                            bean.setPid(jsonObject1.getInt("id"));
                            proList.add(bean);
                        }
                    }
                    // History entries are appended after every running project. For example, two
                    // running and one history entry give states 1, 1, 2 in that order.
                    JSONArray historyArray = retValuJsonObject.getJSONArray("history");
                    if (historyArray != null && historyArray.length() > 0) {
                        for (int i = 0; i < historyArray.length(); i++) {
                            JSONObject jsonObject1 = historyArray.getJSONObject(i);
                            CustProjectNameBean bean = new CustProjectNameBean();
                            bean.setCheckOrNOt(false);//默认都是没选中的
                            bean.setState(2);//历史项目都是2
                            bean.setpName(jsonObject1.getString("name"));
                            bean.setPid(jsonObject1.getInt("id"));
                            proList.add(bean);
                        }
                    }
                }
            } catch (JSONException e) {
                // On a parse error the list built so far is returned. A bad history entry
                // therefore still leaves the running projects in place, and they reach the caller
                // through setProList, not setError.
                e.printStackTrace();
            }
        }
        return proList;
    }

    public interface ISwitchCallback {
        void setProList(List<CustProjectNameBean> proList);

        void setError(String error);
    }
}
