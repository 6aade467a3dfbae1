/*
 * Fetches one insurance policy by id and shows it on a detail view. The id is appended as the id
 * query value to UrlConfig.insuranceInfoDetail and sent through DataModel; onBefore shows loading
 * and onComplete hides it. For a 200 response, the retvalue object is mapped into one RetvalueBean
 * of eleven fields. A parse error or a request failure calls showErr instead. Other codes show the
 * server's errdes as a toast and leave the view alone.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.InsuranceDetailBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.InsuranceDetailIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

/**
 * @describe: 保单详情
 */

public class InsuranceDetailPresenter extends BasePresenter<InsuranceDetailIView> {
    /**
     * insuranceInfoDetail
     *
     * @param id 保单id
     */
    public void getInsuranceDetail(int id) {
        if (!isViewAttached()) {
            return;
        }
        // For id 7 the URL is the base followed by "id=7". No separator is added between them.
        String url = UrlConfig.insuranceInfoDetail + "id=" + id;

        DataModel.request("io.dcloud.UNI3203B04.model.InsuranceDetailModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String ret) {
                        try {
                            JSONObject object = new JSONObject(ret);
                            String code = object.getString("code");
                            if (code.equals("200")) {
                                // retvalue must be a JSON object here. An array or a missing key
                                // throws and leads to showErr.
                                JSONObject retvalueObj = new JSONObject(object.getString("retvalue"));

                                // The constructor arguments are positional, so their order must
                                // follow InsuranceDetailBean.RetvalueBean's parameter list. Only
                                // id and key_id are read as integers.
                                InsuranceDetailBean.RetvalueBean retvalueBean = new InsuranceDetailBean.RetvalueBean(
                                        JsonParseUtil.getInt(retvalueObj, "id"),//ID
                                        JsonParseUtil.getInt(retvalueObj, "key_id"),//房源号
                                        JsonParseUtil.getStr(retvalueObj, "name"),//被保人姓名
                                        JsonParseUtil.getStr(retvalueObj, "identity"),//被保人身份证号码
                                        JsonParseUtil.getStr(retvalueObj, "addtime"),// 投保时间
                                        JsonParseUtil.getStr(retvalueObj, "policy_number"),//保单号
                                        JsonParseUtil.getStr(retvalueObj, "marketing_unit"),//营销单位
                                        JsonParseUtil.getStr(retvalueObj, "effective_time"),//生效时间
                                        JsonParseUtil.getStr(retvalueObj, "due_time"),//到期时间
                                        JsonParseUtil.getStr(retvalueObj, "company"),// 公司名称
                                        JsonParseUtil.getStr(retvalueObj, "content")//保险内容
                                );
                                getView().showInsuranceDetail(retvalueBean);

                            } else {
                                // This toast uses ToastUtils.showToast, which takes no Context,
                                // unlike the Context-based show calls in the other presenters.
                                ToastUtils.showToast(object.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed body and a failed request both end in showErr, so the
                            // view cannot tell them apart.
                            getView().showErr();
                        }
                    }

                    @Override
                    public void onFailure(String failure) {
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
