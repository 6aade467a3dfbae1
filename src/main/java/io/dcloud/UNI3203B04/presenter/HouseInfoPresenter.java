/*
 * Loads the house-listing entries for one id and shows them in a list view with a refresh
 * indicator. getDetail appends the id to UrlConfig.getObjectDetail, runs the request through
 * DataModel and turns each element of the retvalue array into a HouseInfoBean.RetvalueBean of
 * thirteen fields. onBefore shows loading, and onComplete hides it and stops the refresh. A parse
 * error or a request failure gives the view null in place of the list.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.HouseInfoBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.HouseInfoIView;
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
 * @describe: 房源信息
 */

public class HouseInfoPresenter extends BasePresenter<HouseInfoIView> {
    /**
     * @param id 房源id
     */
    public void getDetail(int id) {
        if (!isViewAttached()) {
            return;
        }
        // The id is appended with no key name or separator. For example, id 42 gives
        // UrlConfig.getObjectDetail followed by "42".
        String url = UrlConfig.getObjectDetail + id;

        DataModel.request("io.dcloud.UNI3203B04.model.HouseInfoModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String ret) {
                        try {
                            JSONObject object = new JSONObject(ret);
                            String code = object.getString("code");
                            if (code.equals("200")) {
                                // A missing retvalue, or one that is not a JSON array, throws and
                                // reaches the catch block, which sends null.
                                JSONArray retvalues = new JSONArray(object.getString("retvalue"));
                                JSONObject jsonObject;
                                List<HouseInfoBean.RetvalueBean> retvalueBeans = new ArrayList<>();
                                for (int i = 0; i < retvalues.length(); i++) {
                                    jsonObject = new JSONObject(retvalues.get(i).toString());
                                    // Arguments are positional and mix types, so their order must
                                    // match the RetvalueBean constructor. price and purchase_m go
                                    // through getDouble; id, projectid, stauts and is_borrowing go
                                    // through getInt; the rest are read as strings.
                                    retvalueBeans.add(new HouseInfoBean.RetvalueBean(
                                            JsonParseUtil.getStr(jsonObject, "room_number"),//房源编号
                                            JsonParseUtil.getInt(jsonObject, "id"),
                                            JsonParseUtil.getDouble(jsonObject, "price"),
                                            JsonParseUtil.getStr(jsonObject, "percent"),
                                            JsonParseUtil.getDouble(jsonObject, "purchase_m"),
                                            JsonParseUtil.getStr(jsonObject, "subscribetime"),
                                            JsonParseUtil.getInt(jsonObject, "projectid"),
                                            JsonParseUtil.getStr(jsonObject, "projectname"),
                                            JsonParseUtil.getInt(jsonObject, "stauts"),
                                            JsonParseUtil.getStr(jsonObject, "purchase_status_one"),
                                            JsonParseUtil.getStr(jsonObject, "purchase_status_two"),
                                            JsonParseUtil.getStr(jsonObject, "purchase_type"),
                                            JsonParseUtil.getInt(jsonObject, "is_borrowing")
                                    ));
                                }
                                // An empty retvalue array produces an empty list, not null, so the
                                // view can tell "no listings" apart from an error.
                                getView().showHouseInfo(retvalueBeans);
                            } else {
                                // A non-200 code only shows errdes as a toast and does not replace
                                // the displayed list.
                                ToastUtils.show(getView().getContext(), object.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showHouseInfo(null);
                        }
                    }

                    @Override
                    public void onFailure(String failure) {
                        // On failure, null is sent and the refresh indicator is stopped directly.
                        getView().showHouseInfo(null);
                        getView().stopRefresh();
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
