/*
 * Posts one uid, read from mParams[0], to the inherited url and relays the request's start, raw
 * response string, error text and end to the given BaseCallback.
 */
package io.dcloud.UNI3203B04.model.me;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

public class DeleteStaffModel extends BaseModel<String> {
    /*
     *   key         类型                说明
     *   uid          Int              被管理员 ID
     */

    @Override
    public void execute(final BaseCallback<String> callback) {
        // An empty mParams throws on the next line, so no request is sent and no callback method
        // is called.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", mParams[0]);
        HttpUtil.requestPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the exception's toString text is passed on, so the caller does not get the
                // exception type or its stack trace.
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
        }, "1");
    }

}
