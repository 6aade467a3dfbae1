/*
 * Drives the payment screen. apporderpayment posts an id and gives the view the details parsed by
 * PayModel, while pay0_call_back calls a GET URL built from an id and reports only whether the
 * request got a response. Both methods show the view's loading indicator first and hide it inside
 * ThreadUtils.setMethod before reporting; on failure the message is also shown as a toast.
 */
package io.dcloud.UNI3203B04.request.presenter;

import android.app.Activity;

import io.dcloud.UNI3203B04.request.HomeUrlConfig;
import io.dcloud.UNI3203B04.request.contract.PayContract;
import io.dcloud.UNI3203B04.request.model.PayModel;

import java.util.HashMap;

import uni3203b04.dcloud.io.basis.utils.http.OkHttp_FTHUtil;
import uni3203b04.dcloud.io.basis.utils.http.ThreadUtils;

/**
 * @Description: 支付
 */

public class PayPresenter implements PayContract.Presenter {
    private Activity aty;
    private PayContract.View view;
    private PayModel model;

    public PayPresenter(Activity aty, PayContract.View view) {
        this.aty = aty;
        this.view = view;
        model = new PayModel(this.view);
    }

    /**
     * Posts only the id to the apporderpayment2_3_3 endpoint. On failure the view receives null in
     * place of the parsed details.
     */
    @Override
    /**
     * @Param id 活动id
     * @desc 支付详情
     */
    public void apporderpayment(int id) {
        view.showLoading();
        String apporderpaymentUrl = HomeUrlConfig.apporderpayment2_3_3;
        HashMap params = new HashMap<>();
        params.put("id", "" + id);
        OkHttp_FTHUtil.Post(aty, apporderpaymentUrl, params, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int e) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.hideLoading();
                        ThreadUtils.setToast(aty, message);
                        view.apporderpayment(null);
                    }
                });
            }

            @Override
            public void onResponse(String url, final String response) {
                System.out.println(response);
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.hideLoading();
                        view.apporderpayment(model.apporderpayment(response));
                    }
                });

            }
        });
    }

    /**
     * The id is appended directly to the base URL string, so id 15 gives
     * HomeUrlConfig.pay0_call_back followed by "15"; no separator is added here.
     */
    @Override
    /**
     * @param id 活动id
     * @desc 支付回调
     */
    public void pay0_call_back(int id) {
        view.showLoading();
        String pay0_call_backUrl = HomeUrlConfig.pay0_call_back + id;
        OkHttp_FTHUtil.Get(aty, pay0_call_backUrl, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int e) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.hideLoading();
                        ThreadUtils.setToast(aty, message);
                        view.pay0_call_back(false);
                    }
                });
            }

            @Override
            public void onResponse(String url, final String response) {
                System.out.println(response);
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.hideLoading();
                        // The response body is printed but never parsed, so any response counts as
                        // success and only a failed request reports false.
                        view.pay0_call_back(true);
                    }
                });

            }
        });
    }
}
