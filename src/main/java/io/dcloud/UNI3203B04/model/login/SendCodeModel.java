/*
 * Runs the same relay as LoginModel: one HttpUtil.requestNormal call with "1" on the preset url,
 * forwarding the start, the raw response body, the error text and completion to the BaseCallback.
 */
package io.dcloud.UNI3203B04.model.login;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 
 * @description 获取验证码的网络请求
 */
public class SendCodeModel extends BaseModel<String>{

	@Override
	public void execute(final BaseCallback<String> callback) {
		HttpUtil.requestNormal(url, "1", new StringCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				// The exception is reduced to its toString() text before it reaches the caller.
				callback.onFailure(e.toString());
			}

			@Override
			public void onResponse(String response, int id) {
				callback.onSuccess(response);
			}

			@Override
			public void onAfter(int id) {
				callback.onComplete();
			}

			@Override
			public void onBefore(Request request, int id) {
				callback.onBefore();
			}
		});
	}
}
