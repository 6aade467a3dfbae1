/*
 * Posts a uid and an imgurl, taken from mParams[0] and mParams[1], to the inherited url and relays
 * the request's start, raw response, error text and end to the given BaseCallback.
 */
package io.dcloud.UNI3203B04.model.me;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

public class UpdateImgModel extends BaseModel<String> {
    /*
     *   key         类型                说明
     *   uid          Int              被管理员 ID
     *   imgurl       String           给第三个 IMG 获取的 url 定值

     * */


    @Override
    public void execute(final BaseCallback<String> callback) {
        // mParams needs at least two entries; a shorter array throws here, before the request is
        // sent or any callback method is called.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", mParams[0]);
        map.put("imgurl", mParams[1]);
        // Both values are sent as strings, since the map holds only String entries, even though
        // uid is listed as Int above.
        HttpUtil.requestPost(url, map, new StringCallback() {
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
        }, "1");
    }

}
