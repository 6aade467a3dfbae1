/*
 * Posts uid, name and tel, read from mParams[0] through mParams[2], to the inherited url and
 * forwards each request stage to the given BaseCallback, with the response string unparsed and any
 * error reduced to its toString text.
 */
package io.dcloud.UNI3203B04.model.me;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

public class UpdateStaffModel extends BaseModel<String> {

    /*
     *   key         类型                说明
     *   uid          Int              被管理员 ID
     *   name         String           被管理员名字
     *   tel          String           被管理员电话
     */


    @Override
    public void execute(final BaseCallback<String> callback) {
        // With fewer than three mParams entries this throws before the request, so no callback
        // method is ever called.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", mParams[0]);
        map.put("name", mParams[1]);
        map.put("tel", mParams[2]);
        HttpUtil.requestPost(url, map, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onFailure(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                // The response is forwarded as the raw string, so the caller must check the
                // server's reply itself.
                callback.onSuccess(response);
            }

            @Override
            public void onBefore(Request request, int id) {
                callback.onBefore();
            }

            @Override
            public void onAfter(int id) {
                // Mapped from the library's onAfter hook, so onComplete pairs with the onBefore
                // call above.
                callback.onComplete();
            }
        }, "1");
    }

}
