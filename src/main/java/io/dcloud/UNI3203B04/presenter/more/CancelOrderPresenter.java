package io.dcloud.UNI3203B04.presenter.more;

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
 * 取消试盘订单
 */
public class CancelOrderPresenter extends BasePresenter<ShowResultIView> {
    /**
     * Cancels the tasting order; code "200" reports shwoResult, any other code toasts errdes.
     */
    public void cancelOrder(int orderid){
        if (Mutils.isNetworkAvailable()){
            if (isViewAttached()){
                final String url = UrlConfig.cancelOrder + orderid;
                DataModel.request("io.dcloud.UNI3203B04.model.more.CancelOrderModel")
                        .url(url)
                        .execute(new BaseCallback<String>() {
                            @Override
                            public void onBefore() {
                                getView().showLoading();
                            }

                            @Override
                            public void onSuccess(String result) {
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
