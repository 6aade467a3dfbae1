/*
 * Loads the insurance policies attached to one listing and shows them in a list view. keyId is
 * sent as key_id on UrlConfig.insuranceInfoList through DataModel, with onBefore showing loading
 * and onComplete hiding it. Each element of the retvalue array holds a nested fthinsurance object,
 * which becomes a FthinsuranceBean, and a type string. The two are wrapped together in one
 * RetvalueBean per element. A request failure reports an error and passes null to the list, while
 * a parse error only reports the error.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.InsuranceListBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.InsuranceListIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

/**
 * @describe: 保单列表
 */

public class InsuranceListPresenter extends BasePresenter<InsuranceListIView> {
    /**
     * @param keyId 房源id
     */
    public void getinsuranceList(int keyId) {
        if (!isViewAttached()) {
            return;
        }

        // For keyId 15 the URL is the base followed directly by "key_id=15".
        String url = UrlConfig.insuranceInfoList + "key_id=" + keyId;

        DataModel.request("io.dcloud.UNI3203B04.model.InsuranceListModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String ret) {
                        try {
                            JSONObject object = new JSONObject(ret);
                            // The list is created before the code check, but it reaches the view
                            // only on a 200 response.
                            List<InsuranceListBean.RetvalueBean> retvalueBean = new ArrayList<>();
                            String code = object.getString("code");
                            if (code.equals("200")) {
                                JSONArray retvalueArray = new JSONArray(object.getString("retvalue"));
                                JSONObject retvalueObj;
                                JSONObject fthinsuranceObj;
                                for (int i = 0; i < retvalueArray.length(); i++) {
                                    retvalueObj = new JSONObject(retvalueArray.get(i).toString());
                                    // fthinsurance is read as a string and parsed again, so each
                                    // element must carry it as an object. A missing key throws and
                                    // discards the whole list.
                                    fthinsuranceObj = new JSONObject(retvalueObj.getString("fthinsurance"));

                                    // The nested policy fields match those of the detail response
                                    // and are positional. Only id and key_id are read as integers.
                                    InsuranceListBean.RetvalueBean.FthinsuranceBean fthinsuranceBean = new InsuranceListBean.RetvalueBean.FthinsuranceBean(
                                            JsonParseUtil.getInt(fthinsuranceObj, "id"),//ID
                                            JsonParseUtil.getInt(fthinsuranceObj, "key_id"),//房源号
                                            JsonParseUtil.getStr(fthinsuranceObj, "name"),//被保人姓名
                                            JsonParseUtil.getStr(fthinsuranceObj, "identity"),//被保人身份证号码
                                            JsonParseUtil.getStr(fthinsuranceObj, "addtime"),// 投保时间
                                            JsonParseUtil.getStr(fthinsuranceObj, "policy_number"),//保单号
                                            JsonParseUtil.getStr(fthinsuranceObj, "marketing_unit"),//营销单位
                                            JsonParseUtil.getStr(fthinsuranceObj, "effective_time"),//生效时间
                                            JsonParseUtil.getStr(fthinsuranceObj, "due_time"),//到期时间
                                            JsonParseUtil.getStr(fthinsuranceObj, "company"),// 公司名称
                                            JsonParseUtil.getStr(fthinsuranceObj, "content")//保险内容
                                    );
                                    // type is read with getString rather than getStr, and it sits
                                    // beside the policy bean rather than inside it.
                                    retvalueBean.add(new InsuranceListBean.RetvalueBean(
                                            fthinsuranceBean,//被保人信息
                                            JsonParseUtil.getString(retvalueObj, "type")));//保险种类

                                }
                                // An empty array gives the view an empty list rather than null.
                                getView().showInsuranceList(retvalueBean);
                            } else {
                                ToastUtils.showToast(object.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            // Unlike onFailure, a parse error does not call
                            // showInsuranceList(null), so the view's list is not replaced.
                            e.printStackTrace();
                            getView().showErr();
                        }
                    }

                    @Override
                    public void onFailure(String failure) {
                        getView().showErr();
                        getView().showInsuranceList(null);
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
