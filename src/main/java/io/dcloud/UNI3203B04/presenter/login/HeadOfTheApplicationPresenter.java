/*
 * Submits a captain application. applyFor shows the loading indicator, packs eleven string
 * parameters into a form map and posts it to UrlConfig.apply_chief_224 through OkHttp_FTHUtil.
 * Both callbacks go back through ThreadUtils.setMethod with the activity before they touch the
 * view, and both hide the loading indicator. The outcome goes to headOfTheApplicationInfo as -1
 * for a failure or 0 for any response.
 */
package io.dcloud.UNI3203B04.presenter.login;

import android.app.Activity;

import io.dcloud.UNI3203B04.config.UrlConfig;
import io.dcloud.UNI3203B04.iView.login.HeadOfTheApplicationIView;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import java.util.HashMap;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.http.OkHttp_FTHUtil;
import uni3203b04.dcloud.io.basis.utils.http.ThreadUtils;

/**
 * 申请队长Presenter层
 */

public class HeadOfTheApplicationPresenter extends BasePresenter<HeadOfTheApplicationIView> {

    public void applyFor(final Activity aty, String yzm, String tel, String shen, String shi, String qu, String source, String channel, String name, String img, String code, String company) {
        getView().showLoading();
        String url = UrlConfig.apply_chief_224;
        // Each argument is joined with an empty string, so a null argument is sent as the text
        // "null" rather than being left out of the map.
        HashMap map = new HashMap<>();
        map.put("yzm", yzm + "");
        map.put("tel", tel + "");
        map.put("shen", shen + "");
        map.put("shi", shi + "");
        map.put("qu", qu + "");
        map.put("source", source + "");
        map.put("channel", channel + "");
        map.put("name", name + "");
        map.put("img", img + "");
        map.put("code", code + "");
        map.put("company", company + "");
        OkHttp_FTHUtil.Post(aty, url, map, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String strMessage, final int err) {

                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity aty) {
                        getView().hideLoading();
                        ToastUtils.showToast(strMessage);
                        getView().showErr();
                        // On failure the server message is toasted, the error state is shown, and
                        // then -1 is passed, in that order.
                        getView().headOfTheApplicationInfo(-1);
                    }
                });
            }

            @Override
            public void onResponse(String tag, String strMessage) {
                // The response body is only logged. Success is reported as 0 without checking any
                // code in the reply.
                LoggerUtil.i(strMessage);
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity aty) {
                        getView().hideLoading();
                        getView().headOfTheApplicationInfo(0);
                    }
                });
            }
        });

    }

}
