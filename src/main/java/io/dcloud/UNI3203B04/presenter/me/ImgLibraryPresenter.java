/*
 * Loads the image library and splits it into two lists by each entry's type field. getImgLibrary
 * requests UrlConfig.imgLibrary and, when the code is 200, walks the data array. It builds a
 * DataBean from id, address, type and addtime for each entry of type 0 or 1. The type 0 list goes
 * to setManAdapter and then the type 1 list goes to setWomanAdapter. Other codes toast the msg
 * field instead.
 */
package io.dcloud.UNI3203B04.presenter.me;

import io.dcloud.UNI3203B04.bean.ImgLibraryBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.me.ImgLibraryIView;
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
 * 形象图
 */

public class ImgLibraryPresenter extends BasePresenter<ImgLibraryIView> {

    public void getImgLibrary() {
        if (isViewAttached()) {
            String url = UrlConfig.imgLibrary;

            DataModel.request("io.dcloud.UNI3203B04.model.me.ImgLibraryModel")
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
                                // Here code is read as a number and the error text comes from msg.
                                // org.json's getInt also accepts a numeric string such as "200".
                                if (jsonObject.getInt("code") == 200) {
                                    // data is read as text and parsed again as an array. A missing
                                    // or non-array data field throws JSONException and reaches the
                                    // catch below.
                                    JSONArray dataArray = new JSONArray(jsonObject.getString("data"));

                                    List<ImgLibraryBean.DataBean> dataBeanList_0 = new ArrayList<>();
                                    List<ImgLibraryBean.DataBean> dataBeanList_1 = new ArrayList<>();

                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject jsonObjectInfo = new JSONObject(dataArray.get(i).toString());

                                        // Entries whose type is neither 0 nor 1 go into no list.
                                        // For example, types 0, 1, 2, 0 give two man entries and
                                        // one woman entry, and the type 2 entry is dropped.
                                        if (JsonParseUtil.getInt(jsonObjectInfo, "type") == 0) {

                                            // type is read again for the bean, so it is always 0
                                            // in this list and 1 in the second list.
                                            dataBeanList_0.add(new ImgLibraryBean.DataBean(JsonParseUtil.getInt(jsonObjectInfo, "id"),
                                                    JsonParseUtil.getStr(jsonObjectInfo, "address"),
                                                    JsonParseUtil.getInt(jsonObjectInfo, "type"),
                                                    JsonParseUtil.getLong(jsonObjectInfo, "addtime")));
                                        }

                                        if (JsonParseUtil.getInt(jsonObjectInfo, "type") == 1) {

                                            dataBeanList_1.add(new ImgLibraryBean.DataBean(JsonParseUtil.getInt(jsonObjectInfo, "id"),
                                                    JsonParseUtil.getStr(jsonObjectInfo, "address"),
                                                    JsonParseUtil.getInt(jsonObjectInfo, "type"),
                                                    JsonParseUtil.getLong(jsonObjectInfo, "addtime")));

                                        }

                                    }
                                    // Both setters are called even when a list is empty, so the
                                    // view gets an empty list rather than no call.
                                    getView().setManAdapter(dataBeanList_0);
                                    getView().setWomanAdapter(dataBeanList_1);

                                } else {
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                // A malformed body is printed and the error shown; neither
                                // adapter is updated.
                                e.printStackTrace();
                                getView().showErr();
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            getView().showErr();
                        }

                        @Override
                        public void onComplete() {
                            getView().hideLoading();
                        }
                    });
        }
    }
}
