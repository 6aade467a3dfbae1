/*
 * Fetches announcement data for one screen. Each public method shows the view's dialog, posts form
 * parameters built from its argument and the user id stored for the activity, and passes the raw
 * response to AnnouncementModel for parsing. Both outcomes go through ThreadUtils.setMethod, which
 * closes the dialog before the view is given either the parsed result or null, so every request
 * ends in exactly one view result call.
 */
package io.dcloud.UNI3203B04.request.presenter;

import android.app.Activity;

import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.request.HomeUrlConfig;
import io.dcloud.UNI3203B04.request.contract.AnnouncementContract;
import io.dcloud.UNI3203B04.request.model.AnnouncementModel;

import java.util.HashMap;

import uni3203b04.dcloud.io.basis.utils.http.OkHttp_FTHUtil;
import uni3203b04.dcloud.io.basis.utils.http.ThreadUtils;

/**
 * 公告 消息
 */
public class AnnouncementPresenter implements AnnouncementContract.Presenter {
    /**
     * Activity used to read the stored user fields and passed as the context to the HTTP helper
     * and to ThreadUtils.
     */
    private Activity aty;
    private AnnouncementContract.View view;
    /**
     * Created once in the constructor from the same view, so it exists before any request callback
     * can use it.
     */
    private AnnouncementModel model;

    public AnnouncementPresenter(Activity aty, AnnouncementContract.View view) {
        this.aty = aty;
        this.view = view;
        model = new AnnouncementModel(this.view);
    }


    @Override
    /**
     * @Param page 分页从第一页开始
     * @desc 公告消息列表
     */
    public void getnotice(int page) {
        view.showDialog();
        String getnoticeUrl = HomeUrlConfig.getnotice;
        // Every value is sent as a string built with "" +; for page 2 the body carries page "2"
        // with a fixed pagesize "15".
        HashMap params = new HashMap<>();
        params.put("uid", "" + HomeRequestField.getUserId(aty));
        params.put("type", "" + HomeRequestField.getUserType(aty));
        params.put("pagesize", "" + 15);
        params.put("page", "" + page);

        OkHttp_FTHUtil.Post(aty, getnoticeUrl, params, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int e) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty, message);
                        // Null tells the view the list request failed, after the failure message
                        // has already been shown as a toast.
                        view.getnotice(null);
                    }
                });
            }

            @Override
            public void onResponse(String url, final String response) {
                System.out.println(response);
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        // The model parses the raw response text inside the scheduled task, after
                        // the dialog has been hidden.
                        view.getnotice(model.getnotice(response));
                    }
                });
            }
        });
    }


    @Override
    /**
     * @Param id 公告id
     * @desc 公告消息详情
     */
    public void getidnotice(int id) {
        view.showDialog();
        String getidnoticeUrl = HomeUrlConfig.getidnotice;
        HashMap params = new HashMap<>();
        // The detail request sends the announcement id and the current user id, but not the user
        // type that the list request adds.
        params.put("id", "" + id);
        params.put("uid", "" + HomeRequestField.getUserId(aty));
        OkHttp_FTHUtil.Post(aty, getidnoticeUrl, params, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int e) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty, message);
                        view.getidnotice(null);
                    }
                });
            }

            @Override
            public void onResponse(String url, final String response) {
                System.out.println(response);
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        model.getidnotice(response);
                        view.getidnotice(model.getidnotice(response));
                    }
                });

            }
        });
    }

}
