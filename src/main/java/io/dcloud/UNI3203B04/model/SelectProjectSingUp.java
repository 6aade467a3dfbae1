/*
 * Posts userid, page, pagesize and is_singup, taken from the inherited mParams array, to the
 * inherited url and relays the raw response text to the caller's BaseCallback. Start, success,
 * failure and completion are each forwarded unchanged.
 */
package io.dcloud.UNI3203B04.model;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

public class SelectProjectSingUp extends BaseModel<String> {
    @Override
    public void execute(final BaseCallback<String> callback) {
        HashMap<String, String> map = new HashMap<>();
        // mParams must hold at least four entries, read by index 0 to 3 in the order written. A
        // shorter array throws ArrayIndexOutOfBoundsException before the post is made.
        map.put("userid", mParams[0]);
        map.put("page", mParams[1]);
        map.put("pagesize", mParams[2]);
        map.put("is_singup", mParams[3]);
        HttpUtil.requestPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only toString of the exception is passed on.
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
