/*
 * Loads the current user's team together with the pname, ptel and pimg contact fields.
 * getMyTeamlist sends the stored user id as uid. On a "200" reply it builds a TeamBean for each
 * member of retvalue.team, drops members whose id matches the user's, and wraps the rest with the
 * contact fields into a RetvalueBean for showTeam. Parse errors and request failures call showErr
 * and then showTeam(null), so the view receives null in those cases. onComplete ends both the
 * loading indicator and the refresh state.
 */
package io.dcloud.UNI3203B04.presenter.me;

import io.dcloud.UNI3203B04.bean.MyTeamBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.me.MyTeamIView;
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

public class MyTeamPresenter extends BasePresenter<MyTeamIView> {

    public void getMyTeamlist() {

        if (isViewAttached()) {
            // This id serves twice: as the uid query value and as the id filtered out of the
            // returned list. It is -1 when no id is stored.
            int id = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
            String path = UrlConfig.getTeamList + "uid=" + id;

            DataModel.request("io.dcloud.UNI3203B04.model.me.MyTeamModel")
                    .url(path)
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
                                    JSONObject retObject = new JSONObject(jsonObject.getString("retvalue"));

                                    List<MyTeamBean.RetvalueBean.TeamBean> teamBeanList = new ArrayList<>();

                                    // team is read as text and parsed again as an array. A missing
                                    // team field throws, and the view then gets showTeam(null).
                                    JSONArray teamArray = new JSONArray(retObject.getString("team"));
                                    for (int i = 0; i < teamArray.length(); i++) {
                                        // Each element is turned back into text and parsed into
                                        // its own JSONObject.
                                        JSONObject teamObject = new JSONObject(teamArray.get(i).toString());
                                        // Arguments follow the constructor order id, deal, tel,
                                        // name, img, customer, type. Here deal, customer and type
                                        // are ints and the rest are strings.
                                        teamBeanList.add(new MyTeamBean.RetvalueBean.TeamBean(
                                                JsonParseUtil.getInt(teamObject, "id"),
                                                JsonParseUtil.getInt(teamObject, "deal"),
                                                JsonParseUtil.getStr(teamObject, "tel"),
                                                JsonParseUtil.getStr(teamObject, "name"),
                                                JsonParseUtil.getStr(teamObject, "img"),
                                                JsonParseUtil.getInt(teamObject, "customer"),
                                                JsonParseUtil.getInt(teamObject, "type")));
                                    }
                                    // 从团队列表中去掉自己
                                    for (int i = 0; i < teamBeanList.size(); i++) {
                                        if (id == teamBeanList.get(i).getId()) {
                                            teamBeanList.remove(i);
                                        }
                                    }

                                    // The contact fields are read from retvalue itself, not from
                                    // the team array.
                                    MyTeamBean.RetvalueBean retvalueBean = new MyTeamBean.RetvalueBean(
                                            JsonParseUtil.getStr(retObject, "pname"),
                                            JsonParseUtil.getStr(retObject, "ptel"),
                                            JsonParseUtil.getStr(retObject, "pimg"),
                                            teamBeanList);


                                    getView().showTeam(retvalueBean);
                                } else {
                                    // This ToastUtils comes from the basis library and takes only
                                    // the message. A non-200 reply toasts errdes and does not call
                                    // showTeam.
                                    ToastUtils.show(jsonObject.getString("errdes"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getView().showErr();
                                getView().showTeam(null);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            getView().showErr();
                            getView().showTeam(null);
                            // On failure the view gets showErr, a null team and stopRefresh, in
                            // that order.
                            getView().stopRefresh();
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
