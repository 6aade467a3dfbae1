/*
 * Fetches a customer's visit-time records and passes them to the view as a list of VisitTimeBean.
 * getVisitTimeData sends the request. Its callback copies name, visit and addtime from each item
 * of the retvalue array, and after failures the view gets null once showErr has run. Loading is
 * shown in onBefore and hidden, along with the refresh indicator, in onComplete.
 */
package io.dcloud.UNI3203B04.presenter;

import android.util.Log;

import io.dcloud.UNI3203B04.bean.VisitTimeBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.CustomerVisitTimeIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerVisitTimePresenter extends BasePresenter<CustomerVisitTimeIView> {

    public void getVisitTimeData(int id) {
        if (!isViewAttached()) return;
        // The id is appended with no parameter name, so customer_visit_time has to end with
        // whatever key the server expects.
        String url = UrlConfig.customer_visit_time + id;
        Log.d("zero", "CustomerVisitTimePresenter getVisitTimeData: url=" + url);
        // Uses the same model name as CustomerInfoPresenter, so both requests go through one
        // model.
        DataModel.request("io.dcloud.UNI3203B04.model.GetCustomerInfoModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String ret_value) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(ret_value);
                            String code = jsonObject.getString("code");

                            if (code.equals("200")) {
                                List<VisitTimeBean> dataList = new ArrayList<>();
                                // Here retvalue must be an actual JSON array, because getJSONArray
                                // does not accept a string that holds JSON. An empty array gives
                                // an empty list, which the view receives like any other result.
                                JSONArray jsonArray = jsonObject.getJSONArray("retvalue");

                                for (int i=0;i<jsonArray.length();i++){
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    VisitTimeBean bean = new VisitTimeBean();
                                    // name, visit and addtime are required in every item. If one
                                    // is missing, the call throws and the whole list is dropped
                                    // and reported to the view as a failure.
                                    bean.setName(json.getString("name"));
                                    bean.setVisit(json.getString("visit"));
                                    bean.setAddtime(json.getString("addtime"));
                                    dataList.add(bean);
                                }

                                getView().setVisitTimeList(dataList);
                            } else {
                                // A non-200 code goes through the view's own showToast with
                                // errdes, and setVisitTimeList is not called.
                                getView().showToast(jsonObject.getString("errdes"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                            getView().setVisitTimeList(null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().showErr();
                        getView().setVisitTimeList(null);
                        // stopRefish is called here and again in onComplete.
                        getView().stopRefish();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        getView().stopRefish();
                    }

                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }
                });
    }
}
