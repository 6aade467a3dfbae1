/*
 * Looks up the state of a leaders order and maps the reply onto an OrderStateIView.
 * leadersOrderState sends the order id, appended to a configured base address, through DataModel,
 * but only when a view is attached. Unlike the cancel and pay presenters, it checks no
 * connectivity and shows no loading, so its onBefore and onComplete do nothing. Outcomes reach the
 * view as showSuccess, showFail or showErr, or as a toast.
 */
package io.dcloud.UNI3203B04.presenter.order;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.order.OrderStateIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LeadersOrderStatePresenter extends BasePresenter<OrderStateIView> {

    public void leadersOrderState(int orderid){
        // With no view attached the call returns without a request or any feedback. Attachment is
        // checked only here, and the callbacks later call getView() directly.
        if (isViewAttached()){
            final String url = UrlConfig.leadersOrder+orderid;
            DataModel.request("io.dcloud.UNI3203B04.model.more.LeadersOrderStateModel")
                    .url(url)
                    .execute(new BaseCallback<String>() {
                        @Override
                        public void onBefore() {
                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // "200" maps to showSuccess and "300" to showFail; any other code
                                // toasts errdes. A JSONException from the body is printed and
                                // reported to the view as an error.
                                if ("200".equals(jsonObject.getString("code"))){
                                    getView().showSuccess();
                                }else if("300".equals(jsonObject.getString("code"))){
                                    getView().showFail();
                                }else {
                                    ToastUtils.showToast(jsonObject.getString("errdes"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getView().showErr();
                            }
                        }

                        @Override
                        public void onFailure(String e) {
                            // Transport failures report showErr, the same signal as a malformed
                            // body, so the view cannot tell the two apart.
                            getView().showErr();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
