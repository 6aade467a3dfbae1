/*
 * Sends a new meeting to the server as a POST form and reports the result through a callback.
 * publishMeet builds the form from its arguments plus the current user id taken from CommonUtil.
 * It hands the form to OkHttpUtil.sendPostHttp. The anonymous HttpRequestCallback then reads the
 * reply: a JSON body whose "code" is 200 passes its "data" string to setSuccess. A transport
 * error, any other code, or a body that fails to parse ends in setError.
 */
package com.zero.lv.feinuo_intro_meet.model;

import android.util.Log;

import com.zero.lv.feinuo_intro_meet.i_view.IBaseMeet;
import com.zero.lv.feinuo_intro_meet.urls.IntroUrls;
import com.zero.lv.feinuo_intro_meet.utils.CommonUtil;
import com.zero.lv.feinuo_intro_meet.utils.OkHttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IntroPublishMeetModel {

    public void publishMeet(String name, String num, String beginTime, String endTime,
                            String deadlineTime, String address, String phone, final int modelId,
                            final IPublishMeetCallback iCallback) {
        String url = IntroUrls.publishMeet;
        int uid = CommonUtil.getInstance().getmUid();
        Map<String, String> map = new HashMap<>();
        // uid and model_id are ints, so + "" turns them into strings because the form map holds
        // only strings; the other fields go in as given, with no checks.
        map.put("uid", uid + "");
        map.put("name", name);
        map.put("num", num);
        map.put("begin_time", beginTime);
        map.put("end_time", endTime);
        map.put("deadline_time", deadlineTime);
        map.put("address", address);
        map.put("model_id", modelId + "");
        map.put("phone", phone);
        OkHttpUtil.sendPostHttp(url, map, new OkHttpUtil.HttpRequestCallback() {
            @Override
            public void onError(String str) {
                Log.d("zero", "IntroPublishMeetModel onError: str=" + str);
                iCallback.setError(str);

            }

            @Override
            public void onSuccess(Object obj) {
                Log.d("zero", "IntroPublishMeetModel onSuccess: obj=" + obj.toString());
                try {
                    // The reply is turned back into text and parsed again; a missing "code",
                    // "data" or "msg" key throws JSONException and lands in the catch below.
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    int code = jsonObject.getInt("code");
                    if (200 == code) {
                        // getString also accepts a numeric "data" value and returns it as text, so
                        // the caller always gets the new id as a String.
                        String id = jsonObject.getString("data");
                        iCallback.setSuccess(id);
                    } else {
                        iCallback.setError(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failures reach the caller as the exception message, not a server
                    // "msg".
                    iCallback.setError(e.getMessage());

                }

            }
        });

    }

    /**
     * setError comes from IBaseMeet and is called on every failure path above.
     */
    public interface IPublishMeetCallback extends IBaseMeet {
        void setSuccess(String id);
    }
}
