/*
 * Sends two form POSTs for a project and reports their outcomes to a FreeTravel233Contract.View.
 * Each call shows the view's dialog, builds a string map of parameters, and posts it through
 * OkHttp_FTHUtil with the stored activity. In both the failure and the response callback, the view
 * work goes through ThreadUtils.setMethod, which hides the dialog and delivers the result.
 * set_user_apply_chief_233 reports a numeric code with the message, while is_rep_sign reports a
 * boolean.
 */
package com.prisanor.FeiNuoAgent.request.presenter;

import android.app.Activity;

import com.prisanor.FeiNuoAgent.request.ClerkSaUri;
import com.prisanor.FeiNuoAgent.request.contract.FreeTravel233Contract;
import com.prisanor.FeiNuoAgent.request.model.FreeTravel233Model;

import java.util.HashMap;
import java.util.Map;

import uni3203b04.dcloud.io.basis.utils.IPConfigurationUtil;
import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.http.OkHttp_FTHUtil;
import uni3203b04.dcloud.io.basis.utils.http.ThreadUtils;

public class FreeTravel233Presenter implements FreeTravel233Contract.Presenter {
    private FreeTravel233Contract.View view;
    private FreeTravel233Model model;
    private Activity aty;
    public static String set_user_apply_chief_233 = IPConfigurationUtil.getIp() + "/projectbpm/set_user_apply_chief_233";

    public FreeTravel233Presenter(Activity aty, FreeTravel233Contract.View view) {
        this.aty = aty;
        this.view = view;
        this.model = new FreeTravel233Model(this.view);
    }
    @Override
    public void set_user_apply_chief_233(int pid, int uid, String data) {
        // The dialog shown here is hidden again in every callback branch below, so each server
        // outcome closes it.
        view.showDialog();
        final String url = ClerkSaUri.set_user_apply_chief_233;
        Map<String, String> map = new HashMap<>();
        map.put("pid", "" + pid);
        map.put("uid", "" + uid);
        // The channel value is always this fixed literal. The other values become strings by
        // concatenation, so a null data is sent as the text "null".
        map.put("channel", "渠道");
        map.put("data", "" + data);
        OkHttp_FTHUtil.Post(aty, url, map, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, final int code) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        // A 250 code from this endpoint reaches the view without a toast, while
                        // any other failure code shows the message as a toast first. Both branches
                        // pass the server's code and message on unchanged.
                        if (url.contains("projectbpm/set_user_apply_chief_233") && code == 250) {
                            view.set_user_apply_chief_233(code, message);
                        } else {
                            ThreadUtils.setToast(aty, message);
                            view.set_user_apply_chief_233(code, message);
                        }
                    }
                });
            }

            @Override
            public void onResponse(String url, final String message) {
                LoggerUtil.i(message);
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        // Success is always reported with a fixed 200 alongside the raw response
                        // text, whatever the body contains.
                        view.set_user_apply_chief_233(200, message);
                    }
                });
            }
        });
    }

    @Override
    public void is_rep_sign(int pid, String tel) {
        view.showDialog();
        final String is_rep_sign = ClerkSaUri.is_rep_sign;
        Map<String, String> map = new HashMap<>();
        map.put("pid", "" + pid);
        map.put("tel", "" + tel);
        OkHttp_FTHUtil.Post(aty, is_rep_sign, map, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int code) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty, message);
                        // A failure maps to false and a success to true, with the message passed
                        // in both cases. Unlike the apply call, every failure here shows a toast.
                        view.is_rep_sign(false, message);
                    }
                });
            }

            @Override
            public void onResponse(String url, final String message) {
                LoggerUtil.i(message);
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        view.is_rep_sign(true, message);
                    }
                });
            }
        });
    }

}
