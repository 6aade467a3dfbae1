/*
 * Sends a customer booking request to UrlConfig.addCustomer and reports the server's result code
 * to AddCustomerIView. addCustomerNew checks the network, reads the stored user id and posts
 * positional parameters through DataModel to AddCustomerModel. The loading indicator is shown in
 * onBefore and hidden in onComplete. Unlike the model-based presenters, this class has no
 * constructor that attaches a view, so the caller must attach one first or the request is skipped.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.AddCustomerIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * 添加客户
 */
public class AddCustomerPresenter extends BasePresenter<AddCustomerIView> {

    public void addCustomer(String name, int gender, String phone, String weichat, String qq,String command_number, String time, String mark, String project_id, String team_id, String num, String pid) {

    }

    public void addCustomerNew(String name, int gender, String phone, String time,int num) {
        // Without a network only a toast is shown; no request is made and the view is not called.
        if (!Mutils.isNetworkAvailable()) {
            ToastUtils.showToast("请检查您的网络设置");
        } else {
            //页面可见
            if (isViewAttached()) {
                // Falls back to -1 when no user id has been stored, and that -1 is then sent as
                // the uid parameter.
                int userId = SpUtil.getInstance(getView().getContext()).getInt("userId",-1);

                String url = UrlConfig.addCustomer;
                LoggerUtil.i("客户预约URL：" + url);

                // Parameters are positional, in the order AddCustomerModel reads them: shen, shi,
                // qu ("0"), tel, pid (the gender), name, num, uid and a fixed channel.
                DataModel.request("io.dcloud.UNI3203B04.model.AddCustomerModel")
                        .url(url)
                        .params("0","0","0",phone,gender+"",name,num+"",userId+"","合伙人")
                        .execute(new BaseCallback<String>() {

                            @Override
                            public void onBefore() {
                                getView().showLoading();
                            }

                            @Override
                            public void onSuccess(String str) {
                                LoggerUtil.i("客户预约：" + str);
                                try {
                                    JSONObject obj = new JSONObject(str);
                                    // The code is compared as a string: "200" and "250" are passed
                                    // to the view as ints, and any other code shows the server's
                                    // errdes text. A parse error, including a missing errdes, is
                                    // only printed, so the view gets no result.
                                    if (obj.getString("code").equals("200")) {

                                        getView().addCustomerResult(200);
                                    } else if (obj.getString("code").equals("250")){

                                        getView().addCustomerResult(250);
                                    }else {
                                        ToastUtils.showToast(obj.getString("errdes"));
                                    }
                                } catch ( JSONException e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void onFailure(String err) {
                                // Request failures are only toasted; addCustomerResult is not
                                // called.
                                ToastUtils.showToast(err);
                            }

                            @Override
                            public void onComplete() {
                                getView().hideLoading();
                            }
                        });
            }
        }
    }
}
