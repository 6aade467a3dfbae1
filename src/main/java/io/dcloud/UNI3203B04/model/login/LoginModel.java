/*
 * Sends the login request to the url set beforehand through url(), passing "1" to
 * HttpUtil.requestNormal, and relays the callbacks in order: onBefore, then onSuccess or
 * onFailure, then onComplete.
 */
package io.dcloud.UNI3203B04.model.login;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;

public class LoginModel extends BaseModel<String>{

	@Override
	public void execute(final BaseCallback<String> callback) {
		HttpUtil.requestNormal(url, "1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
				// Only the exception's toString() text reaches the caller.
				callback.onFailure(e.toString());
			}

			@Override
            public void onResponse(String response, int id) {
				callback.onSuccess(response);
			}

			@Override
            public void onAfter(int id) {
				// Called after success or failure alike.
				callback.onComplete();
			}

			@Override
            public void onBefore(Request request, int id) {
				callback.onBefore();
			}
		});
	}
}
