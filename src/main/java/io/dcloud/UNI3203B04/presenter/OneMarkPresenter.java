/*
 * Loads a flat list of entries from UrlConfig.getOneMark and hands them to the attached
 * OneMarkIView. getOneMark returns at once when no view is attached. Otherwise the callback shows
 * loading in onBefore, parses the reply into OneMarkBean.RetvalueBean items on success, and hides
 * loading in onComplete. A parse error and a transport failure both report an error and then pass
 * null to showMark.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.OneMarkBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.OneMarkIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

public class OneMarkPresenter extends BasePresenter<OneMarkIView> {

    public void getOneMark() {
        if (!isViewAttached()) {
            return;
        }
        String url = UrlConfig.getOneMark;
        DataModel.request("io.dcloud.UNI3203B04.model.OneMarkModel").url(url).execute(new BaseCallback<String>() {
            @Override
            public void onBefore() {
                getView().showLoading();
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String code = jsonObject.getString("code");
                    // The code is compared as text, so only the string "200" counts as success.
                    // Any other code toasts the server's errdes text and never calls showMark.
                    if ("200".equals(code)) {
                        List<OneMarkBean.RetvalueBean> markBeanList = new ArrayList<>();
                        // retvalue is read as a string and parsed again, so it must hold a JSON
                        // array; anything else throws and takes the JSONException branch below.
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("retvalue"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = new JSONObject(jsonArray.get(i).toString());
                            // Each element keeps only id, name and pid, in that constructor order.
                            markBeanList.add(new OneMarkBean.RetvalueBean(
                                    JsonParseUtil.getInt(obj,"id"),
                                    JsonParseUtil.getStr(obj,"name"),
                                    JsonParseUtil.getInt(obj,"pid")
                            ));
                        }
                        getView().showMark(markBeanList);
                    } else {
                        ToastUtils.show(getView().getContext(), jsonObject.getString("errdes"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // showMark(null) follows showErr here and in onFailure, so the view gets the
                    // same null on both failure paths.
                    getView().showErr();
                    getView().showMark(null);
                }
            }

            @Override
            public void onFailure(String data) {
                getView().showErr();
                getView().showMark(null);
            }

            @Override
            public void onComplete() {
                getView().hideLoading();
            }
        });
    }


}
