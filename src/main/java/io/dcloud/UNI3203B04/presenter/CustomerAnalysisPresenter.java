/*
 * Fetches a user's customer-analysis figures over the network and hands them to the attached view.
 * getCustomerAnalysis checks connectivity and builds the request URL. Its callback parses the JSON
 * reply into a CustomerAnalysisBean.RetvalueBean and also builds a plain array of the per-item
 * counts, and both go to getAnalysis. The onBefore and onComplete hooks drive the view's loading
 * indicator, and parse errors and transport failures end in showErr.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.CustomerAnalysisBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.CustomerAnalysisIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

public class CustomerAnalysisPresenter extends BasePresenter<CustomerAnalysisIView> {
    /**
     * Holds the counts copied from each "list" item, index for index with the bean list. A new
     * array replaces it on every successful reply, so a reply with an empty list yields a
     * zero-length array.
     */
    private int[] numds;

    public void getCustomerAnalysis(int userid) {
        // With no network, nothing is requested and no callback runs; the user only sees a toast.
        if (!Mutils.isNetworkAvailable()) {
            ToastUtils.show(getView().getContext(), "请检查您的网络设置");
        } else {
            if (!isViewAttached()) return;
            // The user id is appended with no separator before "userid=", so
            // UrlConfig.getCustomerAnalysis has to end with one.
            String url = UrlConfig.getCustomerAnalysis + "userid=" + userid;
            DataModel.request("io.dcloud.UNI3203B04.model.CustomerAnalysisModel")
                    .url(url)
                    .execute(new BaseCallback<String>() {
                        @Override
                        public void onSuccess(String ret_value) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(ret_value);
                                String code = jsonObject.getString("code");

                                // Only the text "200" counts as success. getString returns the
                                // code as text, so a numeric 200 in the JSON also matches. Any
                                // other code shows the server's errdes text, and the view gets no
                                // data.
                                if (code.equals("200")) {
                                    // retvalue is read as a string and parsed again, which accepts
                                    // both a nested object and a string that holds JSON.
                                    JSONObject jsretvalue = new JSONObject(jsonObject.getString("retvalue"));
                                    JSONArray list = new JSONArray(jsretvalue.getString("list"));
                                    List<CustomerAnalysisBean.RetvalueBean.ListBean> list1 = new ArrayList<>();
                                    numds = new int[list.length()];
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject jsonObject1 = new JSONObject(list.get(i).toString());
                                        CustomerAnalysisBean.RetvalueBean.ListBean listBean = new CustomerAnalysisBean.RetvalueBean.ListBean(
                                                JsonParseUtil.getInt(jsonObject1,"num"),
                                                JsonParseUtil.getStr(jsonObject1,"name")
                                        );
                                        // This is the same num as the bean at index i; for
                                        // example, items with num 3 and 5 give numds {3, 5}.
                                        numds[i] = JsonParseUtil.getInt(jsonObject1,"num");
                                        list1.add(listBean);
                                    }

                                    CustomerAnalysisBean.RetvalueBean retvalueBean = new CustomerAnalysisBean.RetvalueBean(
                                            JsonParseUtil.getInt(jsretvalue,"invest"),
                                            JsonParseUtil.getInt(jsretvalue,"yanglao"),
                                            JsonParseUtil.getInt(jsretvalue,"personal"),
                                            JsonParseUtil.getInt(jsretvalue,"abroad"),
                                            JsonParseUtil.getInt(jsretvalue,"scenic"),
                                            JsonParseUtil.getInt(jsretvalue,"culture"),
                                            list1
                                    );
                                    getView().getAnalysis(retvalueBean, numds);
                                } else {
                                    ToastUtils.show(getView().getContext(), jsonObject.getString("errdes"));
                                }
                            } catch (JSONException e) {
                                // A malformed body is logged, and the view is shown an error.
                                e.printStackTrace();
                                getView().showErr();
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            // A transport failure only shows the error, and the view receives no
                            // data from this path.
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
    }
}
