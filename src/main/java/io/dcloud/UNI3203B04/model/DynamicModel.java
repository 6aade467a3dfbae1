package io.dcloud.UNI3203B04.model;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.bean.CommentBean;
import io.dcloud.UNI3203B04.bean.DynamicBean;
import io.dcloud.UNI3203B04.bean.ZanBean;
import io.dcloud.UNI3203B04.constants.UrlConfig;
import io.dcloud.UNI3203B04.utils.HttpUtils;
import io.dcloud.UNI3203B04.utils.parseUtil.CommentParseUtil;
import io.dcloud.UNI3203B04.utils.parseUtil.DynamicParseUtil;
import io.dcloud.UNI3203B04.utils.parseUtil.MsgParseUtil;
import io.dcloud.UNI3203B04.utils.parseUtil.ZanParseUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * 动态数据的逻辑处理，然后通过接口回调返回处理结果
 */

public class DynamicModel {
    //拿到动态的数据列表
    public interface IDynamicCallback{
        void setData(List<DynamicBean> list);
        void setError(String str);
    }

    /**
     * query[0] is sent as "page" and query[1] as "type". Fewer than two values throws
     * ArrayIndexOutOfBoundsException before any request is sent. The page size is fixed at 10.
     */
    public void getDynamicList(final IDynamicCallback iCallback,String... query){
        String url = UrlConfig.queryDynamicListUrl;
        // -1 when no "userId" has been saved. It is still sent, so the server receives "-1".
        final int uid = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId",-1);
        Map<String,String> map = new HashMap<>();
        map.put("pagesize","10");
        map.put("page",query[0]);
        map.put("app_type","2");
        map.put("uid",uid+"");
        map.put("type",query[1]);
        HttpUtils.sendPostHttp(url, map, new HttpUtils.HttpRequestCallback() {
            @Override
            public void onError(String str) {
                iCallback.setError(str);
            }

            @Override
            public void onSuccess(Object obj) {
                try {
                    JSONObject resJson = new JSONObject(obj.toString());
                    int code = resJson.getInt("code");
                    // Only code 200 is parsed, and the parser gets the full body string rather
                    // than resJson.
                    if(200 == code){
                        List<DynamicBean> li = DynamicParseUtil.parseDynamic(obj.toString());
                        iCallback.setData(li);
                    } else {
                        String msg = resJson.getString("msg");
                        iCallback.setError(msg);
                    }
                } catch (JSONException e) {
                    // A non-JSON body or a missing "code"/"msg" key ends here, and the caller gets
                    // setError.
                    e.printStackTrace();
                    iCallback.setError(e.getMessage());
                }
            }
        });
    }

    //点赞，取消点赞
    public interface IZanCallback{
        void setData(ZanBean zb);
        void setError(String str);
    }
    /**
     * Like or unlike post id. state is sent unchanged as "type", so its values must match what the
     * server expects.
     */
    public void reqZan(int id, int state, final IZanCallback iCallback){
        String url = UrlConfig.queryDynamicZanOrNotUrl;
        int uid = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId",-1);
        Map<String,String> map = new HashMap<>();
        map.put("journal_id",id+"");
        map.put("type",state+"");
        map.put("uid",uid+"");

        HttpUtils.sendPostHttp(url, map, new HttpUtils.HttpRequestCallback() {
            @Override
            public void onError(String str) {
                iCallback.setError(str);
            }
            @Override
            public void onSuccess(Object obj) {
                try {
                    JSONObject resJson = new JSONObject(obj.toString());
                    // On 200 the full body goes to ZanParseUtil, and the ZanBean it returns is
                    // passed straight to the caller.
                    if(200==resJson.getInt("code")){
                        ZanBean z = ZanParseUtil.parseDynamic(obj.toString());
                        iCallback.setData(z);
                    } else {
                        String msg = resJson.getString("msg");
                        iCallback.setError(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iCallback.setError(e.getMessage());
                }
            }
        });
    }

    //评论和回复评论
    public interface ICommentCallback{
        void setComment(List<CommentBean> list);
        void setError(String str);
    }

    /**
     * Comments on post dynamicId. id is sent as "pid" and state as "toid", which differs from the
     * parameter names.
     */
    public void reqComment(String content,int dynamicId,int id, int state, final ICommentCallback iCallback){
        String url = UrlConfig.queryDynamicCommentAndAnswerUrl;
        int uid = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId",-1);
        Map<String,String> map = new HashMap<>();
        map.put("journal_id",dynamicId+"");
        // String concatenation turns a null content into the text "null" instead of leaving the
        // key empty.
        map.put("content",content+"");
        map.put("pid",id+"");
        map.put("toid",state+"");
        map.put("uid",uid+"");

        HttpUtils.sendPostHttp(url, map, new HttpUtils.HttpRequestCallback() {
            @Override
            public void onError(String str) {
                iCallback.setError(str);
            }
            @Override
            public void onSuccess(Object obj) {
                try {
                    JSONObject resJson = new JSONObject(obj.toString());
                    if(200==resJson.getInt("code")){
                        // On 200 the comment list is parsed from the full body and handed to the
                        // caller.
                        iCallback.setComment(CommentParseUtil.parseComment(obj.toString()));
                    } else {
                        String msg = resJson.getString("msg");
                        iCallback.setError(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iCallback.setError(e.getMessage());
                }
            }
        });
    }

    //获取未读消息数目
    public interface IDyMsgCallback{
        void setData(int ct);
        void setError(String str);
    }
    /**
     * Asks for the number of unread messages of the stored user.
     */
    public void reqUnread(final IDyMsgCallback iCallback){
        String url = UrlConfig.queryDynamicNewMsgNumUrl;
        int uid = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId",-1);
        Map<String,String> map = new HashMap<>();
        map.put("uid",uid+"");
        HttpUtils.sendPostHttp(url, map, new HttpUtils.HttpRequestCallback() {
            @Override
            public void onError(String str) {
                iCallback.setError(str);
            }
            @Override
            public void onSuccess(Object obj) {
                try {
                    JSONObject resJson = new JSONObject(obj.toString());
                    if(200==resJson.getInt("code")){
                        // The count is parsed from the full body. Any other code reports the
                        // server's "msg".
                        iCallback.setData(MsgParseUtil.parseMsg(obj.toString()));
                    } else {
                        String msg = resJson.getString("msg");
                        iCallback.setError(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    iCallback.setError(e.getMessage());
                }
            }
        });
    }
}
