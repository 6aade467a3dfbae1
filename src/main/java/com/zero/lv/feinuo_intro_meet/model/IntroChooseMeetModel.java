/*
 * Fetches the meetings the current user can choose from, using a GET on the chooseMeet endpoint
 * filtered by uid. The parsed IntroChooseMeetBean list goes to IChooseMeetCallback. Transport
 * failures, a non-200 code and malformed JSON all end in setError.
 */
package com.zero.lv.feinuo_intro_meet.model;

import android.util.Log;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroChooseMeetBean;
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

public class IntroChooseMeetModel {

  public void getMeet(final IChooseMeetCallback callback) {
    // The piece starts with '?' because UrlAppendUtil is handed ready-made query pieces, for
    // example '?uid=7'.
    String uid = "?uid="+ CommonUtil.getInstance().getmUid();
    String url = UrlAppendUtil.getUrl(IntroUrls.chooseMeet, uid);
    OkHttpUtil.sendGetHttp(url, new OkHttpUtil.HttpRequestCallback() {
      @Override
      public void onError(String str) {
        callback.setError(str);
      }

      @Override
      public void onSuccess(Object obj) {
        Log.d("zero", "IntroChooseMeetModel onSuccess: obj="+obj.toString());
        try {
          JSONObject json = new JSONObject(obj.toString());
          if(200 == json.getInt("code")){
            callback.setList(IntroMeetParse.parserChooseMeet(json));
          }else{
            callback.setError(json.getString("msg"));
          }
        } catch (JSONException e) {
          e.printStackTrace();
          // A reply that lacks the code or msg key also throws JSONException and ends up here.
          callback.setError(e.getMessage());
        }
      }
    });
  }

  public interface IChooseMeetCallback extends IBaseMeet {
    void setList(List<IntroChooseMeetBean> list);
  }
}
