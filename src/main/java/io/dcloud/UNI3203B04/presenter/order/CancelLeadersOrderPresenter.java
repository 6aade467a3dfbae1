/*
 * Asks the server to cancel one order and reports the outcome to a ShowResultIView. cancelOrder
 * checks connectivity first and only toasts a request to check network settings when offline.
 * Otherwise, and only while a view is attached, it sends the order id through DataModel. The
 * callback shows loading before the request and calls shwoResult when the reply code is "200",
 * toasting the server's errdes for other codes, and hides loading on completion.
 */
package io.dcloud.UNI3203B04.presenter.order;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.me.ShowResultIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消订单
 */
public class CancelLeadersOrderPresenter extends BasePresenter<ShowResultIView> {
    public void cancelOrder(int orderid){
        if (Mutils.isNetworkAvailable()){
            if (isViewAttached()){
                // The order id is appended as-is to the configured base address, so 57 yields that
                // address followed by "57". No separator or encoding is added.
                final String url = UrlConfig.cancelLeadersOrder + orderid;
                DataModel.request("io.dcloud.UNI3203B04.model.more.CancelLeadersOrderModel")
                        .url(url)
                        .execute(new BaseCallback<String>() {
                            @Override
                            public void onBefore() {
                                getView().showLoading();
                            }

                            @Override
                            public void onSuccess(String result) {
                                // Any code other than "200" toasts errdes. A body that is not
                                // JSON, or that lacks code or errdes, throws JSONException, which
                                // is printed and reported through showErr; onComplete still hides
                                // the loading.
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                   if (jsonObject.getString("code").equals("200")){
                                        getView().shwoResult();
                                    }else{
                                        ToastUtils.showToast(jsonObject.getString("errdes"));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getView().showErr();
                                }
                            }

                            @Override
                            public void onFailure(String e) {
                                // A transport failure, unlike a non-200 code, goes to showErr with
                                // no toast, and the failure text is not used.
                                getView().showErr();
                            }

                            @Override
                            public void onComplete() {
                                getView().hideLoading();
                            }
                        });
            }
        }else{
            ToastUtils.showToast("请检查您的网络设置");
        }
    }
}
