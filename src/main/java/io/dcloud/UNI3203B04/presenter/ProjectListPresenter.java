/*
 * Fetches the projects for a given user id and gives the view a list of ProjectBean.RetvalueBean,
 * each wrapping one nested fthProject entry. getProjectList first checks the network and toasts a
 * message when it is unavailable. It then returns if no view is attached, and otherwise requests
 * UrlConfig.getProjectList with the uid appended. Loading is shown in onBefore and hidden in
 * onComplete.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.ProjectBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.ProjectListIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;

public class ProjectListPresenter extends BasePresenter<ProjectListIView> {

    public void getProjectList(int uid) {
        if (!Mutils.isNetworkAvailable()) {
            ToastUtils.show(getView().getContext(), "请检查您的网络设置");
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // The uid is appended after the base URL's own text. For example, uid 12 gives
        // getProjectList + "uid=12".
        String url = UrlConfig.getProjectList + "uid=" + uid;

        DataModel.request("io.dcloud.UNI3203B04.model.ProjectListModel").url(url).execute(new BaseCallback<String>() {
            @Override
            public void onBefore() {
                getView().showLoading();
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String code = jsonObject.getString("code");
                    // The code is compared as a string. Any other value toasts errdes and never
                    // calls showProjectList.
                    if (code.equals("200")) {
                        List<ProjectBean.RetvalueBean> list = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("retvalue"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            List<ProjectBean.RetvalueBean.FthProjectBean> list1 = new ArrayList<>();
                            JSONObject object = new JSONObject(jsonArray.get(i).toString());
                            // Each array element must carry fthProject as an object. Only that
                            // object's id and name reach the bean; the outer element's other
                            // fields are ignored.
                            JSONObject object2 = new JSONObject(object.getString("fthProject"));
                            ProjectBean.RetvalueBean.FthProjectBean bean = new ProjectBean.RetvalueBean.FthProjectBean(
                                    JsonParseUtil.getInt(object2,"id"),
                                    JsonParseUtil.getStr(object2,"name")
                            );
                            list.add(new ProjectBean.RetvalueBean(bean));
                        }
                        getView().showProjectList(list);
                    } else {
                        ToastUtils.show(getView().getContext(), jsonObject.getString("errdes"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only showErr is called here and in onFailure. showProjectList is not called
                    // on either failure path.
                    getView().showErr();
                }
            }

            @Override
            public void onFailure(String data) {
                getView().showErr();
            }

            @Override
            public void onComplete() {
                getView().hideLoading();
            }
        });
    }
}
