/*
 * Drives phone-number login in two steps: sendCode asks for a verification code, and login
 * exchanges the number and code for a user profile. Both append query text to a UrlConfig base and
 * hand it to DataModel.request with a model class name. Each reacts through a BaseCallback whose
 * onBefore shows the loading indicator and whose onComplete hides it. Replies are JSON with a
 * string code field, where "200" means success and errdes carries either the text to show or the
 * error to toast. Only login checks network availability first.
 */
package io.dcloud.UNI3203B04.presenter.login;

import io.dcloud.UNI3203B04.bean.login.LoginBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.login.LoginIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

/**
 * 登录
 *
 */

public class LoginPresenter extends BasePresenter<LoginIView> {

    /**
     * @param tel 电话号
     */

    public void sendCode(String tel) {

        // Without an attached view no request is made, since every callback reports through
        // getView().
        if (isViewAttached()) {

            // The phone number is appended as-is, with no encoding or separator added here.
            String sendCode = UrlConfig.sendCode + tel;

            // The model is named by a class-name string rather than by a class reference.
            DataModel.request("io.dcloud.UNI3203B04.model.login.SendCodeModel")
                    .url(sendCode)
                    .execute(new BaseCallback<String>() {

                        @Override
                        public void onBefore() {
                            getView().showLoading();
                        }

                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                // Success is the string "200" in the code field. A missing code or
                                // errdes field throws JSONException, which is printed, and the
                                // view gets showErr instead of showCode or a toast.
                                if (jsonObject.getString("code").equals("200")) {
                                    getView().showCode(jsonObject.getString("errdes"));

                                } else {
                                    // A reply whose code is not "200" toasts the server's errdes
                                    // using the view's context, and showErr is not called in this
                                    // case.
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
                            // Hiding the indicator is left to onComplete, so neither onSuccess nor
                            // onFailure hides it.
                            getView().hideLoading();
                        }

                    });

        }

    }

    /**
     * 登录
     *
     * @param tel    电话号
     * @param yzmStr 验证码
     */
    public void login(String tel, String yzmStr) {

        // When the network is unavailable, no request is made and only the toast in the else
        // branch runs.
        if (Mutils.isNetworkAvailable()) {
            if (isViewAttached()) {
                // Both values are appended raw. For example, tel 13800000000 and code 1234 give
                // login + "tel=13800000000&yzm=1234".
                String path = UrlConfig.login + "tel=" + tel + "&yzm=" + yzmStr;

                // The log line includes the phone number but leaves out the verification code.
                LoggerUtil.i("登录：" + UrlConfig.login + "tel=" + tel);
                DataModel.request("io.dcloud.UNI3203B04.model.login.LoginModel")
                        .url(path)
                        .execute(new BaseCallback<String>() {

                            @Override
                            public void onBefore() {
                                getView().showLoading();
                            }

                            @Override
                            public void onSuccess(String response) {
                                LoggerUtil.i("登录返回：" + response);
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.getString("code").equals("200")) {
                                        LoginBean loginBean;

                                        // retvalue is fetched as text and parsed again. With
                                        // org.json this works whether the server sends it as a
                                        // nested object or as an encoded string.
                                        JSONObject jsonObjectReturn = new JSONObject(jsonObject.getString("retvalue"));

                                        // Fields are read in the order LoginBean's constructor
                                        // takes them: id, tel, img, name, imei, then provinceid,
                                        // cityid, areaid and usergroup. Reordering arguments of
                                        // the same type would mix values without any error.
                                        loginBean = new LoginBean(JsonParseUtil.getInt(jsonObjectReturn, "id"),
                                                JsonParseUtil.getStr(jsonObjectReturn, "tel"),
                                                JsonParseUtil.getStr(jsonObjectReturn, "img"),
                                                JsonParseUtil.getStr(jsonObjectReturn, "name"),
                                                JsonParseUtil.getStr(jsonObjectReturn, "imei"),
                                                JsonParseUtil.getInt(jsonObjectReturn, "provinceid"),
                                                JsonParseUtil.getInt(jsonObjectReturn, "cityid"),
                                                JsonParseUtil.getInt(jsonObjectReturn, "areaid"),
                                                JsonParseUtil.getInt(jsonObjectReturn, "usergroup"));

                                        getView().showResult(loginBean);

                                    } else {
                                        ToastUtils.show(getView().getContext(), jsonObject.getString("errdes"));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A malformed reply, or a missing code, retvalue or errdes
                                    // field, ends here with showErr instead of showResult or a
                                    // toast.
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
            ToastUtils.show(getView().getContext(), "请检查您的网络状态");
        }


    }

}
