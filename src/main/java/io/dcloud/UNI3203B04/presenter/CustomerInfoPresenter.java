/*
 * Loads one customer's profile and hands it to the view. getCustomerInfoPresenter builds the URL
 * from the uid. Its callback parses the reply into a CustomerInfoBean.RetvalueBean, including a
 * two-level list of label classes that each hold their labels. On success showCustomerInfo gets
 * the bean; after parse errors and transport failures it gets null once showErr has run, so the
 * view has to accept null. onComplete hides loading and stops refresh, and onFailure also stops
 * refresh.
 */
package io.dcloud.UNI3203B04.presenter;

import android.util.Log;

import io.dcloud.UNI3203B04.bean.CustomerInfoBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.CustomerInfoIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.ToastUtils;
import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

public class CustomerInfoPresenter extends BasePresenter<CustomerInfoIView> {
    public void getCustomerInfoPresenter(int id) {
        // When the view is detached, no request is sent and no callback ever runs.
        if (!isViewAttached()) return;
        String url = UrlConfig.getCustomerInfo + "uid=" + id;
        // Logs the full request URL, uid included, at debug level.
        Log.d("zero", "getCustomerInfoPresenter: url=" + url);
        DataModel.request("io.dcloud.UNI3203B04.model.GetCustomerInfoModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String ret_value) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(ret_value);
                            String code = jsonObject.getString("code");

                            // A non-200 code only toasts errdes. showCustomerInfo is not called,
                            // so the view keeps whatever it showed before.
                            if (code.equals("200")) {
                                JSONObject retvalue = new JSONObject(jsonObject.getString("retvalue"));
                                // In the outer loop each "lable" entry is one class with its own
                                // "label" array, and the inner loop turns those into LabelBean
                                // items. A class whose label array is empty still gets an entry,
                                // with an empty list.
                                JSONArray lable = new JSONArray(retvalue.getString("lable"));
                                List<CustomerInfoBean.RetvalueBean.LableBean> labalist = new ArrayList<>();
                                for (int i = 0; i < lable.length(); i++) {
                                    JSONObject lObject = new JSONObject(lable.get(i).toString());
                                    List<CustomerInfoBean.RetvalueBean.LableBean.LabelBean> labelbean = new ArrayList<>();

                                    // "label" is required in every class entry; if the key is
                                    // missing, getString throws and the whole reply goes to the
                                    // catch block, so no partial profile reaches the view.
                                    JSONArray label = new JSONArray(lObject.getString("label"));
                                    for (int j = 0; j < label.length(); j++) {
                                        JSONObject jslabel = new JSONObject(label.get(j).toString());
                                        labelbean.add(new CustomerInfoBean.RetvalueBean.LableBean.LabelBean(
                                                JsonParseUtil.getInt(jslabel,"labelid"),
                                                JsonParseUtil.getStr(jslabel,"label")
                                        ));
                                    }
                                    labalist.add(new CustomerInfoBean.RetvalueBean.LableBean(
                                            JsonParseUtil.getStr(lObject,"class"),
                                            JsonParseUtil.getInt(lObject,"classid"),
                                            labelbean
                                    ));
                                }
                                // The argument order must match the RetvalueBean constructor. id,
                                // age and power are read with getInt, and the other fields with
                                // getStr.
                                CustomerInfoBean.RetvalueBean retvalueBean = new CustomerInfoBean.RetvalueBean(
                                        JsonParseUtil.getInt(retvalue,"id"),
                                        JsonParseUtil.getStr(retvalue,"identity"),
                                        JsonParseUtil.getStr(retvalue,"sex"),
                                        JsonParseUtil.getStr(retvalue,"complete"),
                                        JsonParseUtil.getStr(retvalue,"address"),
                                        JsonParseUtil.getStr(retvalue,"select"),
                                        JsonParseUtil.getInt(retvalue,"age"),
                                        JsonParseUtil.getStr(retvalue,"tel"),
                                        JsonParseUtil.getStr(retvalue,"name"),
                                        JsonParseUtil.getStr(retvalue,"note"),
                                        labalist,
                                        JsonParseUtil.getInt(retvalue,"power")
                                );
                                getView().showCustomerInfo(retvalueBean);
                            } else {
                                ToastUtils.show(getView().getContext(), jsonObject.getString("errdes"));
                            }

                        } catch (JSONException e) {
                            // Parse errors are logged and reported like a failure, with null
                            // passed to showCustomerInfo.
                            e.printStackTrace();
                            getView().showErr();
                            getView().showCustomerInfo(null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().showErr();
                        // stopRefresh is called here as well as in onComplete.
                        getView().stopRefresh();
                        getView().showCustomerInfo(null);
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        getView().stopRefresh();
                    }

                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }
                });
    }
}
