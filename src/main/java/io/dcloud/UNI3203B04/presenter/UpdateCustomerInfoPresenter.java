/*
 * Sends edits of a customer record (ID number, address, remark, label, and a show/hide toggle) to
 * the server and reports each outcome to the attached view. Every public method first checks
 * network availability, toasting and returning when offline. It then returns if no view is
 * attached, builds a URL and, for some edits, a parameter list, and asks DataModel for a request
 * model loaded by its class name. An anonymous BaseCallback then drives the view: onBefore shows
 * loading, onComplete hides it, and failures or unparseable replies call an error method. A reply
 * whose "code" reads "200" triggers the view method matching the edit, any other code shows the
 * reply's "errdes" text as a toast, and the presenter keeps no fields of its own.
 */
package io.dcloud.UNI3203B04.presenter;

import android.util.Log;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.UpdateCustomerInfoIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * Presenter：管理客户信息
 */
public class UpdateCustomerInfoPresenter extends BasePresenter<UpdateCustomerInfoIView> {

    /**
     * 更换客户身份证号码
     *
     * @param id
     * @param code
     */
    public void updateCustomerID(int id, String code) {
        // When offline the method returns here with only a toast: no request is made and none of
        // the loading or error view methods run.
        boolean isNetAvailable = Mutils.isNetworkAvailable();
        if (!isNetAvailable) {
            ToastUtils.show(getView().getContext(), "请检查您的网络设置");
            return;
        }

        // No request is sent unless a view is attached for the callback methods to report to.
        if (!isViewAttached()) {
            return;
        }
        // The current user's id is read from stored settings under "userId"; when none is stored,
        // -1 is sent in its place.
        int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);  //当前用户id

        // updateCustomerID, updateRemark and updateLable all use the updateCustomerInfo URL and
        // differ only in the model class named below and the values given to params: here customer
        // id, user id and the new ID number, in that order.
        String url = UrlConfig.updateCustomerInfo;
        //按类名加载请求模型
        DataModel.request("io.dcloud.UNI3203B04.model.UpdateCustomerIDModel")
                .url(url)
                .params("" + id, "" + userId, code)
                .execute(new BaseCallback<String>() {
                    // data is the raw response body; success is decided by its "code" field, not
                    // merely by onSuccess being called.
                    @Override
                    public void onSuccess(String data) {
                        //服务器返回数据
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // getString also accepts a numeric field, so a reply carrying 200 as a
                            // number yields "200" and passes the check below.
                            String code1 = jsonObject.getString("code");
                            if (code1.equals("200")) {
                                //服务器返回的，更换身份证是否成功
                                getView().showIDResult();
                            } else {
                                // The server's own "errdes" text becomes the toast, and the view
                                // gets no result or error call in this branch.
                                String errdes = jsonObject.getString("errdes");
                                ToastUtils.show(getView().getContext(), errdes);
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or lacks "code" or "errdes", ends here: the
                            // trace is printed and the user is shown the error view.
                            e.printStackTrace();
                            getView().showErr();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A request failure shows the generic error; the failure message itself is
                        // not displayed.
                        getView().showErr();
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden only here, not in onSuccess or onFailure.
                        getView().hideLoading();
                    }

                    @Override
                    public void onBefore() {
                        // The loading indicator shown here is the one removed in onComplete.
                        getView().showLoading();
                    }
                });

    }

    /**
     * 更换客户地址
     *
     * @param id    客户id
     * @param shen  省
     * @param shi   市
     * @param qu    区
     * @param sheng 省
     * @param shiy  市
     * @param quy   区
     */
    public void updateCustomerAddress(int id, String shen, String shi,
                                      String qu, String sheng, String shiy, String quy) {
        boolean isNetAvailable = Mutils.isNetworkAvailable();
        if (!isNetAvailable) {
            ToastUtils.show(getView().getContext(), "请检查您的网络设置");
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // Only shen, shi and qu are sent, as a query string after the customer id; for id 12 with
        // values a, b and c the URL ends in "12?shen=a&shi=b&qu=c", with the values inserted as
        // given.
        String url = UrlConfig.updateCustomerAddress + id + "?" + "shen=" + shen + "&shi=" + shi + "&qu=" + qu;
        // No params call is made, so every value this request carries is in the URL.
        DataModel.request("io.dcloud.UNI3203B04.model.UpdateCustomerAddressModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String data1 = jsonObject.getString("code");
                            if (data1.equals("200")) {
                                // The view is given sheng, shiy and quy, the second set of
                                // arguments, rather than the values sent, so the caller chooses
                                // what is displayed after a successful change.
                                getView().showCustomerAddress(sheng, shiy, quy);
                            } else {
                                String errdes = jsonObject.getString("errdes");
                                ToastUtils.show(getView().getContext(), errdes);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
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
     * 修改留言
     *
     * @param id     客户id
     * @param remark 留言信息
     */
    public void updateRemark(int id, String remark) {
        boolean isNetAvailable = Mutils.isNetworkAvailable();
        if (!isNetAvailable) {
            ToastUtils.show(getView().getContext(), "请检查您的网络设置");
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // Parameters follow the same order as updateCustomerID: customer id, stored user id (-1
        // when absent), then the remark text.
        int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);  //当前用户id
        String url = UrlConfig.updateCustomerInfo;
        DataModel.request("io.dcloud.UNI3203B04.model.UpdateCustomerRemarkModel")
                .url(url)
                .params("" + id, "" + userId, remark)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String data1 = jsonObject.getString("code");
                            if (data1.equals("200")) {
                                // showNote is the remark-specific success hook; the reply
                                // contributes nothing but its status.
                                getView().showNote();
                            } else {
                                String errdes = jsonObject.getString("errdes");
                                ToastUtils.show(getView().getContext(), errdes);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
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
     * 更改用户标签
     *
     * @param id 用户id
     * @param lx 标签类型
     */
    public void updateLable(String id, String lx) {
        boolean isNetAvailable = Mutils.isNetworkAvailable();
        if (!isNetAvailable) {
            ToastUtils.show(getView().getContext(), "请检查您的网络设置");
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);  //当前用户id
        String url = UrlConfig.updateCustomerInfo;
        // id arrives here as a String and is passed to params unchanged, followed by the stored
        // user id and the label type lx.
        DataModel.request("io.dcloud.UNI3203B04.model.UpdateLabelModel")
                .url(url)
                .params(id, "" + userId, lx)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String data1 = jsonObject.getString("code");
                            if (data1.equals("200")) {
                                getView().showType();
                            } else {
                                String errdes = jsonObject.getString("errdes");
                                ToastUtils.show(getView().getContext(), errdes);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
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
     * 隐藏/显示客户信息
     *
     * @param id
     */
    public void hideOrShowCustomerInfo(int id) {
        boolean netAvailable = Mutils.isNetworkAvailable();
        if (!netAvailable) {
            ToastUtils.show(getView().getContext(), "请检查您的网络设置");
            return;
        }
        if (!isViewAttached()) {
            return;
        }

        //请求链接
        String url = UrlConfig.customer_info_show_or_hide + id;
        // The URL is the show/hide endpoint with the customer id appended directly and no
        // parameters; the "zero" log lines record it and the raw reply.
        Log.d("zero", "hideOrShowCustomerInfo: url=" + url);
        DataModel
                .request("io.dcloud.UNI3203B04.model.CustomerInfoModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Log.d("zero", "hideOrShowCustomerInfo onSuccess: data=" + data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String code = jsonObject.getString("code");
                            if (code.equals("200")) {
                                getView().showHideOrShow();
                            } else {
                                String errdes = jsonObject.getString("errdes");
                                ToastUtils.show(getView().getContext(), errdes);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErrHideOrShow();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // This method reports errors through showErrHideOrShow, both here and on
                        // unparseable replies, instead of the shared showErr.
                        getView().showErrHideOrShow();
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
