/*
 * Drives three tasting-related form POSTs: placing an order, querying a headcount and checking
 * whether a phone number exists. Each method shows the view's dialog, posts a string map via
 * OkHttp_FTHUtil, and in its callbacks routes work through ThreadUtils.setMethod to hide the
 * dialog and call the same-named view method. On failure every call shows the message as a toast
 * and gives the view null or false. On success the first two pass the raw body through
 * Tasting233Model for parsing, while the phone check passes true with the raw body.
 */
package com.prisanor.FeiNuoAgent.request.presenter;

import android.app.Activity;

import com.prisanor.FeiNuoAgent.request.ClerkSaUri;
import com.prisanor.FeiNuoAgent.request.contract.Tasting233Contract;
import com.prisanor.FeiNuoAgent.request.model.Tasting233Model;

import java.util.HashMap;
import java.util.Map;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.http.OkHttp_FTHUtil;
import uni3203b04.dcloud.io.basis.utils.http.ThreadUtils;

public class Tasting233Presenter implements Tasting233Contract.Presenter {
    private Tasting233Contract.View view;
    private Tasting233Model model;
    private Activity aty;

    public Tasting233Presenter(Activity activity, Tasting233Contract.View view) {
        this.aty = activity;
        this.view = view;
        this.model = new Tasting233Model(this.view);
    }

    /**
     * 下单
     */
    @Override
    public void newsavetaseingorder(int taseing_id, int combo_id, int superior_id, int user_id, int count, int order_type, String data) {
        view.showDialog();
        String newsavetaseingorder = ClerkSaUri.newsavetaseingorder;
        Map<String, String> map = new HashMap<>();
        map.put("taseing_id", "" + taseing_id);
        map.put("combo_id", "" + combo_id);
        map.put("superior_id", "" + superior_id);
        map.put("user_id", "" + user_id);
        // The type is always sent as 3 and is not a parameter. The other ints become decimal
        // strings, so a count of 2 is sent as "2", and a null data is sent as "null".
        map.put("type", "3");
        map.put("count", "" + count);
        map.put("order_type", "" + order_type);
        map.put("data", "" + data);

        OkHttp_FTHUtil.Post(aty, newsavetaseingorder, map, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int code) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty, message);
                        // Null tells the view the order failed. Apart from the toast it is the
                        // only failure signal, and the error code is not passed on.
                        view.newsavetaseingorder(null);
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
                        // The response body is parsed by the model only here, after the dialog is
                        // hidden, so the view receives the parsed result rather than the raw text.
                        view.newsavetaseingorder(model.newsavetaseingorder(message));
                    }
                });
            }
        });
    }

    /**
     * 查询品鉴人数
     */
    @Override
    public void selecttaseingcount(int taseingid, int count) {
        view.showDialog();
        String selecttaseingcount = ClerkSaUri.selecttaseingcount;
        Map<String, String> map = new HashMap<>();
        map.put("taseingid", "" + taseingid);
        map.put("count", "" + count);
        OkHttp_FTHUtil.Post(aty, selecttaseingcount, map, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int errorCode) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty, message);
                        // As with ordering, null marks a failed count query, and errorCode is
                        // dropped.
                        view.selecttaseingcount(null);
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
                        view.selecttaseingcount(model.selecttaseingcount(message));
                    }
                });
            }
        });
    }

    /**
     * 验证客户是否存在
     */
    @Override
    public void selecttaseingtelexists(int taseingid, String tel) {
        view.showDialog();
        String selecttaseingtelexists = ClerkSaUri.selecttaseingtelexists;
        Map<String, String> map = new HashMap<>();
        map.put("taseingid", "" + taseingid);
        // Because of the concatenation, a null tel is sent as the string "null".
        map.put("tel", "" + tel);
        OkHttp_FTHUtil.Post(aty, selecttaseingtelexists, map, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int errorCode) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty, message);
                        view.selecttaseingtelexists(false, message);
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
                        // Any server response counts as true, and the body is passed unparsed, so
                        // the view must interpret it.
                        view.selecttaseingtelexists(true, message);
                    }
                });
            }
        });
    }
}
