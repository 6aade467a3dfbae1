/*
 * Fetches trip details for one bm_id and feeds them to a TripInfoIView attached through
 * BasePresenter. The request goes through DataModel with a callback whose onBefore and onComplete
 * show and hide loading. onSuccess parses the JSON by hand into a TripInfoBean.DataBean that
 * carries a list of RyJsonBean entries. A bm_id of -1 skips the network and asks the view to add a
 * visit situation instead. Request failures and malformed bodies both end with showErr followed by
 * showTripInfo(null).
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.TripInfoBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.TripInfoIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

public class TripInfoPresenter extends BasePresenter<TripInfoIView> {

    public void getTripInfo(int bm_id) {
        // Attachment is checked once here; the callbacks later call getView() without checking
        // again.
        if (!isViewAttached()) {
            return;
        }
        if(bm_id == -1){
            getView().addVisitSituation();
        }else {
            // The bm_id pair is appended with no separator added here, so 15 gives getTripInfo
            // followed by "bm_id=15", and getTripInfo has to end with its own query separator.
            String url = UrlConfig.getTripInfo + "bm_id=" + bm_id;
            // The model is named by a fully qualified class-name string, so the compiler will not
            // catch a rename of that class.
            DataModel.request("io.dcloud.UNI3203B04.model.TripInfoModel")
                    .url(url)
                    .execute(new BaseCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject nObject = new JSONObject(result);
                                // Only code 200 builds a bean; a missing code, data or ry_json
                                // throws JSONException and lands in the catch below.
                                if(nObject.getInt("code") == 200){
                                    // data and ry_json are read with getString and parsed again,
                                    // and each array element is turned back into text and parsed
                                    // into its own object.
                                    JSONObject object =new JSONObject(nObject.getString("data"));
                                    List<TripInfoBean.DataBean.RyJsonBean> list = new ArrayList<>();
                                    JSONArray jsonArray = new JSONArray(object.getString("ry_json"));
                                    for (int a = 0; a < jsonArray.length(); a++) {
                                        JSONObject json = new JSONObject(jsonArray.get(a).toString());
                                        list.add(new TripInfoBean.DataBean.RyJsonBean(
                                                JsonParseUtil.getStr(json, "id")
                                                , JsonParseUtil.getStr(json, "name")
                                                , JsonParseUtil.getStr(json, "tel")
                                                , JsonParseUtil.getStr(json, "type")
                                        ));
                                    }
                                    // Arguments are positional and must follow the DataBean
                                    // constructor order; the ry_json list goes in as the
                                    // thirteenth value.
                                    TripInfoBean.DataBean dataBean = new TripInfoBean.DataBean(
                                            JsonParseUtil.getInt(object, "status")
                                            , JsonParseUtil.getInt(object, "id")
                                            , JsonParseUtil.getInt(object, "lr_num")
                                            , JsonParseUtil.getInt(object, "home_num")
                                            , JsonParseUtil.getStr(object, "dd_mode")
                                            , JsonParseUtil.getStr(object, "beizhu")
                                            , JsonParseUtil.getStr(object, "jz_time")
                                            , JsonParseUtil.getInt(object, "bm_id")
                                            , JsonParseUtil.getInt(object, "xh_num")
                                            , JsonParseUtil.getStr(object, "jz_address")
                                            , JsonParseUtil.getInt(object, "df_num")
                                            , JsonParseUtil.getStr(object, "lead_personnel")
                                            , list
                                            , JsonParseUtil.getStr(object, "userIDCard")
                                            , JsonParseUtil.getStr(object, "userTel")
                                            , JsonParseUtil.getStr(object, "userName")

                                    );
                                    getView().showTripInfo(dataBean);
                                }else{
                                    // A non-200 code only shows msg as a toast, and the view gets
                                    // neither showErr nor showTripInfo; a missing msg throws and
                                    // falls into the catch.
                                    ToastUtils.showToast(nObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                // A malformed body prints the stack trace and is then reported
                                // to the view as a failure.
                                e.printStackTrace();
                                getView().showErr();
                                getView().showTripInfo(null);
                            }
                        }
                        @Override
                        public void onFailure(String errMsg) {
                            getView().showErr();
                            getView().showTripInfo(null);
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
