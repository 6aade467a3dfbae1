/*
 * Loads the signed-in user's project list and passes it to the view as a ProjectManageListBean.
 * Unlike the other presenters here, it makes no connectivity check before the request. Each array
 * entry becomes a RetvalueBean built from status, projectname and colonelid. Parse errors and
 * transport failures both call showErr and then pass null to showProjectManageResult. onComplete
 * ends both the loading and refresh states.
 */
package io.dcloud.UNI3203B04.presenter.more;

import io.dcloud.UNI3203B04.bean.ProjectManageListBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.more.ProjectManageIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;
import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

public class ProjectManagePresenter extends BasePresenter<ProjectManageIView> {
    /**
     * 获取项目管理列表
     */
    public void getProjectManageList() {
        if (isViewAttached()) {
            int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
            // The user id is appended directly and is -1 when none is stored.
            String url = UrlConfig.getProjectManageList + userId;
            DataModel.request("io.dcloud.UNI3203B04.model.more.ProjectManageModel")
                    .url(url)
                    .execute(new BaseCallback<String>() {
                        @Override
                        public void onBefore() {
                            getView().showLoading();
                        }

                        @Override
                        public void onSuccess(String data) {
                            try {
                                JSONObject object = new JSONObject(data);
                                // The code is compared as text, with the literal first.
                                if ("200".equals(object.getString("code"))) {
                                    // Here "retvalue" is itself the array, read as text and parsed
                                    // again.
                                    JSONArray array = new JSONArray(object.getString("retvalue"));
                                    List<ProjectManageListBean.RetvalueBean> rt = new ArrayList<>();
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject object1 = new JSONObject(array.get(i).toString());
                                        // The constructor is positional: status, projectname,
                                        // colonelid.
                                        rt.add(new ProjectManageListBean.RetvalueBean(JsonParseUtil.getInt(object1, "status"), JsonParseUtil.getStr(object1, "projectname"), JsonParseUtil.getInt(object1, "colonelid")));
                                    }
                                    ProjectManageListBean bean = new ProjectManageListBean(rt);
                                    getView().showProjectManageResult(bean);
                                } else {
                                    // A non-200 code only shows the server's "errdes" text;
                                    // showProjectManageResult is not called.
                                    ToastUtils.showToast(object.getString("errdes"));
                                }
                            } catch (JSONException e) {
                                // A parse error is logged and reported to the view as a
                                // failure.
                                e.printStackTrace();
                                // The view must accept null in showProjectManageResult as the
                                // failure signal that follows showErr.
                                getView().showErr();
                                getView().showProjectManageResult(null);
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            getView().showErr();
                            // Same pair of calls as a parse error, so the view handles both
                            // failures alike.
                            getView().showProjectManageResult(null);
                        }

                        @Override
                        public void onComplete() {
                            // Hides loading and then stops the pull-to-refresh, whichever one
                            // started the request.
                            getView().hideLoading();
                            getView().stopRefresh();
                        }
                    });
        }
    }
}
