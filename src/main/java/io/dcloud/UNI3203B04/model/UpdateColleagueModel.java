/*
 * Posts eleven form fields from the inherited mParams array to the inherited url and relays the
 * raw response text to the caller's BaseCallback. Start, success, failure and completion are
 * forwarded unchanged, and the response is not parsed here.
 */
package io.dcloud.UNI3203B04.model;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

public class UpdateColleagueModel extends BaseModel<String> {
    @Override
    public void execute(final BaseCallback<String> callback) {
        HashMap<String, String> map = new HashMap<>();
        // mParams needs at least eleven entries, read by index 0 to 10 in exactly this order.
        // Adding or removing a field shifts every later index, so callers must build the array to
        // match. A shorter array throws ArrayIndexOutOfBoundsException before anything is sent.
        map.put("ry_json", mParams[0]);
        map.put("jz_addrss", mParams[1]);
        map.put("xh_num", mParams[2]);
        map.put("lr_num", mParams[3]);
        map.put("home_num", mParams[4]);
        map.put("df_num", mParams[5]);
        map.put("dd_mode", mParams[6]);
        map.put("beizhu", mParams[7]);
        map.put("operator", mParams[8]);
        map.put("userid", mParams[9]);
        map.put("bm_id", mParams[10]);
        HttpUtil.requestPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The exception is reduced to its toString text.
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
