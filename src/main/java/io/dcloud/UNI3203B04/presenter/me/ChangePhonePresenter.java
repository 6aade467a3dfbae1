/*
 * Changes the user's phone number after the server checks a verification code. changePhone reads
 * the stored user id and sends id, the new tel and the code as query values through DataModel. On
 * a "200" reply it writes the new number to the userTel preference before it calls shwoResult.
 * Other codes toast errdes, and parse errors and failures call showErr. The loading indicator is
 * shown in onBefore and hidden in onComplete.
 */
package io.dcloud.UNI3203B04.presenter.me;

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

/**
 * 修改手机号
 */

public class ChangePhonePresenter extends BasePresenter<ShowResultIView> {

    public void changePhone(String tel, String code) {
        if (Mutils.isNetworkAvailable()) {

            if (isViewAttached()) {
                // A missing userId preference gives -1, which is still sent as id=-1.
                int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);

                // id 用户id
                //tel 手机号
                //yzm 验证码

                String url = UrlConfig.updatePhone + "id=" + userId + "&tel=" + tel + "&yzm=" + code;

                DataModel.request("io.dcloud.UNI3203B04.model.me.UpdatePhoneModel")
                        .url(url)
                        .execute(new BaseCallback<String>() {
                            @Override
                            public void onBefore() {
                                getView().showLoading();
                            }

                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);

                                    if (jsonObject.getString("code").equals("200")) {
                                        // The preference is written only after a "200" reply and
                                        // before the view is notified, so the result handler
                                        // already sees the new userTel.
                                        SpUtil.getInstance(getView().getContext()).putString("userTel", tel);
                                        getView().shwoResult();
                                    } else {

                                        ToastUtils.show(getView().getContext(), jsonObject.getString("errdes"));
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
                                getView().hideLoading();
                            }
                        });

            }
        } else {
            // With no network nothing is sent, and only this toast is shown.
            ToastUtils.show(getView().getContext(), "请检查您的网路设置");
        }
    }
}
