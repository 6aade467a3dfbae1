package io.dcloud.UNI3203B04.model;

import android.util.Log;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.bean.MsgBean;
import io.dcloud.UNI3203B04.constants.UrlConfig;
import io.dcloud.UNI3203B04.utils.HttpUtils;
import io.dcloud.UNI3203B04.utils.parseUtil.MsgParseUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * 动态里面未读消息的请求处理
 */

public class DyMsgModel {
    public interface IMsgListCallback{
        void setMsgList(List<MsgBean> msgBeanList);
        void errorMsg(String str);
    }
    /**
     * Requests the unread message list for the stored user. The uid is -1 when no "userId" has
     * been saved.
     */
    public void getMsgList(final IMsgListCallback iCallback){
        int uid = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId",-1);
        String url = UrlConfig.queryDynamicNewMsgListUrl;
        Log.d("zero", "getMsgList: url="+url);
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid+"");
        HttpUtils.sendPostHttp(url, map, new HttpUtils.HttpRequestCallback() {
            @Override
            public void onError(String str) {
                iCallback.errorMsg(str);
            }
            @Override
            public void onSuccess(Object obj) {
                Log.d("zero", "onSuccess: msg obj=="+obj.toString());
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    // Here "code" is read as an int. With 200 the whole body is handed to
                    // MsgParseUtil; any other code reports "msg". A non-JSON body or a missing key
                    // prints the stack trace and is reported through errorMsg.
                    int code = jsonObject.getInt("code");
                    if(200 == code){
                        iCallback.setMsgList(MsgParseUtil.parseMsgList(obj.toString()));
                    } else {
                        String msg = jsonObject.getString("msg");
                        iCallback.errorMsg(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iCallback.errorMsg(e.getMessage());
                }
            }
        });
    }
}
