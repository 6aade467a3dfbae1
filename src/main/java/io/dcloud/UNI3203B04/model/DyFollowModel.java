/*
 * Sends two POST requests for the dynamic follow-up screen: one fetches a customer's projects and
 * parses them into a list, the other submits a follow-up record and reduces the server's JSON
 * reply to a single message. Both read the logged-in user id from SpUtil under "userId", falling
 * back to -1 when none is stored. Each hands its result back only through the callback passed to
 * that call, and nothing is kept on the model between calls.
 */
package io.dcloud.UNI3203B04.model;

import android.util.Log;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.bean.CustomProjectBean;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.utils.HttpUtils;
import io.dcloud.UNI3203B04.utils.parseUtil.CustomProjectParseUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * 动态模块的后续跟进
 */

public class DyFollowModel {
    /**
     * Result of getProject: sucList receives the parsed project list, and errorMsg receives the
     * error string that HttpUtils reports.
     */
    public interface IFollowCallback{
        void sucList(List<CustomProjectBean> list);
        void errorMsg(String str);
    }
    public void getProject(int id, final IFollowCallback iCallback){
        String url = UrlConfig.getCustomerProject;
        // The stored user id is sent as "pid" and the id argument as "uid". commit sends the
        // stored id as "uid" instead, so the two requests do not share key meanings.
        int pid = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId",-1);
        Map<String,String> map = new HashMap<>();
        map.put("uid",id+"");
        map.put("pid",pid+"");
        HttpUtils.sendPostHttp(url,map,new HttpUtils.HttpRequestCallback() {
            @Override
            public void onError(String str) {
                Log.d("zero", "onError: str="+str);
                iCallback.errorMsg(str);
            }
            @Override
            public void onSuccess(Object obj) {
                // The body goes to the parser as it is, with no status-code check. The log line
                // runs only after sucList has returned.
                iCallback.sucList(CustomProjectParseUtil.parserJson(obj.toString()));
                Log.d("zero", "onSuccess: msg obj=="+obj.toString());
            }
        });
    }

    //提交后续跟进的内容
    public interface ICommitCallback{
        void sucStr(String str);
        void errStr(String errorStr);
    }

    public void commit(int user, int pid, String mod, String records, final ICommitCallback iCallback){
        // This URL comes from the constants UrlConfig, not from the config UrlConfig that
        // getProject uses.
        String url = io.dcloud.UNI3203B04.constants.UrlConfig.queryDynamicFollowCommitUrl;
        int uid = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId",-1);
        Map<String,String> map = new HashMap<>();
        map.put("user",user+"");
        map.put("pid",pid+"");
        map.put("uid",uid+"");
        map.put("mode",mod);
        map.put("records",records);
        // type is always the fixed string "2", while mod and records are sent exactly as the
        // caller passed them.
        map.put("type","2");
        HttpUtils.sendPostHttp(url,map,new HttpUtils.HttpRequestCallback(){
            @Override
            public void onError(String str) {
                iCallback.errStr(str);
            }
            @Override
            public void onSuccess(Object obj) {
                try {
                    // Here "code" is compared as the string "200", and the message comes from
                    // "errdes" in both branches. If the body is not JSON or either key is missing,
                    // the stack trace is printed and errStr receives the parse error message.
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("errdes");
                    if("200".equals(code)){
                        iCallback.sucStr(msg);
                    } else {
                        iCallback.errStr(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iCallback.errStr(e.getMessage());
                }
            }
        });
    }
}
