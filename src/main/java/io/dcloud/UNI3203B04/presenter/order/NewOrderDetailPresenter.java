/*
 * Loads the detail of a single leaders order and gives it to a NewOrderDetailIView. getOrderDetail
 * checks connectivity first and toasts a network hint when offline. Otherwise, while a view is
 * attached, it requests the order by id through DataModel. On a "200" reply the retvalue object is
 * mapped field by field into a NewOrderDetailBean.RetvalueBean for showDetail. Other codes toast
 * errdes, and transport or parse errors call showErr. Loading is shown before the request and
 * hidden once it completes.
 */
package io.dcloud.UNI3203B04.presenter.order;

import io.dcloud.UNI3203B04.bean.more.NewOrderDetailBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.order.NewOrderDetailIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

/**
 * 去订单详情
 */
public class NewOrderDetailPresenter extends BasePresenter<NewOrderDetailIView> {

    /**
     * Without a network the method only toasts and returns. Without an attached view it returns
     * silently. In neither case does the view get a callback.
     */
    public void getOrderDetail(int orderid) {
        if (Mutils.isNetworkAvailable()) {
            if (isViewAttached()) {
                String url=UrlConfig.getLeadersOrderDetail+orderid;
                DataModel.request("io.dcloud.UNI3203B04.model.more.NewOrderDetailModel")
                        .url(url)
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
                                        // retvalue is read as text and reparsed. A reply whose
                                        // code is "200" but which lacks retvalue throws and ends
                                        // in showErr instead of showDetail.
                                        JSONObject retvalueObject = new JSONObject(object.getString("retvalue"));
                                        // Arguments follow the constructor's parameter order,
                                        // mixing strings, doubles, ints and one long. leadprice,
                                        // price and refund_price are read as doubles. diff is read
                                        // as a long here, though the list presenter reads it as an
                                        // int. Moving a line can still compile when neighbouring
                                        // types match, such as two strings, and then silently
                                        // swaps fields.
                                        NewOrderDetailBean.RetvalueBean bean = new NewOrderDetailBean.RetvalueBean(JsonParseUtil.getStr(retvalueObject, "content"),
                                                JsonParseUtil.getStr(retvalueObject, "taseingname"),
                                                JsonParseUtil.getDouble(retvalueObject, "leadprice"),
                                                JsonParseUtil.getStr(retvalueObject, "username"),
                                                JsonParseUtil.getDouble(retvalueObject, "price"),
                                                JsonParseUtil.getStr(retvalueObject, "pay_failed_time"),
                                                JsonParseUtil.getInt(retvalueObject, "count"),
                                                JsonParseUtil.getLong(retvalueObject, "diff"),
                                                JsonParseUtil.getInt(retvalueObject, "status"),
                                                JsonParseUtil.getStr(retvalueObject, "leadname"),
                                                JsonParseUtil.getInt(retvalueObject, "orderid"),
                                                JsonParseUtil.getStr(retvalueObject, "ordercode"),
                                                JsonParseUtil.getStr(retvalueObject, "refund_time"),
                                                JsonParseUtil.getStr(retvalueObject, "taseingendtime"),
                                                JsonParseUtil.getStr(retvalueObject, "taseingbegintime"),
                                                JsonParseUtil.getDouble(retvalueObject, "refund_price"));
                                        getView().showDetail(bean);
                                    } else {
                                        ToastUtils.showToast(object.getString("errdes"));
                                    }

                                } catch (JSONException e) {
                                    // A parse failure is printed and reported through showErr;
                                    // onComplete hides the loading.
                                    e.printStackTrace();
                                    getView().showErr();
                                }

                            }

                            @Override
                            public void onFailure(String e) {
                                // A transport failure reports showErr only, with no toast, and the
                                // failure text is dropped.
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
