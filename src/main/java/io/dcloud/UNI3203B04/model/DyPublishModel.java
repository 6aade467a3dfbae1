/*
 * Uploads a batch of local images to Qiniu through QiNiuUtil, then posts a dynamic entry to the
 * server. sendImgsToQiniu resets the shared buffer and counters and starts one upload per path.
 * Each upload's callbacks post messages to a Handler, which appends returned paths, counts
 * failures and finished uploads. When every upload has finished, the Handler calls the ICallback
 * given to setmCallback. publish works on its own: it sends the text fields, the status and an
 * image path string, and reports the result through its own callback.
 */
package io.dcloud.UNI3203B04.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.constants.UrlConfig;
import io.dcloud.UNI3203B04.utils.HttpUtils;
import io.dcloud.UNI3203B04.utils.QiNiuUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * 动态发布模块的业务逻辑 - 图片上传到七牛，然后提交信息到服务器
 */

public class DyPublishModel {
    /**
     * These are Handler message codes. FINISH counts one completed upload, SUCCESS carries a
     * returned path in msg.obj, and FAIL counts one error.
     */
    public static final int QINIU_SEND_FINISH = 200;
    public static final int QINIU_SEND_SUCCESS = 201;
    public static final int QINIU_SEND_FAIL = 202;
    /**
     * Set through setmCallback. If it is still null when the last upload finishes, the batch
     * result is not delivered anywhere.
     */
    private ICallback mCallback;
    //发送七牛图片结果集的接口回调
    public interface ICallback{
        void setImgsPath(String str);
        void setUploadError(String str,int sum);
    }
    public void setmCallback(ICallback mCallback) {
        this.mCallback = mCallback;
    }
    private List<String> mImgList;
    /**
     * sb collects returned paths as "a,b,". mFinishSum and mErrorSum count finished and failed
     * uploads. All three are reset by sendImgsToQiniu and afterwards changed only inside
     * handleMessage.
     */
    private StringBuffer sb;
    private int mFinishSum;
    private int mErrorSum;
    //用Handler汇总七牛上传的完成、成功和失败结果
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // One count per doFinish, regardless of whether that upload succeeded or failed.
                // The last one reports the paths ("a,b," becomes "a,b"), or the failure count.
                case QINIU_SEND_FINISH:
                    mFinishSum++;
                    // A path is appended on SUCCESS, but the total is checked on FINISH. So each
                    // upload's success or error message must be posted before its finish message,
                    // or the last path is missed. Example: with 2 images and one failure, the
                    // second FINISH sees mFinishSum equal to 2 and reports "a," with an error
                    // count of 1.
                    if((mFinishSum== mImgList.size()) && mCallback!=null){
                        if(mErrorSum>0){
                            mCallback.setUploadError(sb.toString(),mErrorSum);
                        }else {
                            // Cutting the last character removes the comma that was appended after
                            // the final path.
                            mCallback.setImgsPath(sb.toString().substring(0, sb.toString().length()-1));
                        }
                    }
                    break;
                case QINIU_SEND_SUCCESS:
                    sb.append((String) msg.obj).append(",");
                    break;
                case QINIU_SEND_FAIL:
                    mErrorSum++;
                    break;
            }
        }
    };

    /**
     * 发送list中的每一张图片到七牛
     */
    public void sendImgsToQiniu(Activity context, List<String> list){
        // sb and the counts are reset on each call. An empty list starts no upload and gets no
        // callback.
        mImgList = list;
        mFinishSum = 0;
        mErrorSum = 0;
        Log.d("zero", "sendImgsToQiniu: imgList size="+ mImgList.size());
        sb = new StringBuffer();
        for(int i=0;i<list.size();i++){
            // Every upload is started in this loop without waiting for the previous one. The order
            // of paths in sb follows the order in which success messages reach the Handler, which
            // need not match list order.
            QiNiuUtil.sendToQiniu(context, list.get(i), new QiNiuUtil.ICallback() {
                @Override
                public void doSuccess(String str) {
                    Message message = Message.obtain();
                    message.what = QINIU_SEND_SUCCESS;
                    message.obj = str;
                    handler.sendMessage(message);
                }
                @Override
                public void doError(String str) {
                    Message message = Message.obtain();
                    message.what = QINIU_SEND_FAIL;
                    message.obj = str;
                    handler.sendMessage(message);
                }
                @Override
                public void doFinish(int totalNum) {
                    // totalNum is ignored here; the Handler compares its own finish count with
                    // mImgList.size() instead.
                    handler.sendEmptyMessage(QINIU_SEND_FINISH);
                }
            });
        }
    }

    /**
     * 动态元素完成后，把元素的内容提交到服务器（总结、体验、方案、PV、订单状态、还需要图片地址）
     */
    //提交动态的回调
    public interface IPublishCallback{
        void sucStr(String str);
        void errStr(String str);
    }

    /**
     * status is sent as its decimal string, and uid is the stored "userId" or -1. pvaddress is
     * passed through unchanged, for example the comma-joined string delivered by setImgsPath.
     */
    public void publish(String experience, String plan, String pvaddress, int status, String summary, final IPublishCallback iCallback){
        String url = UrlConfig.queryDynamicPublishLogUrl;
        int uid = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId",-1);
        Map<String,String> map = new HashMap<>();
        map.put("app_type","2");
        map.put("experience",experience);
        map.put("plan",plan);
        map.put("pvaddress",pvaddress);
        map.put("status",status+"");
        map.put("summary",summary);
        map.put("uid",uid+"");
        HttpUtils.sendPostHttp(url, map, new HttpUtils.HttpRequestCallback() {
            @Override
            public void onError(String str) {
                iCallback.errStr(str);
            }
            @Override
            public void onSuccess(Object obj) {
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    // code is read as an int here. On 200 the caller gets the fixed text 发布成功
                    // rather than any message from the server.
                    int code = jsonObject.getInt("code");
                    if(code==200){
                        iCallback.sucStr("发布成功");
                    } else {
                        // A non-JSON body or a missing "code"/"msg" key prints the stack trace
                        // and is reported through errStr.
                        iCallback.errStr(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // e.toString() includes the exception class name, whereas DyFollowModel.commit
                    // passes only getMessage().
                    iCallback.errStr(e.toString());
                }
            }
        });
    }
}
