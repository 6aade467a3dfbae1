/*
 * Sends a request to the inherited url via HttpUtil.requestNormal and reports the raw response
 * string to onSuccess or the exception text to onFailure.
 */
package io.dcloud.UNI3203B04.model.message;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import okhttp3.Call;

public class UnreadMessageAnnouncementModel extends BaseModel<String> {

    @Override
    public void execute(final BaseCallback<String> callback) {
        // Only onError and onResponse are overridden here, so the callback's onBefore and
        // onComplete are never called by this model.
        HttpUtil.requestNormal(url, "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onFailure(e.toString());

            }

            @Override
            public void onResponse(String response, int id) {
                callback.onSuccess(response);
            }
        });
    }

}
