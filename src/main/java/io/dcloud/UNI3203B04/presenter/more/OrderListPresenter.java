/*
 * Loads the signed-in user's orders page by page and passes them to the list view. Three request
 * methods share two fields. getOrderList and searchOrderList replace the held bean, and
 * getOrderListMore appends the next page into that bean's list in place, then bumps the page
 * counter. Because of this, getOrderListMore needs an earlier successful getOrderList or
 * searchOrderList to have set the bean. Each request reads userId from SpUtil and uses the same
 * loading, error and refresh calls on the view.
 */
package io.dcloud.UNI3203B04.presenter.more;

import io.dcloud.UNI3203B04.bean.more.OrderBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.more.OrderListIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;
import uni3203b04.dcloud.io.basis.utils.ToastUtils;
import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

/**
 * Function: 订单列表的P
 */
public class OrderListPresenter extends BasePresenter<OrderListIView> {

    /**
     * The next page number getOrderListMore will request. It starts at 2 because the first page
     * comes from getOrderList, it is reset to 2 after a non-empty getOrderList result, and it goes
     * up by one after each successful getOrderListMore.
     */
    private int num = 2;
    /**
     * The result currently shown. getOrderListMore adds rows to the list inside this same object
     * and only calls notifyAdapter, passing the view no new bean.
     */
    private OrderBean.RetvalueBean bean;

    /**
     * state true adds a notifyAdapter call after showOrderList. The query sends type under the key
     * "type", as the other two methods do. userId is -1 when none is stored.
     */
    public void getOrderList(int type, boolean state, int page, int pagesize) {
        if (isViewAttached()) {
            int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
            // For type 1, page 1 and pagesize 10 the tail is "<userId>&type=1&pagesize=10&page=1".
            String URL = UrlConfig.getOrderList + userId + "&type=" + type + "&pagesize=" + pagesize + "&page=" + page;
            DataModel.request("io.dcloud.UNI3203B04.model.more.OrderListModel").url(URL).execute(new BaseCallback<String>() {
                @Override
                public void onBefore() {
                    getView().showLoading();
                }

                @Override
                public void onSuccess(String data) {

                    try {
                        JSONObject object = new JSONObject(data);
                        if (object.getString("code").equals("200")) {
                            JSONObject object1 = new JSONObject(object.getString("retvalue"));
                            // "list" is read as text and parsed again as an array.
                            JSONArray array = new JSONArray(object1.getString("list"));
                            List<OrderBean.RetvalueBean.ListBean> list = new ArrayList<>();
                            // An empty page still replaces the bean and is shown, but it skips
                            // notifyAdapter and leaves num unchanged.
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object2 = new JSONObject(array.get(i).toString());
                                    // The ListBean constructor is positional, in this order:
                                    // orderprice, pay_failed_time, diff, status, ordername,
                                    // ordercount, refund_price, orderid, ordercode. A change to
                                    // the constructor must keep the same order here and in the
                                    // other two methods.
                                    list.add(new OrderBean.RetvalueBean.ListBean(JsonParseUtil.getDouble(object2, "orderprice"), JsonParseUtil.getStr(object2, "pay_failed_time"), JsonParseUtil.getInt(object2, "diff"), JsonParseUtil.getInt(object2, "status"), JsonParseUtil.getStr(object2, "ordername"), JsonParseUtil.getInt(object2, "ordercount"), JsonParseUtil.getDouble(object2, "refund_price"), JsonParseUtil.getInt(object2, "orderid"), JsonParseUtil.getStr(object2, "ordercode")));
                                }
                                bean = new OrderBean.RetvalueBean(list);

                                if (state) {
                                    getView().showOrderList(bean);
                                    getView().notifyAdapter();
                                } else {
                                    getView().showOrderList(bean);
                                }
                                // Resets paging after a reload. If pages 2 and 3 were loaded, num
                                // is 4, and a refresh brings it back to 2 so the next
                                // getOrderListMore asks for page 2.
                                num = 2;
                            } else {
                                bean = new OrderBean.RetvalueBean(list);
                                getView().showOrderList(bean);
                            }
                        } else {
                            // The error text here is read from "errdes", while the other two
                            // methods read "msg".
                            ToastUtils.show(getView().getContext(), object.getString("errdes"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getView().showErr();
                        // Failure paths pass null to showOrderList, so the view must accept a null
                        // bean.
                        getView().showOrderList(null);
                    }

                }

                @Override
                public void onFailure(String msg) {
                    getView().showErr();
                    getView().showOrderList(null);
                }

                @Override
                public void onComplete() {
                    // Ends both the pull-to-refresh and the loading state, whichever started the
                    // request.
                    getView().stopRefresh();
                    getView().hideLoading();
                }
            });
        }
    }

    /**
     * Requests page num with a fixed page size of 10. Page numbers line up with the first load
     * only when that load also used 10 per page. With num 2 it requests page=2, and after success
     * num is 3.
     */
    public void getOrderListMore(int type) {
        if (isViewAttached()) {
            int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
            String URL = UrlConfig.getOrderList + userId + "&type=" + type + "&pagesize=" + 10 + "&page=" + num;
            DataModel.request("io.dcloud.UNI3203B04.model.more.OrderListModel").url(URL).execute(new BaseCallback<String>() {
                @Override
                public void onBefore() {
                    getView().showLoading();
                }

                @Override
                public void onSuccess(String data) {

                    try {
                        JSONObject object = new JSONObject(data);
                        if (object.getString("code").equals("200")) {
                            JSONObject object1 = new JSONObject(object.getString("retvalue"));
                            JSONArray array = new JSONArray(object1.getString("list"));
                            List<OrderBean.RetvalueBean.ListBean> list = new ArrayList<>();
                            // No empty-page check here, so a page with no rows still increments
                            // num, for example from 3 to 4.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object2 = new JSONObject(array.get(i).toString());
                                list.add(new OrderBean.RetvalueBean.ListBean(JsonParseUtil.getDouble(object2, "orderprice"), JsonParseUtil.getStr(object2, "pay_failed_time"), JsonParseUtil.getInt(object2, "diff"), JsonParseUtil.getInt(object2, "status"), JsonParseUtil.getStr(object2, "ordername"), JsonParseUtil.getInt(object2, "ordercount"), JsonParseUtil.getDouble(object2, "refund_price"), JsonParseUtil.getInt(object2, "orderid"), JsonParseUtil.getStr(object2, "ordercode")));
                            }
                            OrderBean.RetvalueBean b1 = new OrderBean.RetvalueBean(list);
                            // Appends into the list held by bean, which must already be set by
                            // getOrderList or searchOrderList.
                            bean.getList().addAll(b1.getList());
                            getView().notifyAdapter();
                            num += 1;
                        } else {
                            // A non-200 code leaves the list and num unchanged and only shows the
                            // toast.
                            ToastUtils.show(getView().getContext(), object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getView().showErr();
                        // On a parse error the held bean keeps its rows, but the view is told to
                        // show a null list.
                        getView().showOrderList(null);
                    }

                }

                @Override
                public void onFailure(String msg) {
                    getView().showErr();
                    getView().showOrderList(null);
                }

                @Override
                public void onComplete() {
                    // onComplete calls notifyAdapter once more, after onSuccess may already have
                    // done so, and then ends the refresh and loading states.
                    getView().notifyAdapter();
                    getView().stopRefresh();
                    getView().hideLoading();

                }
            });
        }
    }

    /**
     * 搜索订单
     *
     * @param type  状态
     * @param state 是否刷新
     * @param name  搜索的内容
     */
    public void searchOrderList(int type, boolean state, int pagesize, String name) {
        // Always asks for page 1 and adds the search text as "name". Uri.encode percent-encodes
        // it, so "a b" is sent as "a%20b".
        if (isViewAttached()) {
            int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
            String URL = UrlConfig.getOrderList + userId + "&type=" + type + "&pagesize=" + pagesize + "&page=" + 1 + "&name=" + Uri.encode(name);
            DataModel.request("io.dcloud.UNI3203B04.model.more.OrderListModel").url(URL).execute(new BaseCallback<String>() {
                @Override
                public void onBefore() {
                    getView().showLoading();
                }

                @Override
                public void onSuccess(String data) {

                    try {
                        JSONObject object = new JSONObject(data);
                        if (object.getString("code").equals("200")) {
                            JSONObject object1 = new JSONObject(object.getString("retvalue"));
                            JSONArray array = new JSONArray(object1.getString("list"));
                            List<OrderBean.RetvalueBean.ListBean> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object2 = new JSONObject(array.get(i).toString());
                                list.add(new OrderBean.RetvalueBean.ListBean(JsonParseUtil.getDouble(object2, "orderprice"), JsonParseUtil.getStr(object2, "pay_failed_time"), JsonParseUtil.getInt(object2, "diff"), JsonParseUtil.getInt(object2, "status"), JsonParseUtil.getStr(object2, "ordername"), JsonParseUtil.getInt(object2, "ordercount"), JsonParseUtil.getDouble(object2, "refund_price"), JsonParseUtil.getInt(object2, "orderid"), JsonParseUtil.getStr(object2, "ordercode")));
                            }
                            // Replaces the held bean but leaves num as it is, so a later
                            // getOrderListMore appends pages counted from the last getOrderList
                            // run to these search results.
                            bean = new OrderBean.RetvalueBean(list);
                            if (state) {
                                // Results go to searchOrderList along with the type, not to
                                // showOrderList.
                                getView().searchOrderList(bean, type);
                                getView().notifyAdapter();
                            } else {
                                getView().searchOrderList(bean, type);
                            }

                        } else {
                            ToastUtils.show(getView().getContext(), object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getView().showErr();
                        // Errors still go through showOrderList(null), not searchOrderList.
                        getView().showOrderList(null);
                    }

                }

                @Override
                public void onFailure(String msg) {
                    getView().showErr();
                    getView().showOrderList(null);
                }

                @Override
                public void onComplete() {
                    getView().stopRefresh();
                    getView().hideLoading();
                }
            });
        }
    }
}
