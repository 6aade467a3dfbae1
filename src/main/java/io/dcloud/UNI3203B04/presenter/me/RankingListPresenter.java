/*
 * Fetches a ranking list filtered by the status argument, which is appended as the status query
 * value. On a "200" reply each element of retvalue becomes a RetvalueBean built from num, name,
 * img and size. The whole list, which may be empty, goes to rankingList. Parse errors and request
 * failures call showErr and pass null to rankingList. onComplete ends both the loading indicator
 * and the refresh state.
 */
package io.dcloud.UNI3203B04.presenter.me;

import io.dcloud.UNI3203B04.bean.RankingListBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.me.RankingListIView;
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
 * 排行榜
 */

public class RankingListPresenter extends BasePresenter<RankingListIView> {

    public void getRankingList(String status) {

        if (isViewAttached()) {
            // status is appended as given, so a null argument becomes the text "null" in the URL.
            String url = UrlConfig.getRankingList + "status=" + status;

            DataModel.request("io.dcloud.UNI3203B04.model.me.RankingListModel")
                    .url(url)
                    .execute(new BaseCallback<String>() {
                        @Override
                        public void onBefore() {
                            getView().showLoading();
                        }

                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getString("code").equals("200")) {
                                    List<RankingListBean.RetvalueBean> retvalueBeanList = new ArrayList<>();
                                    // retvalue must hold an array here. An object or a missing
                                    // field throws and leads to showErr and rankingList(null).
                                    JSONArray retvalueArray = new JSONArray(jsonObject.getString("retvalue"));
                                    for (int i = 0; i < retvalueArray.length(); i++) {
                                        JSONObject retvalueObject = new JSONObject(retvalueArray.get(i).toString());
                                        // num is read as an int and size as a string, in the
                                        // constructor order num, name, img, size.
                                        retvalueBeanList.add(new RankingListBean.RetvalueBean(JsonParseUtil.getInt(retvalueObject, "num"),
                                                JsonParseUtil.getStr(retvalueObject, "name"),
                                                JsonParseUtil.getStr(retvalueObject, "img"),
                                                JsonParseUtil.getStr(retvalueObject, "size")));

                                    }
                                    getView().rankingList(retvalueBeanList);

                                } else {
                                    // A non-200 reply only toasts errdes, and rankingList is not
                                    // called at all in this case.
                                    ToastUtils.showToast(jsonObject.getString("errdes"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getView().showErr();
                                getView().rankingList(null);
                            }

                        }

                        @Override
                        public void onFailure(String message) {
                            getView().showErr();
                            getView().stopRefresh();
                            // On failure the order is showErr, stopRefresh, then
                            // rankingList(null), while the catch block above calls no stopRefresh
                            // of its own.
                            getView().rankingList(null);
                        }

                        @Override
                        public void onComplete() {
                            getView().hideLoading();
                            getView().stopRefresh();
                        }

                    });

        }
    }

}
