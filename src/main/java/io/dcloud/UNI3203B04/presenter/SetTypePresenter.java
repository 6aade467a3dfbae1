/*
 * Sends a type value for user uid to UrlConfig.setType, together with the current user's id as
 * pid, and reports the outcome to a ShowResultIView. setType checks the network, then view
 * attachment, then builds the query and shows loading. Every parsed reply toasts the server's
 * errdes text, and shwoResult is called only for code "200".
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.me.ShowResultIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class SetTypePresenter extends BasePresenter<ShowResultIView> {

    public void setType(int uid, int type) {
        if (!Mutils.isNetworkAvailable()) {
            ToastUtils.show(getView().getContext(), "请检查您的网络设置");
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // pid is the stored userId, or -1 when none is stored.
        int pid = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
        // For example, pid 4, uid 9 and type 1 give setType + "pid=4&uid=9&type=1".
        String url = UrlConfig.setType + "pid=" + pid + "&uid=" + uid + "&type=" + type;
        DataModel.request("io.dcloud.UNI3203B04.model.SetTypeModel").url(url).execute(new BaseCallback<String>() {
            @Override
            public void onBefore() {
                getView().showLoading();
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String code = jsonObject.getString("code");
                    if (code.equals("200")) {
                        // The errdes toast appears on both branches; success differs only by the
                        // shwoResult call.
                        ToastUtils.show(getView().getContext(), jsonObject.getString("errdes"));
                        getView().shwoResult();
                    } else {
                        ToastUtils.show(getView().getContext(), jsonObject.getString("errdes"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse errors and failures both call showErr, and loading is still hidden in
                    // onComplete.
                    getView().showErr();
                }
            }

            @Override
            public void onFailure(String data) {
                getView().showErr();
            }

            @Override
            public void onComplete() {
                getView().hideLoading();
            }
        });
    }
}
