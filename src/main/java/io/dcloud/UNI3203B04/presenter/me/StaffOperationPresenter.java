/*
 * Sends add, update and delete requests for staff members and reports each outcome to the attached
 * StaffOperationIView. Each of the three methods follows the same sequence. It stops with a toast
 * when there is no network and stops silently when no view is attached. It then builds a DataModel
 * request with positional string parameters and handles the reply in a BaseCallback. The callback
 * shows loading in onBefore and hides it in onComplete; a reply whose code is "200" goes to the
 * view method matching the operation, any other code becomes a toast, and a failed request or
 * unparsable body calls showErr.
 */
package io.dcloud.UNI3203B04.presenter.me;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.me.StaffOperationIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * 人员操作逻辑层
 */

public class StaffOperationPresenter extends BasePresenter<StaffOperationIView> {


    //添加员工
    public void addStaff(String name, String phone) {

        // The network check runs before the view check, so this toast appears even when no view is
        // attached.
        if (!Mutils.isNetworkAvailable()) {
            ToastUtils.showToast("请检查您的网络设置");
            return;
        }

        // Everything after this calls getView(), both for the context here and inside every
        // callback, so an attached view is required.
        if (!isViewAttached()) {
            return;
        }

        // The stored "userId" falls back to -1 when absent, and that -1 is sent as is, because
        // nothing here rejects it.
        int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
        String addStaff = UrlConfig.addStaff;

        // The model class is named by a string literal, so the compiler does not check it.
        // Parameters are positional strings: the user id first, then name and phone. The int
        // becomes a string by concatenation, so 12 + "" gives "12".
        DataModel.request("io.dcloud.UNI3203B04.model.me.AddStaffModel")
                .url(addStaff)
                .params(userId + "", name, phone)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // The body must be JSON with a "code" key, and a missing key throws
                            // into the catch below. "errdes" carries the server's message and
                            // serves both as the success text handed to the view and as the toast
                            // for any other code.
                            if (object.getString("code").equals("200")) {
                                getView().addStaff(object.getString("errdes"));
                            } else {
                                // A non-200 code only shows a toast; showErr is not called.
                                ToastUtils.showToast(object.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            // A body that is not the expected JSON prints a stack trace, and the
                            // view gets showErr.
                            e.printStackTrace();
                            getView().showErr();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The failure message is not used; the view only gets showErr.
                        getView().showErr();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }
                });


    }

    //更新人员信息
    public void updateStaff(int id, String name, String phone) {

        if (!Mutils.isNetworkAvailable()) {
            ToastUtils.showToast("请检查您的网络设置");
            return;
        }

        if (!isViewAttached()) {
            return;
        }

        // The guards match addStaff, but here the record's own id is sent instead of the stored
        // userId.
        String updateStaff = UrlConfig.updateStaff;

        // Parameters are the record id, name and phone, in that order.
        DataModel.request("io.dcloud.UNI3203B04.model.me.UpdateStaffModel")
                .url(updateStaff)
                .params(id + "", name, phone)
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
                                // On success the server message is routed to the view's
                                // updateStaff.
                                getView().updateStaff(object.getString("errdes"));
                            } else {
                                ToastUtils.showToast(object.getString("errdes"));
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
                });

    }

    //删除员工
    public void deleteStaff(int id) {

        if (!Mutils.isNetworkAvailable()) {
            ToastUtils.showToast("请检查您的网络设置");
            return;
        }

        if (!isViewAttached()) {
            return;
        }

        String deleteStaff = UrlConfig.deleteStaff;

        // Only the record id is sent, converted to a string.
        DataModel.request("io.dcloud.UNI3203B04.model.me.DeleteStaffModel")
                .url(deleteStaff)
                .params(id + "")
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
                                // On success the server message goes to the view's deleteStaff.
                                getView().deleteStaff(object.getString("errdes"));
                            } else {
                                ToastUtils.showToast(object.getString("errdes"));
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
                });


    }
}
