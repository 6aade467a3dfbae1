/*
 * Fetches the current user's closed deals from the server, either as one page of a list or as a
 * single record. The result goes to a caller-supplied callback as parsed beans or as error text.
 * Both static methods read the stored "userId" from SpUtil and post form parameters through
 * HttpUtils.sendPostHttp. The response handler parses the body as JSON and checks for an integer
 * "code" of 200 before handing the object to ActDealParseUtil. A different code, a transport error
 * or a JSON failure is routed to the callback's setError instead.
 */
package io.dcloud.UNI3203B04.model;

import android.util.Log;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.adapter.bean.ActDealBean;
import io.dcloud.UNI3203B04.adapter.bean.ActDealDoneDetailBean;
import io.dcloud.UNI3203B04.urls.ActUrlConfig;
import io.dcloud.UNI3203B04.util.parse_util.ActDealParseUtil;
import io.dcloud.UNI3203B04.utils.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class ActDealDoneModel {

    //查询成交列表
    public static void getDealList(int page, final IDealdoneCallback iCallback) {
        String url = ActUrlConfig.actQueryDealListUrl;
        // If no "userId" has been stored, -1 is sent as the uid rather than the request being
        // skipped.
        int userId = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId", -1);
        Map<String, String> params = new HashMap<>();
        // The type is fixed at 1 and the page size at 10, so page 3 asks for the third block of
        // ten deals; the page number is sent as given, with no range check.
        params.put("type", "" + 1);
        params.put("uid", "" + userId);
        params.put("page", "" + page);
        params.put("pagesize", "10");
        HttpUtils.sendPostHttp(url, params, new HttpUtils.HttpRequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                Log.d("zero", "ActDealDoneModel onSuccess: obj=" + obj.toString());
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    // The code is read with getInt and the failure text comes from "msg".
                    // ActGBYmModel and ActSwitchProModel instead compare the string "200" and read
                    // "errdes", so the two response formats must not be mixed up when copying a
                    // handler.
                    if (200 == jsonObject.getInt("code")) {
                        iCallback.setDealList(ActDealParseUtil.parserJson(jsonObject));
                    } else {
                        iCallback.setError(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks "code" or "msg", is printed here
                    // and passed to setError.
                    e.printStackTrace();
                    iCallback.setError(e.getMessage());
                }
            }

            @Override
            public void onError(String str) {
                Log.d("zero", "ActDealDoneModel onError: str=" + str);
                // Transport failures skip JSON parsing entirely and pass the HTTP layer's message
                // straight to the caller.
                iCallback.setError(str);
            }
        });
    }

    //查询成交详情
    public static void getDealDetail(int id, final IDealDetailCallback iCallback) {
        String url = ActUrlConfig.actQueryDealDetailUrl;
        int userId = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId", -1);
        Map<String, String> params = new HashMap<>();
        // Only the deal id and user id are sent; the detail request has no type or paging
        // parameters.
        params.put("id", "" + id);
        params.put("uid", "" + userId);
        HttpUtils.sendPostHttp(url, params, new HttpUtils.HttpRequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                Log.d("zero", "ActDealDoneModel onSuccess: obj=" + obj.toString());
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    if (200 == jsonObject.getInt("code")) {
                        iCallback.setDetailBean(ActDealParseUtil.parserDetailJson(jsonObject));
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
                Log.d("zero", "ActDealDoneModel onError: str=" + str);
                iCallback.setError(str);
            }
        });
    }

    /**
     * Receives the outcome of getDealList: the parsed list on a 200 code, otherwise an error
     * string from the server, the JSON parser or the transport.
     */
    public interface IDealdoneCallback {
        void setDealList(List<ActDealBean> dealList);

        void setError(String error);
    }

    /**
     * Receives the outcome of getDealDetail in the same two ways as IDealdoneCallback, but with a
     * single detail bean.
     */
    public interface IDealDetailCallback {
        void setDetailBean(ActDealDoneDetailBean detailBean);

        void setError(String error);
    }
}
