package io.dcloud.UNI3203B04.presenter.more;

import android.widget.TextView;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.more.OtherIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * 项目管理: makes a project visible (status 1) or hidden (status 2) to the team leader's
 * customers; the row's label tv is handed back with type once the server stored it.
 */
public class ColonelSetVisibilityPresenter extends BasePresenter<OtherIView> {

    public void agentSetVisibility(final TextView tv, final int type, int colonelid, int status) {
        if (!isViewAttached()) return;
        int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
        String url = UrlConfig.colonelSetVisibility + "uid=" + userId + "&colonelid=" + colonelid + "&status=" + status;
        DataModel.request("io.dcloud.UNI3203B04.model.more.ColonelSetVisibilityModel")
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
                                getView().showResult(tv, type);
                            } else {
                                ToastUtils.showToast(json.getString("errdes"));
                            }
                        } catch (JSONException e) {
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
                });
    }
}
