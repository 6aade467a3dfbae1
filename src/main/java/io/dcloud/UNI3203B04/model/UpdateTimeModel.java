/*
 * Sends one request to the inherited url through HttpUtil.requestNormal and forwards its outcome
 * to a BaseCallback: onBefore first, then onSuccess with the raw body or onFailure, then
 * onComplete.
 */
package io.dcloud.UNI3203B04.model;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 设置实际出行时间
 */
public class UpdateTimeModel extends BaseModel<String>{


    @Override
    public void execute(final BaseCallback<String> callback) {
        HttpUtil.requestNormal(url, "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // toString() yields the exception class name plus its message, not the message
                // alone.
                callback.onFailure(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onSuccess(response);
            }

            @Override
            public void onAfter(int id) {
                // Runs after either onResponse or onError, so onComplete fires on both outcomes.
                callback.onComplete();
            }

            @Override
            public void onBefore(Request request, int id) {
                callback.onBefore();
            }
        });
    }
}
