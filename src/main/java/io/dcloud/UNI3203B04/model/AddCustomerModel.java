/*
 * Submits a new customer record as a form POST. The nine values in the inherited mParams array are
 * copied into named form fields and sent to the inherited url through HttpUtil.requestPost. The
 * okhttp StringCallback events are relayed one to one onto the caller's BaseCallback, passing the
 * raw response string through unparsed.
 */
package io.dcloud.UNI3203B04.model;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

public class AddCustomerModel extends BaseModel<String> {
    @Override
    public void execute(final BaseCallback<String> callback) {
        HashMap<String, String> map = new HashMap<>();
        // mParams must hold at least nine entries in this fixed order: province, city, district,
        // tel, pid, name, num, uid, channel. Fewer entries throw ArrayIndexOutOfBoundsException
        // before any request is made.
        map.put("shen", mParams[0]);
        map.put("shi", mParams[1]);
        map.put("qu", mParams[2]);
        map.put("tel", mParams[3]);
        map.put("pid", mParams[4]);
        map.put("name", mParams[5]);
        map.put("num", mParams[6]);
        map.put("uid", mParams[7]);
        map.put("channel", mParams[8]);

        // Maps okhttp events onto BaseCallback: onBefore to onBefore, onAfter to onComplete,
        // onError to onFailure with the exception's toString, and onResponse to onSuccess.
        StringCallback callback1 = new StringCallback() {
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
                callback.onFailure(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onSuccess(response);
            }
        };
        HttpUtil.requestPost(url, map, callback1, "1");

    }
}
