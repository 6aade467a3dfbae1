/*
 * Fetches one order's detail from the server and hands the view a fully built RetvalueBean holding
 * the order fields and the list of people on the order. The request runs only when the network is
 * up and a view is attached. The callback then runs in a fixed order: onBefore shows loading,
 * onSuccess either parses the body or shows the server's "errdes" text as a toast, onFailure
 * reports an error, and onComplete hides loading. Any missing or mistyped key aborts the whole
 * parse, so the view gets either a complete bean or showErr.
 */
package io.dcloud.UNI3203B04.presenter.more;

import android.text.TextUtils;
import android.util.Log;

import io.dcloud.UNI3203B04.bean.OrderDetailBean2_3_3;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.more.OrderDetailIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so each getOrderDetail call stands alone and two overlapping calls can each
 * reach the view.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailIView> {

    /**
     * 获取订单详情
     *
     * @param orderId
     * @param status
     */
    public void getOrderDetail(int orderId, int status) {
        // When offline, no request is made and the view gets no loading or error call, only the
        // toast in the else branch.
        if (Mutils.isNetworkAvailable()) {
            if (isViewAttached()) {
                // orderId is appended straight onto the base URL, so for orderId 15 and status 2
                // the tail is "15&status=2".
                String url = UrlConfig.orderDetail2_3_3 + orderId + "&status=" + status;
                DataModel.request("io.dcloud.UNI3203B04.model.more.OrderDetailModel").url(url).execute(new BaseCallback<String>() {

                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Logs the whole raw response body under the tag "zero".
                        Log.d("zero", "OrderDetailPresenter onSuccess: data=" + data);
                        try {
                            JSONObject object = new JSONObject(data);
                            // The code is compared as text; Android's JSONObject.getString also
                            // returns a numeric 200 as "200". A body without "code" throws and
                            // ends in showErr.
                            if (object.getString("code").equals("200")) {
                                // retvalue is read as a string and parsed again, which works
                                // whether the server sends a nested object or an escaped JSON
                                // string.
                                JSONObject object2 = new JSONObject(object.getString("retvalue"));
                                JSONArray array = object2.getJSONArray("listson");
                                OrderDetailBean2_3_3.RetvalueBean ob = new OrderDetailBean2_3_3.RetvalueBean();
                                List<OrderDetailBean2_3_3.RetvalueBean.ListsonBean> list = new ArrayList<>();
                                // A missing key in any entry throws, and that drops the whole
                                // result, not only that entry.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object1 = array.getJSONObject(i);
                                    OrderDetailBean2_3_3.RetvalueBean.ListsonBean listsonBean = new OrderDetailBean2_3_3.RetvalueBean.ListsonBean();
                                    listsonBean.setTel(object1.getString("tel"));
                                    listsonBean.setIdentity(object1.getString("identity"));
                                    listsonBean.setName(object1.getString("name"));
                                    listsonBean.setSoncount(object1.getInt("soncount"));
                                    listsonBean.setSonprice(object1.getDouble("sonprice"));
                                    listsonBean.setRefund_time(object1.getString("refund_time"));
                                    listsonBean.setRefund_type(object1.getInt("refund_type"));
                                    // An empty refund_price string becomes 0.0; otherwise the text
                                    // is parsed, so "12.5" gives 12.5.
                                    if (TextUtils.isEmpty(object1.getString("refund_price"))) {
                                        listsonBean.setRefund_price(0.0);
                                    } else {
                                        listsonBean.setRefund_price(Double.valueOf(object1.getString("refund_price")));
                                    }
                                    listsonBean.setEscort_json(object1.getString("escort_json"));
                                    // Each entry takes the order-level status from object2, not a
                                    // status of its own.
                                    listsonBean.setStatus(object2.getInt("status"));
                                    list.add(listsonBean);
                                }
                                ob.setListson(list);
                                ob.setBegintime(object2.getString("begintime"));
                                ob.setComboname(object2.getString("comboname"));
                                ob.setComboprice(object2.getDouble("comboprice"));
                                ob.setCount(object2.getInt("count"));
                                ob.setDiff(object2.getInt("diff"));
                                ob.setEndtime(object2.getString("endtime"));
                                ob.setOrdercode(object2.getString("ordercode"));
                                ob.setPay_time(object2.getString("pay_time"));
                                ob.setPrice(object2.getDouble("price"));
                                // The order's refund price comes from the "refund_price_total"
                                // key, not "refund_price".
                                ob.setRefund_price(object2.getDouble("refund_price_total"));
                                ob.setTaseingname(object2.getString("taseingname"));
                                ob.setStatus(object2.getInt("status"));
                                ob.setPayment_method(object2.getInt("payment_method"));
                                // Reached only when every field above parsed, so the view never
                                // sees a half-filled bean.
                                getView().showOrderDetail(ob);
                            } else {
                                // A non-200 code shows the server text but does not call showErr;
                                // loading is still cleared in onComplete.
                                ToastUtils.showToast(object.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            // A parse error is logged and the view is shown its error state.
                            e.printStackTrace();
                            getView().showErr();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A transport failure gives the same error state as a parse error, and msg
                        // is not shown.
                        getView().showErr();
                    }

                    @Override
                    public void onComplete() {
                        // Closes the loading state that onBefore opened.
                        getView().hideLoading();
                    }
                });
            }
        } else {
            ToastUtils.showToast("请检查您的网络设置");
        }
    }
}
