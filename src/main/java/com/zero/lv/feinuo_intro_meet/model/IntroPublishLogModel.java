/*
 * Fetches one page of the current user's publish logs with a GET on queryPublishLogs, ten entries
 * per page. The parsed IntroMeetLogBean list is delivered through IPublishLogCallback. Network
 * errors, a non-200 code with the server's msg, and JSON parse failures are all reported through
 * setError.
 */
package com.zero.lv.feinuo_intro_meet.model;

import android.util.Log;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroMeetLogBean;
import com.zero.lv.feinuo_intro_meet.i_view.IBaseMeet;
import com.zero.lv.feinuo_intro_meet.urls.IntroUrls;
import com.zero.lv.feinuo_intro_meet.utils.CommonUtil;
import com.zero.lv.feinuo_intro_meet.utils.OkHttpUtil;
import com.zero.lv.feinuo_intro_meet.utils.UrlAppendUtil;
import com.zero.lv.feinuo_intro_meet.utils.parse_util.IntroMeetParse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * V层数据请求 --> 发布会 类
 */

public class IntroPublishLogModel {

  /**
   * 发布会 日志 数据请求
   * @param page 页码
   */
  public void requestPublishLogs(int page, final IPublishLogCallback callback) {
    // The page argument becomes the page query value, with pagesize fixed at 10; for example,
    // page=3 appends '&page=3&pagesize=10'.
    String url = UrlAppendUtil.getUrl(IntroUrls.queryPublishLogs, "?uid="+CommonUtil.getInstance().getmUid(), "&page="+page, "&pagesize=10");
    Log.d("zero", "IntroPublishLogModel requestPublishLogs: url="+url);
    OkHttpUtil.sendGetHttp(url, new OkHttpUtil.HttpRequestCallback() {
      @Override
      public void onError(String str) {
        Log.d("zero", "IntroPublishLogModel onError: str="+str);
        callback.setError(str);
      }

      @Override
      public void onSuccess(Object obj) {
        Log.d("zero", "IntroPublishLogModel onSuccess: obj="+obj);
        try {
          JSONObject json = new JSONObject(obj.toString());
          if(200 == json.getInt("code")){
            callback.setList(IntroMeetParse.parserLogs(json));
          }else{
            callback.setError(json.getString("msg"));
          }
        } catch (JSONException e) {
          e.printStackTrace();
          // e.toString() includes the exception class name, so this error text reads differently
          // from the models that use getMessage().
          callback.setError(e.toString());
        }
      }
    });
  }

  public interface IPublishLogCallback extends IBaseMeet{
    void setList(List<IntroMeetLogBean> list);
  }
}
