/*
 * Sends a request to the inherited url with HttpUtil.requestNormal, passing nothing but the url
 * and a fixed "1", so the url is the only per-request input. The BaseCallback gets onBefore and
 * onComplete around the call, the raw response string on success, and the exception's toString
 * text on failure.
 */
package io.dcloud.UNI3203B04.model.me;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;

public class MyTeamModel extends BaseModel<String> {

    @Override
    public void execute(final BaseCallback<String> callback) {
        HttpUtil.requestNormal(url, "1", new StringCallback() {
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
        });
    }

}
