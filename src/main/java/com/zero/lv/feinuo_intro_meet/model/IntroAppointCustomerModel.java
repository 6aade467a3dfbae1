/*
 * Sends a customer appointment for a meeting as a form POST. The form carries the meeting id,
 * nickname, num, phone and the current uid. The JSON reply is turned into IAppointCustomerCallback
 * calls: a code of 200 means success, any other code forwards the server's msg, and a reply that
 * cannot be parsed reports the JSON error.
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

public class IntroAppointCustomerModel {

  public void appoint(final int meetingId, final String name, final String num, final String phoneNum, final IAppointCustomerCallback callback) {
    String url = IntroUrls.appointCustomer;
    // The uid is read from the CommonUtil singleton at call time; it is not passed in.
    int uid = CommonUtil.getInstance().getmUid();
    Map<String,String> map = new HashMap<>();
    map.put("meeting_id",""+meetingId);
    map.put("nickname",name);
    map.put("num",num);
    map.put("phone",phoneNum);
    map.put("uid",""+uid);
        OkHttpUtil.sendPostHttp(url, map, new OkHttpUtil.HttpRequestCallback() {
          @Override
          public void onError(String str) {
            callback.setError(str);
          }

          @Override
          public void onSuccess(Object obj) {
            Log.d("zero", "IntroAppointCustomerModel onSuccess: obj="+obj.toString());
            try {
              JSONObject json = new JSONObject(obj.toString());
              if(200 == json.getInt("code")){
                // setSuc receives the literal 200, not a value taken from the reply.
                callback.setSuc(200);
              }else{
                callback.setError(json.getString("msg"));
              }
            } catch (JSONException e) {
              e.printStackTrace();
              callback.setError(e.getMessage());
            }
          }
        });
  }
  public interface IAppointCustomerCallback extends IBaseMeet{
    void setSuc(int uid);
  }

}
