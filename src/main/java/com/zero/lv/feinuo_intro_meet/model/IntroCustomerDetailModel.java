/*
 * Loads one customer's detail with a GET on queryCustomerDetail, passing the current uid and the
 * customer id. The parsed IntroCustomerDetailBean is returned through
 * ICustomerDetailCallback.setBean. A non-200 code forwards the server's msg, and parse failures
 * forward the exception text.
 */
package com.zero.lv.feinuo_intro_meet.model;

import android.util.Log;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroCustomerDetailBean;
import com.zero.lv.feinuo_intro_meet.i_view.IBaseMeet;
import com.zero.lv.feinuo_intro_meet.urls.IntroUrls;
import com.zero.lv.feinuo_intro_meet.utils.CommonUtil;
import com.zero.lv.feinuo_intro_meet.utils.OkHttpUtil;
import com.zero.lv.feinuo_intro_meet.utils.UrlAppendUtil;
import com.zero.lv.feinuo_intro_meet.utils.parse_util.IntroMeetParse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * V层数据请求 --> 发布会 类
 */

public class IntroCustomerDetailModel {

  public void customerDetail(int customerId, final ICustomerDetailCallback callback) {
    String uid = "?uid="+ CommonUtil.getInstance().getmUid();
    // The id piece starts with '&' because it follows the '?uid=' piece, so together they read
    // '?uid=7&id=42'.
    String ids = "&id="+customerId;
    String url = UrlAppendUtil.getUrl(IntroUrls.queryCustomerDetail, uid,ids);
    OkHttpUtil.sendGetHttp(url, new OkHttpUtil.HttpRequestCallback() {
      @Override
      public void onError(String str) {
        callback.setError(str);
      }

      @Override
      public void onSuccess(Object obj) {
        Log.d("zero", "IntroCustomerDetailModel onSuccess: obj="+obj.toString());
        try {
          JSONObject json = new JSONObject(obj.toString());
          if(200 == json.getInt("code")){
            callback.setBean(IntroMeetParse.parseCustomerDetail(json));
          }else{
            callback.setError(json.getString("msg"));
          }
        } catch (JSONException e) {
          e.printStackTrace();
          // e.toString() puts the exception class name before the message, so this error text
          // differs from what getMessage() gives.
          callback.setError(e.toString());
        }
      }
    });
  }

  public interface ICustomerDetailCallback extends IBaseMeet {
    void setBean(IntroCustomerDetailBean listBean);
  }
}
