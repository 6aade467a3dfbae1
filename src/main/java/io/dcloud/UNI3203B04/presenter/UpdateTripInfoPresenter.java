/*
 * Sends changes to a trip or visit record to the UrlConfig.updateTripInfo endpoint and reports the
 * result to the attached view. A change goes either as one full submission built from a SubmitBean
 * or as a single changed field. Each method toasts and returns when offline, returns if no view is
 * attached, then runs a DataModel request loaded by class name through a BaseCallback that shows
 * loading first and hides it in onComplete. A reply whose "code" reads as the integer 200 makes
 * the view's showTripInfoResult receive the caller's type or tag, so the view can tell which edit
 * finished; other codes toast the reply's "msg", and failures or unparseable replies show the
 * error view. The four single-field methods send bm_id, the changed field, the stored operator id
 * and the caller's user id in the query string.
 */
package io.dcloud.UNI3203B04.presenter;

import android.net.Uri;

import io.dcloud.UNI3203B04.bean.SubmitBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.UpdateTripInfoIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.JsonUtil;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * 节点更改
 */
public class UpdateTripInfoPresenter extends BasePresenter<UpdateTripInfoIView> {
    /**
     * Serializes the whole SubmitBean to JSON only to pull out ry_json, then sends that and ten
     * other bean fields as eleven positional parameters; type is carried through untouched to the
     * success callback.
     */
    public void updateVisitingSituation(SubmitBean submitBean, int type) {

        boolean isNetAvailable = Mutils.isNetworkAvailable();
        if (!isNetAvailable) {
            ToastUtils.showToast( "请检查您的网络设置");
            return;
        }
        if (!isViewAttached()) {
            return;
        }

        //对象转 JSON 字符串
        String submitBeanStr = JsonUtil.toJsonString (submitBean);
        try {
            JSONObject jsonObject1 = new JSONObject(submitBeanStr);
            // ry_json must read as text that parses as a JSON array: getString reads it from the
            // serialized bean and new JSONArray reparses it. A missing key or non-array text
            // throws into the outer catch, so no request is sent, no loading is shown and the view
            // gets no call.
            String ryJson = new JSONArray(jsonObject1.getString("ry_json")).toString();
            String jz_addrss = submitBean.getJz_addrss();
            // Concatenation with "" turns each getter's value into its string form before it is
            // handed to params.
            String xh_num = "" + submitBean.getXh_num();
            String lr_num = "" + submitBean.getLr_num();
            String home_num = "" + submitBean.getHome_num();
            String df_num = "" + submitBean.getDf_num();
            String dd_mode = submitBean.getDd_mode();
            String beizhu = submitBean.getBeizhu();
            String operator = "" + submitBean.getOperator();
            String userid = "" + submitBean.getUserid();
            String bm_id = "" + submitBean.getBm_id();
            String url = UrlConfig.updateTripInfo;
            // The values are passed positionally, so reordering this list changes which value
            // lands in each slot the model reads; the order is ry_json, address, the four counts,
            // mode, remark, operator, user id, bm_id.
            DataModel.request("io.dcloud.UNI3203B04.model.UpdateColleagueModel")
                    .url(url)
                    .params(ryJson, jz_addrss,
                            xh_num,
                            lr_num,
                            home_num,
                            df_num,
                            dd_mode, beizhu, operator, userid, bm_id)
                    .execute(new BaseCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // getInt accepts 200 sent as a number or as the text "200"; a code
                                // that cannot be read as an int throws into the catch below.
                                int code = jsonObject.getInt("code");
                                if (code == 200) {
                                    // type is the argument captured from the outer call and tells
                                    // the view which submission finished.
                                    getView().showTripInfoResult(type);
                                } else {
                                    // The failure text comes from the reply's "msg" field.
                                    String msg = jsonObject.getString("msg");
                                    ToastUtils.showToast(msg );
                                }
                            } catch (JSONException e) {
                                // Malformed replies, or a missing "code" or "msg", print the
                                // trace and show the error.
                                e.printStackTrace();
                                getView().showErr();
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            // A request failure shows the error view; here loading is left to
                            // onComplete, while the single-field methods below also hide it in
                            // onFailure.
                            getView().showErr();
                        }

                        @Override
                        public void onComplete() {
                            getView().hideLoading();
                        }

                        @Override
                        public void onBefore() {
                            getView().showLoading();
                        }
                    });

        } catch (JSONException e) {
            // Reached only when building the request fails; nothing is sent and the view gets no
            // callback.
            e.printStackTrace();
        }
    }

    /**
     * 更改时间
     *
     * @param id      id
     * @param jz_time 时间
     * @param tag     标志符
     * @param uid     用户id
     */
    public void updateTime(int id, String jz_time, int tag, int uid) {
        boolean isNetAvailable = Mutils.isNetworkAvailable();
        if (!isNetAvailable) {
            ToastUtils.showToast("请检查您的网络设置");
            return;
        }
        if (!isViewAttached()) return;

        // operator is the logged-in user's stored id (-1 if none), while userid is the uid
        // argument. For id 7, jz_time t, stored id 3 and uid 9 the text appended to
        // UrlConfig.updateTripInfo is "bm_id=7&jz_time=t&operator=3&userid=9", with jz_time
        // inserted as given.
        int operator = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);

        //请求链接
        String url = UrlConfig.updateTripInfo + "bm_id=" + id + "&jz_time="
                + jz_time + "&operator=" + operator + "&userid=" + uid;

        //请求数据
        DataModel.request("io.dcloud.UNI3203B04.model.UpdateTripInfoModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                // tag goes back to the view unchanged so it can tell which field
                                // edit finished.
                                getView().showTripInfoResult(tag);
                            } else {
                                String msg = jsonObject.getString("msg");
                                ToastUtils.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Loading is hidden here as well as in onComplete.
                        getView().hideLoading();
                        getView().showErr();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }
                });

    }

    /**
     * 更改地址
     *
     * @param id
     * @param jz_addrss
     * @param tag
     * @param uid
     */
    public void updateAddress(int id, String jz_addrss, int tag, int uid) {
        // Offline calls return after a toast that needs no context; no view method runs.
        boolean isNetAvailable = Mutils.isNetworkAvailable();
        if (!isNetAvailable) {
            ToastUtils.showToast("请检查您的网络设置");
            return;
        }
        if (!isViewAttached()) return;

        // The address goes through Uri.encode, so spaces, ampersands and non-ASCII characters are
        // percent-encoded and cannot split the query into extra parameters.
        int operator = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);

        //请求链接
        String url = UrlConfig.updateTripInfo + "bm_id=" + id + "&jz_addrss="
                + Uri.encode(jz_addrss) + "&operator=" + operator + "&userid=" + uid;

        //请求数据
        DataModel.request("io.dcloud.UNI3203B04.model.UpdateTripInfoModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                getView().showTripInfoResult(tag);
                            } else {
                                String msg = jsonObject.getString("msg");
                                ToastUtils.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().hideLoading();
                        getView().showErr();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }
                });

    }

    /**
     * 更改方式
     *
     * @param id
     * @param dd_mode
     * @param tag
     */
    public void updateMode(int id, String dd_mode, int tag, int uid) {
        boolean isNetAvailable = Mutils.isNetworkAvailable();
        if (!isNetAvailable) {
            ToastUtils.showToast("请检查您的网络设置");
            return;
        }
        if (!isViewAttached()) return;

        // Same query shape with dd_mode as the changed field; the mode is inserted as given,
        // without Uri.encode.
        int operator = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);

        //请求链接
        String url = UrlConfig.updateTripInfo + "bm_id=" + id + "&dd_mode="
                + dd_mode + "&operator=" + operator + "&userid=" + uid;

        //请求数据
        DataModel.request("io.dcloud.UNI3203B04.model.UpdateTripInfoModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                getView().showTripInfoResult(tag);
                            } else {
                                String msg = jsonObject.getString("msg");
                                ToastUtils.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().hideLoading();
                        getView().showErr();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }
                });
    }

    /**
     * 更改备注信息
     * @param id
     * @param beizhu
     * @param tag
     * @param uid
     */
    public void updateRemarks(int id, String beizhu, int tag, int uid) {

        boolean isNetAvailable = Mutils.isNetworkAvailable();
        if (!isNetAvailable) {
            ToastUtils.showToast("请检查您的网络设置");
            return;
        }
        if (!isViewAttached()) return;

        // beizhu is percent-encoded with Uri.encode like the address; for beizhu "a b" the query
        // carries "beizhu=a%20b", followed by the stored operator id and uid.
        int operator = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);

        //请求链接
        String url = UrlConfig.updateTripInfo + "bm_id=" + id + "&beizhu="
                + Uri.encode(beizhu) + "&operator=" + operator + "&userid=" + uid;

        //请求数据
        DataModel.request("io.dcloud.UNI3203B04.model.UpdateTripInfoModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                getView().showTripInfoResult(tag);
                            } else {
                                String msg = jsonObject.getString("msg");
                                ToastUtils.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Same failure handling as the other single-field edits: loading hidden,
                        // then the error view.
                        getView().hideLoading();
                        getView().showErr();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }
                });

    }
}
