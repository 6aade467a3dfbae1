package io.dcloud.UNI3203B04.presenter.more;

import io.dcloud.UNI3203B04.bean.more.RelevantTeamBean;
import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.more.GetRelevantIView;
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

/**
 * 相关团队: the people who look after one sign-up (bm_id) of a customer.
 */
public class GetRelevantPresenter extends BasePresenter<GetRelevantIView> {

    public void getRelevantTeams(int bmId) {
        if (!isViewAttached()) return;
        int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
        String url = UrlConfig.getRelevantTeams + "bm_id=" + bmId + "&uid=" + userId;
        DataModel.request("io.dcloud.UNI3203B04.model.more.GetRelevantModel")
                .url(url)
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
                                JSONArray array = json.getJSONArray("retvalue");
                                List<RelevantTeamBean.RetvalueBean> list = new ArrayList<>();
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject o = array.getJSONObject(i);
                                    list.add(new RelevantTeamBean.RetvalueBean(JsonParseUtil.getStr(o, "name"), JsonParseUtil.getStr(o, "tel"),
                                            JsonParseUtil.getStr(o, "img"), JsonParseUtil.getInt(o, "type")));
                                }
                                getView().showTeams(list);
                            } else {
                                ToastUtils.showToast(json.getString("errdes"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().showErr();
                            getView().showTeams(null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        getView().showErr();
                        getView().showTeams(null);
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        getView().stopRefresh();
                    }
                });
    }
}
