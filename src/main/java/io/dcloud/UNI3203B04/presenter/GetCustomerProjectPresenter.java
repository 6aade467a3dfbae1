/*
 * Fetches one customer's detail, including each project the customer is linked to and each
 * project's team, and gives the view a single RetvalueBean built from the nested JSON. The URL
 * combines the customer uid with the logged-in user's id from SpUtil. DataModel runs the request
 * with BaseCallback's onBefore, result and onComplete hooks. Parsing is all or nothing: any
 * JSONException from the nested arrays drops the whole response, and showResult receives null, the
 * same value it gets when the request fails.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.CustomerProjectBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.GetCustomerProjectIView;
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

/**
 * Holds no state of its own. Each getCustomerProject call builds its URL and callback afresh.
 */
public class GetCustomerProjectPresenter extends BasePresenter<GetCustomerProjectIView> {

    /**
     * @param uid 客户id
     */
    public void getCustomerProject(int uid) {
        if (!isViewAttached()) {
            return;
        }
        // The stored userId, or -1 when none is stored, is sent under the name pid. For uid 8 and
        // user 12 the query is uid=8&pid=12.
        int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
        String url = UrlConfig.getCustomerProject
                + "uid=" + uid
                + "&"
                + "pid=" + userId;
        DataModel.request("io.dcloud.UNI3203B04.model.GetCustomerProjectModel")
                .url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String ret) {

                        try {
                            JSONObject object = new JSONObject(ret);
                            String code = object.getString("code");
                            // Only the string "200" is treated as success. Other codes show errdes
                            // as a toast and never call showResult.
                            if (code.equals("200")) {
                                //retvalue
                                JSONObject retvalue = new JSONObject(object.getString("retvalue"));
                                JSONObject projectObj;
                                JSONObject teamObj;
                                //project
                                List<CustomerProjectBean.RetvalueBean.ProjectBean> project = new ArrayList<>();
                                // getString throws when "project" is missing. The whole response
                                // is then dropped and the view receives null.
                                JSONArray projectArray = new JSONArray(retvalue.getString("project"));
                                //team
                                List<CustomerProjectBean.RetvalueBean.ProjectBean.TeamBean> team;
                                JSONArray teamArray;
                                //遍历projectArray
                                for (int i = 0; i < projectArray.length(); i++) {
                                    // A fresh team list is created for each project, so each
                                    // ProjectBean keeps only its own members. Reusing one list
                                    // would merge every team into every project.
                                    team = new ArrayList<>();
                                    projectObj = new JSONObject(projectArray.get(i).toString());
                                    //遍历teamArray
                                    teamArray = new JSONArray(projectObj.getString("team"));
                                    for (int y = 0; y < teamArray.length(); y++) {
                                        teamObj = new JSONObject(teamArray.get(y).toString());
                                        team.add(new CustomerProjectBean.RetvalueBean.ProjectBean.TeamBean(
                                                JsonParseUtil.getInt(teamObj, "ascription"),
                                                JsonParseUtil.getStr(teamObj, "name"),
                                                JsonParseUtil.getStr(teamObj, "tel"),
                                                JsonParseUtil.getStr(teamObj, "pname"),
                                                JsonParseUtil.getStr(teamObj, "img"),
                                                JsonParseUtil.getStr(teamObj, "type")
                                        ));
                                    }
                                    // Each project is built after its team, in server order, and
                                    // collected into the project list that goes into the top-level
                                    // bean.
                                    project.add(new CustomerProjectBean.RetvalueBean.ProjectBean(
                                            JsonParseUtil.getInt(projectObj, "id"),
                                            JsonParseUtil.getStr(projectObj, "addtime"),
                                            JsonParseUtil.getStr(projectObj, "source"),
                                            JsonParseUtil.getInt(projectObj, "status"),
                                            JsonParseUtil.getStr(projectObj, "pojectStatus"),
                                            JsonParseUtil.getStr(projectObj, "pname"),
                                            JsonParseUtil.getStr(projectObj, "hous"),
                                            JsonParseUtil.getInt(projectObj, "pid"),
                                            JsonParseUtil.getStr(projectObj, "visitTime"),
                                            team));
                                }
                                //retvalueBean
                                CustomerProjectBean.RetvalueBean retvalueBean = new CustomerProjectBean.RetvalueBean(
                                        JsonParseUtil.getInt(retvalue, "id"),
                                        JsonParseUtil.getStr(retvalue, "sex"),
                                        JsonParseUtil.getStr(retvalue, "address"),
                                        JsonParseUtil.getInt(retvalue, "age"),
                                        JsonParseUtil.getStr(retvalue, "tel"),
                                        JsonParseUtil.getStr(retvalue, "name"),
                                        JsonParseUtil.getInt(retvalue, "star"),
                                        JsonParseUtil.getStr(retvalue, "follow"),
                                        JsonParseUtil.getStr(retvalue, "usertel"),
                                        project);
                                // The customer fields come from the same retvalue object that held
                                // the project array, and the finished bean is delivered in one
                                // call.
                                getView().showResult(retvalueBean);

                            } else {
                                ToastUtils.show(getView().getContext(), object.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed response is reported to the view like a failure.
                            getView().showResult(null);
                        }
                    }

                    @Override
                    public void onFailure(String failure) {
                        // The failure path hides loading itself before reporting null.
                        getView().hideLoading();
                        getView().showResult(null);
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
