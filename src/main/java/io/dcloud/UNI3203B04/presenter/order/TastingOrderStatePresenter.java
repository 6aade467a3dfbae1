/*
 * Queries the state of a tasting order and reports it to an OrderStateIView. tastignOrderState
 * runs only when a view is attached and sends the order id, appended to a configured base address,
 * through DataModel. It checks no connectivity and shows no loading, so onBefore and onComplete
 * are empty. The reply reaches the view as showSuccess, showFail, showErr or a toast.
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

public class TastingOrderStatePresenter extends BasePresenter<OrderStateIView> {

    public void tastignOrderState(int orderid){
        // If no view is attached, nothing is sent and nothing is reported. The callbacks later
        // call getView() without checking again.
        if (isViewAttached()){
            final String url = UrlConfig.tastingOrder+orderid;
            DataModel.request("io.dcloud.UNI3203B04.model.more.TastingOrderStateModel")
                    .url(url)
                    .execute(new BaseCallback<String>() {
                        @Override
                        public void onBefore() {
                        }

                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Maps "200" to showSuccess and "300" to showFail; other codes
                                // toast errdes. A JSONException is printed and reported to the
                                // view as an error.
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
                            // A transport failure gives the same showErr as an unparsable body,
                            // and the failure text is not used.
                            getView().showErr();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
