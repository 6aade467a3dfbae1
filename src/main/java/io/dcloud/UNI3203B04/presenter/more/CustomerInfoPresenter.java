package io.dcloud.UNI3203B04.presenter.more;

import io.dcloud.UNI3203B04.bean.more.CustomerInfoBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.more.CustomerInfoIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;
import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

/**
 * 客户信息: a customer's current sign-up (by the customer's id, or by the sign-up id keyId with
 * customerId 0) for the customer list, the message list and the customer detail header.
 */
public class CustomerInfoPresenter extends BasePresenter<CustomerInfoIView> {

    public void customerInfo(int customerId, int keyId) {
        if (!isViewAttached()) return;
        int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
        String url = UrlConfig.customerInfo + "id=" + customerId + "&paid=" + keyId + "&uid=" + userId;
        DataModel.request("io.dcloud.UNI3203B04.model.more.CustomerInfoModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.getString("code").equals("200")) {
                                JSONObject object = json.getJSONObject("retvalue");
                                CustomerInfoBean.RetvalueBean bean = new CustomerInfoBean.RetvalueBean();
                                bean.setId(JsonParseUtil.getInt(object, "id"));
                                bean.setPaid(JsonParseUtil.getInt(object, "paid"));
                                bean.setPid(JsonParseUtil.getInt(object, "pid"));
                                bean.setType(JsonParseUtil.getInt(object, "type"));
                                bean.setName(JsonParseUtil.getStr(object, "name"));
                                bean.setPname(JsonParseUtil.getStr(object, "pname"));
                                bean.setTel(JsonParseUtil.getStr(object, "tel"));
                                bean.setStatusString(JsonParseUtil.getStr(object, "statusString"));
                                bean.setAppreciation(JsonParseUtil.getStr(object, "appreciation"));
                                bean.setSetmeal(JsonParseUtil.getStr(object, "setmeal"));
                                bean.setAddtime(JsonParseUtil.getStr(object, "addtime"));
                                getView().showCustomerInfo(bean);
                            } else {
                                ToastUtils.showToast(json.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().showErr();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }
                });
    }
}
