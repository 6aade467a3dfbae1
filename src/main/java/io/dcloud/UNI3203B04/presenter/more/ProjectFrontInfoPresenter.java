/*
 * Fetches the pre-trip details for one bm_id of the signed-in user and passes them to the view as
 * a ProjectFrontInfoBean.DataBean. The request is skipped with a toast when offline and skipped
 * without notice when no view is attached. On success the "data" object is mapped field by field.
 * A non-200 code shows the server's "msg" text, and a parse error or transport failure calls
 * showErr.
 */
package io.dcloud.UNI3203B04.presenter.more;

import io.dcloud.UNI3203B04.bean.more.ProjectFrontInfoBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.more.ProjectFrontInfoIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;
import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

public class ProjectFrontInfoPresenter extends BasePresenter<ProjectFrontInfoIView> {

    public void projectFrontInfo(int bmId) {
        if (Mutils.isNetworkAvailable()) {
            if (isViewAttached()) {
                int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
                // userId is -1 when none is stored; for bmId 5 the tail is "<userId>&bm_id=5".
                String url = UrlConfig.projectFrontInfo + userId + "&bm_id=" + bmId;
                DataModel.request("io.dcloud.UNI3203B04.model.more.ProjectFrontInfoModel").url(url).execute(new BaseCallback<String>() {
                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String data) {

                        try {
                            JSONObject object = new JSONObject(data);
                            if (object.getString("code").equals("200")) {
                                // This endpoint's payload is under "data", not "retvalue" as in
                                // the order presenters; it is read as text and parsed again.
                                JSONObject object3 = new JSONObject(object.getString("data"));
                                // The DataBean constructor is positional: beizhu, jz_address,
                                // jz_time, bm_id, dd_mode, visit_time, activity_time_state.
                                ProjectFrontInfoBean.DataBean info = new ProjectFrontInfoBean.DataBean(JsonParseUtil.getStr(object3, "beizhu"), JsonParseUtil.getStr(object3, "jz_address"), JsonParseUtil.getStr(object3, "jz_time"), JsonParseUtil.getInt(object3, "bm_id"), JsonParseUtil.getInt(object3, "dd_mode"), JsonParseUtil.getStr(object3, "visit_time"), JsonParseUtil.getInt(object3, "activity_time_state"));
                                getView().showProjectFrontInfo(info);
                            } else {
                                // A non-200 code shows the message but gives the view neither info
                                // nor showErr.
                                ToastUtils.showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A parse error is logged and the view receives showErr, but no
                            // info.
                            e.printStackTrace();
                            getView().showErr();
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        // A transport failure gets the same error state as a parse error.
                        getView().showErr();
                    }

                    @Override
                    public void onComplete() {
                        // Closes the loading state opened in onBefore.
                        getView().hideLoading();
                    }
                });
            }

        } else {
            ToastUtils.showToast("请检查您的网络设置");
        }
    }
}
