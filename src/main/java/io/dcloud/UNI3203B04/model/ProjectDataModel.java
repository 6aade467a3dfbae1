/*
 * Posts six values from the inherited mParams array as form fields to the inherited url and hands
 * the raw response text to the caller's BaseCallback. Start, success, failure and completion are
 * each forwarded unchanged, and nothing is parsed here.
 */
package io.dcloud.UNI3203B04.model;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

public class ProjectDataModel extends BaseModel<String> {
    @Override
    public void execute(final BaseCallback<String> callback) {
        HashMap<String, String> map = new HashMap<>();
        // mParams needs at least six entries, read by index 0 to 5 in this order. A shorter array
        // throws ArrayIndexOutOfBoundsException before any request is sent.
        map.put("provinceid", mParams[0]);
        map.put("cityid", mParams[1]);
        map.put("areaid", mParams[2]);
        map.put("userid", mParams[3]);
        map.put("page", mParams[4]);
        map.put("pagesize", mParams[5]);
        HttpUtil.requestPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The failure is reduced to the exception's toString text.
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
