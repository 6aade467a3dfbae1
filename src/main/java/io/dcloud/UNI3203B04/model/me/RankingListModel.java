/*
 * Requests the inherited url through HttpUtil.requestNormal and hands the result to a BaseCallback
 * without parsing it, taking no values from mParams.
 */
package io.dcloud.UNI3203B04.model.me;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;

public class RankingListModel extends BaseModel<String> {

    @Override
    public void execute(final BaseCallback<String> callback) {
        HttpUtil.requestNormal(url, "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures arrive as text only; the Call and request id supplied by the library
                // are dropped.
                callback.onFailure(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                // The response body goes to onSuccess exactly as received, so any parsing is left
                // to the callback.
                callback.onSuccess(response);
            }

            @Override
            public void onBefore(Request request, int id) {
                // This onBefore call and the onComplete call in onAfter bracket the request for
                // the caller.
                callback.onBefore();
            }

            @Override
            public void onAfter(int id) {
                callback.onComplete();
            }
        });
    }

}
