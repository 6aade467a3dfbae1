/*
 * Calls the meeting endpoints for the current user. requestMeetings sends a GET for one page of
 * ten meetings and returns the parsed IntroMeetBean list. deleteMeet sends a POST with a meeting
 * id and the uid and returns the server's message. Both read the reply as JSON with a numeric
 * code, treat 200 as success, and otherwise pass msg or the exception message to setError.
 */
package com.zero.lv.feinuo_intro_meet.model;

import android.util.Log;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroMeetBean;
import com.zero.lv.feinuo_intro_meet.i_view.IBaseMeet;
import com.zero.lv.feinuo_intro_meet.urls.IntroUrls;
import com.zero.lv.feinuo_intro_meet.utils.CommonUtil;
import com.zero.lv.feinuo_intro_meet.utils.OkHttpUtil;
import com.zero.lv.feinuo_intro_meet.utils.UrlAppendUtil;
import com.zero.lv.feinuo_intro_meet.utils.parse_util.IntroMeetParse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * V层数据请求 --> 发布会 类
 */

public class IntroMeetingModel {

  public void requestMeetings(int limit,final IMeetListCallback callback) {
    // limit is sent as the page number and the page size is fixed at 10, so limit=2 appends
    // '&page=2&pagesize=10'.
    String url = UrlAppendUtil.getUrl(IntroUrls.queryMeetList, "?uid="+CommonUtil.getInstance().getmUid(), "&page="+limit, "&pagesize=10");
    Log.d("zero", "IntroMeetingModel requestMeetings: url="+url);
    OkHttpUtil.sendGetHttp(url, new OkHttpUtil.HttpRequestCallback() {
      @Override
      public void onError(String str) {
        Log.d("zero", "IntroMeetingModel onError: str="+str);
        callback.setError(str);
      }

      @Override
      public void onSuccess(Object obj) {
        Log.d("zero", "IntroMeetingModel onSuccess: obj="+obj);
        try {
          JSONObject json = new JSONObject(obj.toString());
          if(200 == json.getInt("code")){
            callback.setList(IntroMeetParse.parserJson(json));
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

  /**
   * Receives the parsed meeting list for one page.
   */
  public interface IMeetListCallback extends IBaseMeet{
    public void setList(List<IntroMeetBean> list);
  }

  /**
   * Receives the server's msg text when a delete succeeds.
   */
  public interface IDeleteMeetCallback extends IBaseMeet{
    void setSuccess(String successTip);
  }
  public void deleteMeet(int meetingId, final IDeleteMeetCallback callback) {
    String url = IntroUrls.deleteMeet;
    // 传递数据
    Map<String,String> map = new HashMap<>();
    // Both values are sent as string form fields.
    map.put("id",""+meetingId);
    map.put("uid",""+CommonUtil.getInstance().getmUid());
    OkHttpUtil.sendPostHttp(url, map, new OkHttpUtil.HttpRequestCallback(){
      @Override
      public void onError(String str) {
        callback.setError(str);
      }
      @Override
      public void onSuccess(Object obj) {
        Log.d("zero", "IntroMeetingModel onSuccess: obj="+obj.toString());
        try {
          JSONObject json = new JSONObject(obj.toString());
          if(200 == json.getInt("code")){
            // The server's msg becomes the success tip, so a 200 reply without msg still ends in
            // setError through the catch below.
            callback.setSuccess(json.getString("msg"));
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
}
