/*
 * Follows the same request-and-relay flow as UpdateTimeModel but passes "2" instead of "1" to
 * HttpUtil.requestNormal; url must be set through url() before execute, because execute reads it.
 */
package io.dcloud.UNI3203B04.model;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 修改出行方式
 */
public class UpdateTripInfoModel extends BaseModel<String> {

    @Override
    public void execute(final BaseCallback<String> callback) {
        HttpUtil.requestNormal(url, "2", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The caller receives the exception's toString() text, never the exception object
                // itself.
                callback.onFailure(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onSuccess(response);
            }

            @Override
            public void onAfter(int id) {
                callback.onComplete();
            }

            @Override
            public void onBefore(Request request, int id) {
                // Fires before sending, ahead of any result callback.
                callback.onBefore();
            }
        });
    }
}
