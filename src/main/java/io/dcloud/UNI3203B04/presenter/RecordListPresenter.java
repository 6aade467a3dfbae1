/*
 * Loads lists of user records as CaptainListBean.DataBean items into RecordListIView. The current
 * user id is read from SpUtil under "userId". getRecordList requests UrlConfig.getRecordList for
 * that user and a travel id and fills five fields per item. getRecordMeList requests
 * UrlConfig.getRecordListFromMe and fills three fields per item. Both show loading in onBefore,
 * hide it in onComplete, and expect an integer code of 200 with the items in a data array.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.CaptainListBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.RecordListIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;
import uni3203b04.dcloud.io.basis.utils.ToastUtils;
import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

public class RecordListPresenter extends BasePresenter<RecordListIView> {

    public void getRecordList(int id) {
        if (!isViewAttached()) {
            return;
        }
        // userId falls back to -1 when nothing is stored, and that -1 is still sent.
        int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
        // The user id is appended straight to the base URL, followed by travel_id. For example,
        // user 7 and id 3 give getRecordList + "7&travel_id=3".
        String url = UrlConfig.getRecordList + userId + "&travel_id=" + id;
        DataModel.request("io.dcloud.UNI3203B04.model.RecordListModel").url(url).execute(new BaseCallback<String>() {
            @Override
            public void onBefore() {
                getView().showLoading();
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    // The code is read as an int here, not compared as a string.
                    if (code == 200) {
                        List<CaptainListBean.DataBean> list = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = new JSONObject(jsonArray.get(i).toString());
                            // Five-argument constructor taking id, status, nickname, tel and
                            // state, in that order.
                            list.add(new CaptainListBean.DataBean(
                                    JsonParseUtil.getInt(object,"id"),
                                    JsonParseUtil.getInt(object,"status"),
                                    JsonParseUtil.getStr(object,"nickname"),
                                    JsonParseUtil.getStr(object,"tel"),
                                    JsonParseUtil.getInt(object,"state")
                            ));
                        }
                        getView().showRecordList(list);
                    } else {
                        // Errors use the msg field and the basis-library ToastUtils, which is
                        // called without a context.
                        ToastUtils.show(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error and a failure both call showErr and then pass null to
                    // showRecordList.
                    getView().showErr();
                    getView().showRecordList(null);
                }
            }

            @Override
            public void onFailure(String data) {
                getView().showErr();
                getView().showRecordList(null);
            }

            @Override
            public void onComplete() {
                getView().hideLoading();
            }
        });
    }

    public void getRecordMeList() {
        if (!isViewAttached()) {
            return;
        }
        int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
        // Only the user id is appended to this base URL; no travel id is sent.
        String url = UrlConfig.getRecordListFromMe + userId;
        DataModel.request("io.dcloud.UNI3203B04.model.RecordListMeModel").url(url).execute(new BaseCallback<String>() {
            @Override
            public void onBefore() {
                getView().showLoading();
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        List<CaptainListBean.DataBean> list = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = new JSONObject(jsonArray.get(i).toString());
                            // Three-argument constructor taking id, nickname and tel; status and
                            // state are not read.
                            list.add(new CaptainListBean.DataBean(
                                    JsonParseUtil.getInt(object,"id"),
                                    JsonParseUtil.getStr(object,"nickname"),
                                    JsonParseUtil.getStr(object,"tel")
                            ));
                        }
                        // A code other than 200 falls through silently: there is no toast and no
                        // showErr, and showRecordList is not called.
                        getView().showRecordList(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error, and in onFailure, this method passes null to
                    // showRecordList without calling showErr.
                    getView().showRecordList(null);
                }
            }

            @Override
            public void onFailure(String data) {
                getView().showRecordList(null);
            }

            @Override
            public void onComplete() {
                getView().hideLoading();
            }
        });
    }
}
