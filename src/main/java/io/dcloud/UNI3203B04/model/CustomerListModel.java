/*
 * Requests the inherited url through HttpUtil.requestNormal and forwards each okhttp event to the
 * caller's BaseCallback, passing the response as an unparsed string. Unlike its sibling models, it
 * also runs StringCallback's own onBefore and onAfter.
 */
package io.dcloud.UNI3203B04.model;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;

public class CustomerListModel extends BaseModel<String> {

    @Override
    public void execute(final BaseCallback<String> callback) {
        HttpUtil.requestNormal(url, "1", new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                // The library's own onBefore runs first, then the caller is notified; onAfter
                // below keeps the same order.
                super.onBefore(request, id);
                callback.onBefore();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                callback.onComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The failure text is the exception's toString, including its class name.
                callback.onFailure(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onSuccess(response);
            }
        });
    }


}
