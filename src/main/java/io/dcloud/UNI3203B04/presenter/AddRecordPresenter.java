/*
 * Adds, edits and deletes recommended members by building query URLs from UrlConfig and running
 * them through DataModel, with a model class chosen by name for each action. All three methods
 * share one flow: a toast and no request when there is no network, nothing when no view is
 * attached, loading shown before the request and hidden on completion. A code of 200 calls
 * showCaptainResult with 1 for add, 2 for edit and 3 for delete, so the view tells the actions
 * apart by that number. Other codes toast the server's msg, and parse errors or request failures
 * call showErr.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.AddEditCaptainIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * 添加推荐成员
 */
public class AddRecordPresenter extends BasePresenter<AddEditCaptainIView> {

    public void addRecord(String nickname, String tel){
        if(Mutils.isNetworkAvailable()){
            if(isViewAttached()){

                // Falls back to -1 when no user id is stored, and that value is then sent as uid.
                int uId = SpUtil.getInstance(getView().getContext()).getInt("userId",-1);
                // UrlConfig.addRecord must end with the nickname parameter key, because the
                // nickname is appended right after it. Values are percent-encoded before appending.
                String url =  UrlConfig.addRecord + Uri.encode(nickname) +
                        "&tel=" + Uri.encode(tel) + "&uid=" + uId;
                DataModel.request("io.dcloud.UNI3203B04.model.AddRecordModel")
                        .url(url)
                        .execute(new BaseCallback<String>() {
                            @Override
                            public void onBefore() {
                                getView().showLoading();
                            }

                            @Override
                            public void onSuccess(String str) {

                                try {
                                    JSONObject object = new JSONObject(str);
                                    // getInt reads the code whether it arrives as a number or as a
                                    // numeric string such as "200". A missing or non-numeric code
                                    // throws and ends in showErr, as does a missing msg on other
                                    // codes.
                                    if(object.getInt("code") ==  200){
                                         getView().showCaptainResult(1);
                                    }else{
                                        ToastUtils.showToast(object.getString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A malformed body is reported to the view the same way as a
                                    // request failure.
                                    getView().showErr();
                                }
                            }

                            @Override
                            public void onFailure(String err) {

                                // Failures show a generic error; the err text is not passed on.
                                getView().showErr();
                            }

                            @Override
                            public void onComplete() {
                                getView().hideLoading();
                            }
                        });
            }
        }else{
            ToastUtils.showToast("请检查你的网络设置");
        }
    }

    public void editCaptain(int id,String nickname, String tel){
        if(Mutils.isNetworkAvailable()){
            if(isViewAttached()){

                // UrlConfig.editRecord must end with the id parameter key, because the id is
                // appended right after it. The id is a plain int, while nickname and tel are
                // percent-encoded, so id 7 and nickname "A B" give editRecord +
                // "7&nickname=A%20B&tel=...".
                String url = UrlConfig.editRecord + id + "&nickname=" + Uri.encode(nickname) + "&tel=" + Uri.encode(tel);
                DataModel.request("io.dcloud.UNI3203B04.model.EditRecordModel")
                        .url(url)
                        .execute(new BaseCallback<String>() {
                            @Override
                            public void onBefore() {
                                getView().showLoading();
                            }

                            @Override
                            public void onSuccess(String str) {

                                try {
                                    JSONObject object = new JSONObject(str);
                                    if(object.getInt("code") ==  200){
                                        getView().showCaptainResult(2);
                                    }else{
                                        ToastUtils.showToast(object.getString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getView().showErr();
                                }
                            }

                            @Override
                            public void onFailure(String err) {

                                getView().showErr();
                            }

                            @Override
                            public void onComplete() {
                                getView().hideLoading();
                            }
                        });
            }
        }else{
            ToastUtils.showToast("请检查你的网络设置");
        }
    }

    public void deleteCaptain(int id){
        if(Mutils.isNetworkAvailable()){
            if(isViewAttached()){

                // deleteRecord must end with the id parameter key; only the id is sent, so id 7
                // yields deleteRecord + "7".
                String url = UrlConfig.deleteRecord + id;
                DataModel.request("io.dcloud.UNI3203B04.model.DeleteRecordModel")
                        .url(url)
                        .execute(new BaseCallback<String>() {
                            @Override
                            public void onBefore() {
                                getView().showLoading();
                            }

                            @Override
                            public void onSuccess(String str) {

                                try {
                                    JSONObject object = new JSONObject(str);
                                    if(object.getInt("code") ==  200){

                                        // 3 tells the view that the delete succeeded; error
                                        // handling matches addRecord.
                                        getView().showCaptainResult(3);
                                    }else{
                                        ToastUtils.showToast(object.getString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getView().showErr();
                                }
                            }

                            @Override
                            public void onFailure(String err) {

                                getView().showErr();
                            }

                            @Override
                            public void onComplete() {
                                getView().hideLoading();
                            }
                        });
            }
        }else{
            ToastUtils.showToast("请检查你的网络设置");
        }
    }
}
