/*
 * Fetches the inherited url with HttpUtil.requestNormal and forwards the okhttp lifecycle to the
 * caller's BaseCallback. The response string is passed through unparsed, and the url must already
 * contain any query parameters.
 */
package io.dcloud.UNI3203B04.model;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;

public class CustomerAnalysisModel extends BaseModel<String> {
    @Override
    public void execute(final BaseCallback<String> callback) {
        HttpUtil.requestNormal(url, "1", new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                callback.onBefore();
            }

            @Override
            public void onAfter(int id) {
                callback.onComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The error text is the exception's toString, including its class name.
                callback.onFailure(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onSuccess(response);
            }
        });
    }
}
