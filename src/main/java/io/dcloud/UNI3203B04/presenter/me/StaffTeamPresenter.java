/*
 * Loads the team list for the stored user and hands it to MyTeamIView. getStaffTeam builds a URL
 * carrying the user id as "uid". From a "200" reply it parses "retvalue" into TeamBean entries,
 * drops entries whose type is 1 and moves the user's own entry to the front. It then wraps the
 * list with the "pname", "ptel" and "pimg" fields in a RetvalueBean. Parse errors and request
 * failures both call showErr and then showTeam(null), and stopRefresh is called from onFailure and
 * from onComplete.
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

/**
 * 业务员团队逻辑处理
 */

public class StaffTeamPresenter extends BasePresenter<MyTeamIView> {
    public void getStaffTeam() {
        // Unlike the staff operations, there is no network check here; only a missing view stops
        // the request.
        if (!isViewAttached()) return;
        int id = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
        // The id becomes the query value. For example, a stored id of 12 appends "uid=12" to
        // UrlConfig.getTeamList, and with no stored id it appends "uid=-1".
        String url = UrlConfig.getTeamList + "uid=" + id;

        DataModel.request("io.dcloud.UNI3203B04.model.me.MyTeamModel").url(url)
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.getString("code").equals("200")) {
                                // "retvalue" must hold an object with a "team" array. A missing
                                // "retvalue" or "team" key throws JSONException, which lands in
                                // the catch.
                                JSONObject object = new JSONObject(json.getString("retvalue"));
                                List<MyTeamBean.RetvalueBean.TeamBean> list = new ArrayList<>();
                                JSONArray array = new JSONArray(object.getString("team"));
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject o = new JSONObject(array.get(i).toString());
                                    MyTeamBean.RetvalueBean.TeamBean teamBean = new MyTeamBean.RetvalueBean.TeamBean(
                                            JsonParseUtil.getInt(o, "id"),
                                            JsonParseUtil.getInt(o, "deal"),
                                            JsonParseUtil.getStr(o, "tel"),
                                            JsonParseUtil.getStr(o, "name"),
                                            JsonParseUtil.getStr(o, "img"),
                                            JsonParseUtil.getInt(o, "customer"),
                                            JsonParseUtil.getInt(o, "type")
                                    );
                                    list.add(teamBean);
                                }
                                // Stepping i back after a removal rechecks the slot the next entry
                                // shifted into. For types [1,1,0], index 0 is removed twice,
                                // leaving [0]; without the i-- the second 1 would be skipped.
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getType() == 1) {
                                        list.remove(i);
                                        i--;
                                    }
                                }

                                // move the current user to the top of the list
                                for (int i = 0; i < list.size(); i++) {
                                    // Removing at i and inserting at 0 shifts the earlier entries
                                    // right, so slot i then holds an entry already checked. For
                                    // example, ids [5,7,9] with id 9 become [9,5,7]. This runs
                                    // after the type filter, so the user's own entry is already
                                    // gone if its type is 1.
                                    if (list.get(i).getId() == id) {
                                        list.add(0, list.remove(i));
                                    }
                                }
                                MyTeamBean.RetvalueBean retvalueBean = new MyTeamBean.RetvalueBean(
                                        JsonParseUtil.getStr(object, "pname"),
                                        JsonParseUtil.getStr(object, "ptel"),
                                        JsonParseUtil.getStr(object, "pimg"),
                                        list);
                                // The view receives the filtered, reordered list together with the
                                // three top-level fields read from "retvalue".
                                getView().showTeam(retvalueBean);
                            } else {
                                // A non-200 code only shows a toast of "errdes"; showTeam is not
                                // called, so the view keeps whatever it last showed.
                                ToastUtils.show(json.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                            // Passing null here and in onFailure means every MyTeamIView.showTeam
                            // must accept a null result.
                            getView().showTeam(null);
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().showErr();
                        getView().showTeam(null);
                        // stopRefresh is called here and again in onComplete.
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
