/*
 * Sends two kinds of record updates, a visit value and a status, to the UrlConfig.updateTime
 * endpoint as query strings and passes the outcome to the attached view. Each method returns with
 * a toast when offline, returns if no view is attached, builds its URL, and runs a DataModel
 * request loaded by class name. Its callback shows loading before the request and hides it in
 * onComplete. A "code" that reads "200" makes the view's update method receive a string the caller
 * passed in; any other code toasts "errdes", and failures or unparseable replies show the error
 * view.
 */
package io.dcloud.UNI3203B04.presenter;

import android.util.Log;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.UpdateTimeIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * 更新时间
 */

public class UpdateTimePresenter extends BasePresenter<UpdateTimeIView> {

    public UpdateTimePresenter() {
    }

    //更新时间
    public void updateTime(int id,String visit) {
        boolean isNetAvailable = Mutils.isNetworkAvailable();
        if (!isNetAvailable) {
            ToastUtils.show(getView().getContext(), "请检查您的网络设置");
            return;
        }

        if (!isViewAttached()) {
            return;
        }

        // uid is the stored "userId", or -1 when none is stored. The query pieces are appended
        // directly to UrlConfig.updateTime, so any "?" has to be part of that constant; for id 5,
        // visit "x" and uid 9 the URL ends in "id=5&visit=x&uid=9".
        int uid = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);

        //请求链接
        String url = UrlConfig.updateTime +  "id="+ id + "&visit=" + visit + "&uid=" + uid;
        //请求数据
        DataModel.request("io.dcloud.UNI3203B04.model.UpdateTimeModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Logs the raw reply under the "zero" tag before it is parsed.
                        Log.d("zero", "UpdateTimePresenter onSuccess: data=" + data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String code = jsonObject.getString("code");
                            // update receives the caller's visit value, not anything from the
                            // reply, which supplies only the status code.
                            if (code.equals("200")){
                                //通知view层更新
                                getView().update(visit);
                            } else {
                                String errdes = jsonObject.getString("errdes");
                                ToastUtils.show(getView().getContext(), errdes);
                            }
                        } catch (JSONException e) {
                            // An unparseable body, or a missing "code" or "errdes", prints the
                            // trace and shows the error.
                            e.printStackTrace();
                            getView().showErr();
                        }
                    }
                    @Override
                    public void onFailure(String msg) {
                        getView().showErr();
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

    /** 更改项目状态
     * Presenter
     * @param id
     * @param status
     * @param uid
     * @param state
     */
    public void updateState(int id, int status, int uid, String state) {
        // Uses the same base URL as updateTime with status in place of visit, takes uid from the
        // caller instead of stored settings, and loads a different model class.
        boolean isNetAvailable = Mutils.isNetworkAvailable();
        if (!isNetAvailable) {
            ToastUtils.show(getView().getContext(), "请检查您的网络设置");
            return;
        }

        if (!isViewAttached()) {
            return;
        }

        //请求链接
        String url = UrlConfig.updateTime +  "id="+ id + "&status=" + status + "&uid=" + uid;
        //请求数据
        DataModel.request("io.dcloud.UNI3203B04.model.UpdateProjectStateModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String code = jsonObject.getString("code");
                            // On success the view is handed state, the display string chosen by
                            // the caller, rather than the numeric status that was sent.
                            if (code.equals("200")){
                                //通知view层更新
                                getView().update(state);
                            } else {
                                String errdes = jsonObject.getString("errdes");
                                ToastUtils.show(getView().getContext(), errdes);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                        }
                    }
                    @Override
                    public void onFailure(String msg) {
                        // Failures and malformed replies both end in showErr, and loading is
                        // cleared only in onComplete.
                        getView().showErr();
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
