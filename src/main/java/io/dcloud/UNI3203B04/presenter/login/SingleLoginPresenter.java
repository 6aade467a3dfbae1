/*
 * Checks the stored session against the server, using the user id and IMEI saved in shared
 * preferences. singleLogin sends them as the uid and imei query values and maps the reply onto the
 * view. A code of "200" leads to showErr, any other code leads to shwoResult, and unparsable
 * replies or request failures lead to showErr. No loading indicator is shown or hidden. Nothing
 * happens when the network is unavailable or no view is attached.
 */
package io.dcloud.UNI3203B04.presenter.login;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.me.ShowResultIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * 单点登录
 */

public class SingleLoginPresenter extends BasePresenter<ShowResultIView> {

    public void singleLogin() {

        if (Mutils.isNetworkAvailable()) {
            if (isViewAttached()) {
                // Missing preferences fall back to -1 for the id and to the text "-1" for the
                // IMEI, so a device with nothing stored still sends uid=-1&imei=-1.
                int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
                String imei = SpUtil.getInstance(getView().getContext()).getString("userImei", "-1");

                String path = UrlConfig.singleLogin + "uid=" + userId + "&imei=" + imei;

                DataModel.request("io.dcloud.UNI3203B04.model.login.SingleLoginModel")
                        .url(path)
                        .execute(new BaseCallback<String>() {

                            @Override
                            public void onBefore() {

                            }

                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Unlike the other presenters, "200" routes to showErr here
                                    // and every other code routes to shwoResult.
                                    if (jsonObject.getString("code").equals("200")) {
                                        getView().showErr();
                                    } else {
                                        getView().shwoResult();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getView().showErr();
                                }

                            }

                            @Override
                            public void onFailure(String message) {
                                getView().showErr();
                            }

                            @Override
                            public void onComplete() {

                            }

                        });

            }

        }

    }

}
