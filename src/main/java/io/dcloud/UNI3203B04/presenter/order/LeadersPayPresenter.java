/*
 * Fetches payment parameters for a leaders order and hands them to a LeadersPayIView. leadersPay
 * checks connectivity and toasts a network hint when offline. Otherwise, while a view is attached,
 * it requests the order's pay data through DataModel. On a "200" reply it copies seven fields of
 * retvalue into a Pay object for ShowResult, and any other code toasts errdes. Loading is shown in
 * onBefore and hidden in onComplete.
 */
package io.dcloud.UNI3203B04.presenter.order;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.order.LeadersPayIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.request.entity.Pay;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

public class LeadersPayPresenter extends BasePresenter<LeadersPayIView> {

    public void leadersPay(int orderid){
        if (Mutils.isNetworkAvailable()){
            if (isViewAttached()){
                final String url = UrlConfig.leadersPay+orderid;
                DataModel.request("io.dcloud.UNI3203B04.model.more.LeadersPayModel")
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
                                        // retvalue is fetched as text and parsed again as its own
                                        // object. If it is missing, getString throws and the catch
                                        // reports showErr.
                                        JSONObject retvalueObject = new JSONObject(jsonObject.getString("retvalue"));
                                        // The arguments follow the Pay constructor's parameter
                                        // order: appid, noncestr, package, partnerid, prepayid,
                                        // sign, timestamp. All are strings, so swapping two lines
                                        // still compiles and silently puts values into the wrong
                                        // fields.
                                        Pay bean = new Pay(JsonParseUtil.getStr(retvalueObject,"appid"),
                                                JsonParseUtil.getStr(retvalueObject,"noncestr"),
                                                JsonParseUtil.getStr(retvalueObject,"package"),
                                                JsonParseUtil.getStr(retvalueObject,"partnerid"),
                                                JsonParseUtil.getStr(retvalueObject,"prepayid"),
                                                JsonParseUtil.getStr(retvalueObject,"sign"),
                                                JsonParseUtil.getStr(retvalueObject,"timestamp"));
                                        getView().ShowResult(bean);
                                    } else {
                                        // A non-200 reply must carry errdes. Without it getString
                                        // throws, and the catch turns the reply into showErr.
                                        ToastUtils.showToast(jsonObject.getString("errdes"));
                                    }
                                } catch (JSONException e) {
                                    // A malformed body is printed and reported through showErr;
                                    // hideLoading still runs in onComplete.
                                    e.printStackTrace();
                                    getView().showErr();
                                }

                            }

                            @Override
                            public void onFailure(String e) {
                                // Network failure is reported like a parse failure: the error text
                                // e is ignored and no toast is shown.
                                getView().showErr();
                            }

                            @Override
                            public void onComplete() {
                                getView().hideLoading();
                            }
                        });
            }
        }else{
            ToastUtils.showToast("请检查您的网路设置");
        }
    }
}
