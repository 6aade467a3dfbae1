/*
 * Submits one follow-up record for a customer and project, paired with the logged-in user's id
 * read from SpUtil. The request goes through DataModel, and its BaseCallback drives the view:
 * onBefore shows loading, onComplete hides it, onSuccess checks the server code and onFailure
 * reports an error. The view must be attached when followRecord is called. The callbacks then use
 * getView() without checking again.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.me.ShowResultIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;
import uni3203b04.dcloud.io.basis.utils.ToastUtils;

/**
 * @describe: 写跟进记录
 */

public class FollowRecordPresenter extends BasePresenter<ShowResultIView> {

    /**
     * @param uid     客户id
     * @param pid     项目
     * @param mode    沟通方式
     * @param content 沟通内容
     */
    public void followRecord(int uid, int pid, String mode, String content) {
        if (!isViewAttached()) {
            return;
        }
        // If no userId has been stored, -1 is sent in its place.
        int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);

        String url = UrlConfig.followRecord;
        // Parameters are positional strings. For uid 5, pid 3 and stored user 12, the call sends
        // "5", "3", "12", mode, content and the fixed value "2", so their order must match what
        // FollowRecordModel reads.
        DataModel.request("io.dcloud.UNI3203B04.model.FollowRecordModel")
                .url(url)
                .params(uid + "", pid + "", userId + "", mode, content, "2")
                .execute(new BaseCallback<String>() {
                    @Override
                    public void onSuccess(String ret) {
                        try {
                            JSONObject object = new JSONObject(ret);
                            String code = object.getString("code");
                            // Only the string "200" counts as success. Any other code shows the
                            // server's retvalue text as a toast and does not call shwoResult.
                            if (code.equals("200")) {
                                getView().shwoResult();
                            } else {
                                ToastUtils.show(getView().getContext(), object.getString("retvalue"));
                            }
                        } catch (JSONException e) {
                            // A parse error is logged and reported to the view as an error.
                            e.printStackTrace();
                            getView().showErr();
                        }
                    }

                    @Override
                    public void onFailure(String failure) {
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
