/*
 * Sends a new meeting address (jz_address) for one bm_id of the signed-in user and tells the view
 * when the server accepts it. The request is skipped with a toast when offline and skipped without
 * notice when no view is attached. The response is checked only for code "200". Success calls
 * showSelectRecord with no data, a non-200 code shows the server's "msg" text, and parse errors
 * and transport failures call showErr.
 */
package io.dcloud.UNI3203B04.presenter.more;

import io.dcloud.UNI3203B04.callback.BaseCallback;
import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.SelectRecordIView;
import io.dcloud.UNI3203B04.model.base.DataModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * Function: 修改行程信息
 */
public class UpdateTripInformationPresenter extends BasePresenter<SelectRecordIView> {

    /**
     * Returns nothing, and the caller learns the result only through the view callbacks.
     */
    public void updateTripInfo(int bmId, String jzAddress) {
        if (Mutils.isNetworkAvailable()) {
            if (isViewAttached()) {
                int userId = SpUtil.getInstance(getView().getContext()).getInt("userId", -1);
                // For bmId 8 the query tail is "<userId>&bm_id=8&jz_address=" followed by
                // jzAddress percent-encoded. userId is -1 when none is stored.
                String url = UrlConfig.updateTripInfomation + userId + "&bm_id=" + bmId + "&jz_address=" + Uri.encode(jzAddress);
                DataModel.request("io.dcloud.UNI3203B04.model.more.UpdateTripInformationModel").url(url).execute(new BaseCallback<String>() {

                    @Override
                    public void onBefore() {
                        getView().showLoading();
                    }


                    @Override
                    public void onSuccess(String data) {

                        try {
                            JSONObject object=new JSONObject(data);
                            // Only "code" is read; the rest of the body is ignored.
                            if (object.getString("code").equals("200")){
                                getView().showSelectRecord();
                            }else {
                                // A rejected update shows the server message, and the view gets
                                // neither confirmation nor showErr.
                                ToastUtils.showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A parse error is logged, and the view gets the error state but no
                            // confirmation.
                            e.printStackTrace();
                            getView().showErr();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A transport failure ends in the same error state as a parse error.
                        getView().showErr();
                    }

                    @Override
                    public void onComplete() {
                        // Closes the loading state that onBefore opened.
                        getView().hideLoading();
                    }
                });
            }
        } else {
            ToastUtils.showToast("请检查您的网络设置");
        }
    }
}
