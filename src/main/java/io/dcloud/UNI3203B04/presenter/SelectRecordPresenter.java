/*
 * Sends an id and an ids string to UrlConfig.selectRecord and tells SelectRecordIView when the
 * reply code is 200. selectRecord first toasts and stops when the network is unavailable, then
 * stops if no view is attached. Any other code toasts msg, errors call showErr, and loading is
 * hidden in onComplete.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.SelectRecordIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectRecordPresenter extends BasePresenter<SelectRecordIView> {

    public void selectRecord(int id, String str) {
        if (!Mutils.isNetworkAvailable()) {
            ToastUtils.showToast( "请检查您的网络设置");
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // str goes into the query unchanged after ids=, so it must already be in the form the
        // server reads. For example, id 5 gives selectRecord + "5&ids=" + str.
        String url = UrlConfig.selectRecord + id + "&ids=" + str;
        DataModel.request("io.dcloud.UNI3203B04.model.SelectRecordModel").url(url).execute(new BaseCallback<String>() {
            @Override
            public void onBefore() {
                getView().showLoading();
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // Success carries no data; the view only learns that the call passed.
                        getView().showSelectRecord();
                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
