/*
 * Fetches the stored user's profile and summary figures, and sends a new image value for that
 * user, reporting both to UserInfoIView. getUserInfo reads "data" from a "200" reply and builds a
 * UserBean from its "user" object. It then builds a DataBean from "count", "sum" and that user and
 * passes it to showResult; it shows no loading indicator and ends through stopRefish. updateImg
 * posts the user id and image string, and on success hands the same string back to showImg with
 * the server message. Neither method checks the network first.
 */
package io.dcloud.UNI3203B04.presenter.me;

import io.dcloud.UNI3203B04.bean.UserInfoBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.me.UserInfoIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;
import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

/**
 * 用户信息逻辑层
 */

public class UserInfoPresenter extends BasePresenter<UserInfoIView> {

    public void getUserInfo() {
        if (!isViewAttached()) return;
        int id = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
        // The id is appended directly to UrlConfig.getUserInfo with no key name. For example, id
        // 12 appends "12", and a missing stored id appends "-1".
        String url = UrlConfig.getUserInfo + id;


        DataModel.request("io.dcloud.UNI3203B04.model.me.UserInfoModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    // onBefore is empty, so no loading indicator appears for this request; the
                    // refresh state is ended through stopRefish instead.
                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.getString("code").equals("200")) {
                                // "data" must contain a "user" object. Both are read as strings
                                // and parsed again, and a missing key throws JSONException into
                                // the catch.
                                JSONObject object = new JSONObject(json.getString("data"));
                                JSONObject object1 = new JSONObject(object.getString("user"));
                                UserInfoBean.DataBean.UserBean userBean = new UserInfoBean.DataBean.UserBean(
                                        JsonParseUtil.getInt(object1,"id"),
                                        JsonParseUtil.getStr(object1, "tel"),
                                        JsonParseUtil.getStr(object1, "img"),
                                        JsonParseUtil.getStr(object1, "name"),
                                        JsonParseUtil.getInt(object1, "provinceid"),
                                        JsonParseUtil.getInt(object1, "cityid"),
                                        JsonParseUtil.getInt(object1, "areaid"),
                                        JsonParseUtil.getStr(object1, "imei")
                                );
                                // "count" is read as an int and "sum" as a double; DataBean
                                // bundles them with the user built above.
                                UserInfoBean.DataBean dataBean = new UserInfoBean.DataBean(
                                        JsonParseUtil.getInt(object,"count"),
                                        JsonParseUtil.getDouble(object,"sum"),
                                        userBean
                                );
                                getView().showResult(dataBean);
                            } else {
                                // A non-200 code only shows a toast; showResult is not called.
                                ToastUtils.show(getView().getContext(), json.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is logged and reported with showErr, as onFailure
                            // does.
                            e.printStackTrace();
                            getView().showErr();
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        // stopRefish is called here and again in onComplete.
                        getView().stopRefish();
                        getView().showErr();
                    }

                    @Override
                    public void onComplete() {
                        getView().stopRefish();
                    }
                });
    }

    /**
     * img is final so the anonymous callback can pass it back to showImg.
     */
    public void updateImg(final String img) {
        if (!isViewAttached()) return;
        int id = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
        String url = UrlConfig.updateImgUrl;

        // Parameters are the stored user id as a string, then the image value, in that order.
        DataModel.request("io.dcloud.UNI3203B04.model.me.UpdateImgModel")
                .url(url)
                .params(id + "", img)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.getString("code").equals("200")) {
                                // The view receives the image value it sent, not anything from the
                                // reply; only "errdes" comes from the server.
                                getView().showImg(img, object.getString("errdes"));
                            } else {
                                ToastUtils.show(getView().getContext(), object.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        // The failure message is unused; the view only gets showErr.
                        getView().showErr();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }
                });
    }
}
