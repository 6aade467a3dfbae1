/*
 * Sends one HttpUtil.requestNormal call with "2" on the preset url and forwards the raw body to
 * onSuccess or the error text to onFailure.
 */
package io.dcloud.UNI3203B04.model.login;

import com.zhy.http.okhttp.callback.StringCallback;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.model.base.BaseModel;
import io.dcloud.UNI3203B04.utils.HttpUtil;

import okhttp3.Call;

/**
 *
 * @description 单点登录的网络请求
 */
public class SingleLoginModel extends BaseModel<String>{

	@Override
	public void execute(final BaseCallback<String> callback) {
		// There is no onBefore or onAfter override here, so the caller's onBefore and onComplete
		// never run for this request.
		HttpUtil.requestNormal(url, "2", new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				callback.onFailure(e.toString());
			}

			@Override
			public void onResponse(String response, int id) {
				callback.onSuccess(response);
			}
		});
	}
}
