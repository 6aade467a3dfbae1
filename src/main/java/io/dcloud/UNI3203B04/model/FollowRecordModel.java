/*
 * Posts a follow-up record, built from BaseModel's mParams, to url through HttpUtil.requestPost.
 * It relays the okhttp callback events to a BaseCallback and passes the response through unparsed.
 */
package io.dcloud.UNI3203B04.model;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

public class FollowRecordModel extends BaseModel<String> {

    @Override
    public void execute(final BaseCallback<String> callback) {
        // mParams must hold at least six strings in this order: user, pid, uid, mode, records,
        // type. With fewer, this method throws before any request starts. These are the same keys
        // that DyFollowModel.commit sends.
        HashMap<String,String>mPostParams = new HashMap<>();
        mPostParams.put("user",mParams[0]);
        mPostParams.put("pid",mParams[1]);
        mPostParams.put("uid",mParams[2]);
        mPostParams.put("mode",mParams[3]);
        mPostParams.put("records",mParams[4]);
        mPostParams.put("type",mParams[5]);
        HttpUtil.requestPost(url, mPostParams, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onFailure(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onSuccess(response);
            }

            @Override
            public void onBefore(Request request, int id) {
                callback.onBefore();
            }

            @Override
            public void onAfter(int id) {
                callback.onComplete();
            }
        },"1");

    }
}
