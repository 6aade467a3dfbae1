/*
 * Loads, pages through and searches a user's leaders contribution order list for a
 * NewOrderListIView. All three methods read the user id from SpUtil, build a query URL and request
 * it through DataModel. Each maps every element of retvalue.list into
 * NewOrderListBean.RetvalueBean.ListBean with the same seventeen-field mapping. getNewOrderList
 * and searchOrderList replace the shared bean, while getNewOrderListMore appends to it and tracks
 * the next page in num, so a first page or search must succeed before more can be appended.
 */
package io.dcloud.UNI3203B04.presenter.order;

import io.dcloud.UNI3203B04.bean.more.NewOrderListBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.order.NewOrderListIView;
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

public class NewOrderListPresenter extends BasePresenter<NewOrderListIView> {
    /**
     * Next page number for getNewOrderListMore. It starts at 2 and is reset to 2 after each
     * successful first-page load, then grows by one with each appended page: load page 1, then
     * "more" fetches 2, then 3. A failed or non-200 "more" request leaves it unchanged, so the
     * same page is asked for again.
     */
    private int num = 2;
    /**
     * The list object the view was last given, shared by all three methods. getNewOrderList and
     * searchOrderList replace it with a new instance, and getNewOrderListMore adds to its list in
     * place. The view sees appended items only through the object it was handed earlier. It stays
     * null until a first-page or search load succeeds.
     */
    private NewOrderListBean.RetvalueBean bean;

    /**
     * Fetches one page with a caller-chosen page and size, and type goes straight into the query.
     * isRefresh only adds a notifyAdapter call after showOrderList. A successful load resets num
     * to 2 whatever pageNum was, so after loading page 3 the next "more" request still fetches
     * page 2.
     */
    public void getNewOrderList(int type, boolean isRefresh, int pageNum, int pageSize) {
        if (isViewAttached()) {
            // A missing userId falls back to -1, which is sent in the URL as-is; the request still
            // goes out.
            int userid = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
            // Parameters are joined by plain concatenation, and the parts after the user id begin
            // with "&type=". For type 1, page 1 and size 10 the tail is
            // "&type=1&pagesize=10&page=1".
            String url = UrlConfig.getLeadersContributionOrderList + userid + "&type=" + type + "&pagesize=" + pageSize + "&page=" + pageNum;
            DataModel.request("io.dcloud.UNI3203B04.model.more.NewOrderListModel")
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
                                if ("200".equals(jsonObject.getString("code"))) {
                                    List<NewOrderListBean.RetvalueBean.ListBean> list = new ArrayList<>();
                                    JSONObject object = new JSONObject(jsonObject.getString("retvalue"));
                                    // list is taken as text and parsed as an array, and each
                                    // element is turned to text and parsed as an object. A missing
                                    // list, a non-array, or any element that is not an object
                                    // throws and discards the whole page.
                                    JSONArray array = new JSONArray(object.getString("list"));
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject jsonObject1 = new JSONObject(array.get(i).toString());
                                        list.add(new NewOrderListBean.RetvalueBean.ListBean(JsonParseUtil.getStr(jsonObject1, "content"),
                                                JsonParseUtil.getStr(jsonObject1, "taseingname"),
                                                JsonParseUtil.getDouble(jsonObject1, "leadprice"),
                                                JsonParseUtil.getStr(jsonObject1, "username"),
                                                JsonParseUtil.getDouble(jsonObject1, "price"),
                                                JsonParseUtil.getStr(jsonObject1, "pay_failed_time"),
                                                JsonParseUtil.getInt(jsonObject1, "count"),
                                                JsonParseUtil.getInt(jsonObject1, "diff"),
                                                JsonParseUtil.getInt(jsonObject1, "status"),
                                                JsonParseUtil.getStr(jsonObject1, "leadname"),
                                                JsonParseUtil.getInt(jsonObject1, "orderid"),
                                                JsonParseUtil.getStr(jsonObject1, "ordercode"),
                                                JsonParseUtil.getDouble(jsonObject1,"refund_price"),
                                                JsonParseUtil.getStr(jsonObject1,"refund_time"),
                                                JsonParseUtil.getInt(jsonObject1,"refund_type"),
                                                JsonParseUtil.getStr(jsonObject1,"taseingbegintime"),
                                                JsonParseUtil.getStr(jsonObject1,"taseingendtime")));
                                    }
                                    // The new bean replaces any earlier one, so items appended by
                                    // getNewOrderListMore are dropped from the shared state on
                                    // every first-page load.
                                    bean = new NewOrderListBean.RetvalueBean(list);
                                    if (isRefresh) {
                                        getView().showOrderList(bean);
                                        getView().notifyAdapter();
                                    } else {
                                        getView().showOrderList(bean);
                                    }
                                    num = 2;
                                } else {
                                    ToastUtils.show(jsonObject.getString("errdes"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                getView().showErr();
                                // After a parse failure the view receives a null bean, so it must
                                // accept null here. bean and num stay as they were.
                                getView().showOrderList(null);
                            }

                        }

                        @Override
                        public void onFailure(String e) {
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

    /**
     * Appends the next page for the given type. The page size is fixed at 10 and the page comes
     * from num, not from the caller. After a first load of size 20, page 2 at size 10 covers items
     * 11 to 20, which are already shown.
     */
    public void getNewOrderListMore(int type) {
        if (isViewAttached()) {
            int userid = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
            String url = UrlConfig.getLeadersContributionOrderList + userid + "&type=" + type + "&pagesize=10&page=" + num;
            DataModel.request("io.dcloud.UNI3203B04.model.more.OrderListModel")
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
                                if (jsonObject.getString("code").equals("200")) {
                                    JSONObject object = new JSONObject(jsonObject.getString("retvalue"));
                                    JSONArray jsonArray = new JSONArray(object.getString("list"));
                                    List<NewOrderListBean.RetvalueBean.ListBean> list = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = new JSONObject(jsonArray.get(i).toString());
                                        list.add(new NewOrderListBean.RetvalueBean.ListBean(JsonParseUtil.getStr(jsonObject1, "content"),
                                                JsonParseUtil.getStr(jsonObject1, "taseingname"),
                                                JsonParseUtil.getDouble(jsonObject1, "leadprice"),
                                                JsonParseUtil.getStr(jsonObject1, "username"),
                                                JsonParseUtil.getDouble(jsonObject1, "price"),
                                                JsonParseUtil.getStr(jsonObject1, "pay_failed_time"),
                                                JsonParseUtil.getInt(jsonObject1, "count"),
                                                JsonParseUtil.getInt(jsonObject1, "diff"),
                                                JsonParseUtil.getInt(jsonObject1, "status"),
                                                JsonParseUtil.getStr(jsonObject1, "leadname"),
                                                JsonParseUtil.getInt(jsonObject1, "orderid"),
                                                JsonParseUtil.getStr(jsonObject1, "ordercode"),
                                                JsonParseUtil.getDouble(jsonObject1,"refund_price"),
                                                JsonParseUtil.getStr(jsonObject1,"refund_time"),
                                                JsonParseUtil.getInt(jsonObject1,"refund_type"),
                                                JsonParseUtil.getStr(jsonObject1,"taseingbegintime"),
                                                JsonParseUtil.getStr(jsonObject1,"taseingendtime")));
                                    }
                                    NewOrderListBean.RetvalueBean detailsBean = new NewOrderListBean.RetvalueBean(list);
                                    // Without a first page or search result there is nothing to
                                    // append to. The fetched page is discarded and num is not
                                    // advanced, though onComplete still calls notifyAdapter.
                                    if (bean == null) {
                                        return;
                                    }
                                    // Appending in place to the list object the view already
                                    // holds, followed by notifyAdapter, is what makes the new rows
                                    // appear.
                                    bean.getList().addAll(detailsBean.getList());
                                    getView().notifyAdapter();
                                    num++;
                                } else {
                                    // Error text here is read from errdes, as for the first page. A
                                    // body without errdes throws, and the failure is then reported.
                                    ToastUtils.show(getView().getContext(), jsonObject.getString("errdes"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getView().showErr();
                                // A parse failure also sends showOrderList(null), as for a first
                                // page, even though earlier pages remain in bean.
                                getView().showOrderList(null);
                            }
                        }

                        @Override
                        public void onFailure(String e) {
                            getView().showErr();
                            getView().showOrderList(null);
                        }

                        @Override
                        public void onComplete() {
                            // notifyAdapter runs here on every outcome, so after a success it has
                            // been called twice.
                            getView().notifyAdapter();
                            getView().stopRefresh();
                            getView().hideLoading();
                        }
                    });
        }
    }

    /**
     * Runs a name search, always requesting page 1 with the given size. whereTitle goes through
     * Uri.encode, so spaces and non-ASCII text are percent-encoded; "a b" becomes "a%20b".
     * orderStatus fills the same type parameter as the other methods and is passed back with the
     * results.
     */
    public void searchOrderList(int orderStatus,int pageSize,String whereTitle){
        if (isViewAttached()){
            int userid=SpUtil.getInstance(getView().getContext()).getInt("userId",-1);
            String url=UrlConfig.getleadersContributonSearchOrderList+userid+"&type="+orderStatus+"&pagesize="+pageSize+"&page=1&nameuser="+Uri.encode(whereTitle);
            DataModel.request("io.dcloud.UNI3203B04.model.more.OrderListModel")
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
                                if (jsonObject.getString("code").equals("200")) {
                                    JSONObject object = new JSONObject(jsonObject.getString("retvalue"));
                                    JSONArray jsonArray = new JSONArray(object.getString("list"));
                                    List<NewOrderListBean.RetvalueBean.ListBean> list = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = new JSONObject(jsonArray.get(i).toString());
                                        list.add(new NewOrderListBean.RetvalueBean.ListBean(JsonParseUtil.getStr(jsonObject1, "content"),
                                                JsonParseUtil.getStr(jsonObject1, "taseingname"),
                                                JsonParseUtil.getDouble(jsonObject1, "leadprice"),
                                                JsonParseUtil.getStr(jsonObject1, "username"),
                                                JsonParseUtil.getDouble(jsonObject1, "price"),
                                                JsonParseUtil.getStr(jsonObject1, "pay_failed_time"),
                                                JsonParseUtil.getInt(jsonObject1, "count"),
                                                JsonParseUtil.getInt(jsonObject1, "diff"),
                                                JsonParseUtil.getInt(jsonObject1, "status"),
                                                JsonParseUtil.getStr(jsonObject1, "leadname"),
                                                JsonParseUtil.getInt(jsonObject1, "orderid"),
                                                JsonParseUtil.getStr(jsonObject1, "ordercode"),
                                                JsonParseUtil.getDouble(jsonObject1,"refund_price"),
                                                JsonParseUtil.getStr(jsonObject1,"refund_time"),
                                                JsonParseUtil.getInt(jsonObject1,"refund_type"),
                                                JsonParseUtil.getStr(jsonObject1,"taseingbegintime"),
                                                JsonParseUtil.getStr(jsonObject1,"taseingendtime")));
                                    }
                                    // Search results replace bean. A later getNewOrderListMore
                                    // therefore appends a page fetched without nameuser to these
                                    // results. num is neither reset nor advanced here.
                                    bean = new NewOrderListBean.RetvalueBean(list);
                                    getView().searchOrderList(bean,orderStatus);
                                } else {
                                    // Non-200 search replies take their message from msg, not
                                    // errdes. A reply without msg throws and is reported through
                                    // showErr and showOrderList(null).
                                    ToastUtils.show(getView().getContext(), jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getView().showErr();
                                getView().showOrderList(null);
                            }
                        }

                        @Override
                        public void onFailure(String e) {
                            getView().showErr();
                            getView().showOrderList(null);
                        }

                        @Override
                        public void onComplete() {
                            // Only loading is hidden here; unlike the two list loads, stopRefresh
                            // is not called.
                            getView().hideLoading();
                        }
                    });
        }
    }
}
