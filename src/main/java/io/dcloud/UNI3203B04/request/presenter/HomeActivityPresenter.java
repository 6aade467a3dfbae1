/*
 * Loads the home-screen data for the activity section: a carousel by GET, and joined projects,
 * signed-up projects, project images and evaluation-meeting images by POST. Every method shows the
 * view's dialog, sends its request through OkHttp_FTHUtil, and in both callbacks uses
 * ThreadUtils.setMethod to close the dialog before passing the view either the model's parsed
 * result or null. The view is shared with HomeActivityModel, which the constructor creates. Two
 * pairs of requests report through the same view method, so those results arrive on one callback.
 */
package io.dcloud.UNI3203B04.request.presenter;

import android.app.Activity;

import io.dcloud.UNI3203B04.request.HomeUrlConfig;
import io.dcloud.UNI3203B04.request.contract.HomeActivityContract;
import io.dcloud.UNI3203B04.request.model.HomeActivityModel;

import java.util.HashMap;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.http.OkHttp_FTHUtil;
import uni3203b04.dcloud.io.basis.utils.http.ThreadUtils;

public class HomeActivityPresenter implements HomeActivityContract.Presenter {
    private Activity aty;
    private HomeActivityContract.View view;
    private HomeActivityModel model;

    public HomeActivityPresenter(Activity aty, HomeActivityContract.View view) {
        this.aty = aty;
        this.view = view;
        // The model gets the same view instance as the presenter, so both can act on the same
        // screen.
        model = new HomeActivityModel(this.view);
    }


    /**
     * The carousel request takes no parameters and uses the configured URL unchanged, so no user
     * data is sent with it.
     */
    @Override
    /**
     * @desc 活动首页轮播
     */
    public void selectslideshow() {
        view.showDialog();
        String selectslideshowUrl = HomeUrlConfig.selectslideshow;
        OkHttp_FTHUtil.Get(aty, selectslideshowUrl, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int e) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty, message);
                        // Null marks a failed carousel load; the toast has already shown the
                        // failure message.
                        view.selectslideshow(null);
                    }
                });
            }

            @Override
            public void onResponse(String url, final String response) {
                LoggerUtil.i(response);
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        view.selectslideshow(model.selectslideshow(response));
                    }
                });

            }
        });
    }


    /**
     * The user id comes from the caller instead of the stored user fields, so the caller chooses
     * whose projects are listed; the page size is fixed at 10.
     */
    @Override
    /**
     * @Param userid 用户uid
     * @param  page 分页从第1页开始
     * @desc 项目首页-已参加项目分页
     */
    public void selectprojectpage(int userid, int page) {
        view.showDialog();
        String selectprojectpageUrl = HomeUrlConfig.selectprojectpage;
        HashMap params = new HashMap<>();
        // For userid 7 and page 1 the body holds userid "7", page "1" and pagesize "10".
        params.put("userid", "" + userid);
        params.put("page", "" + page);
        params.put("pagesize", "" + 10);
        OkHttp_FTHUtil.Post(aty, selectprojectpageUrl, params, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int e) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty, message);

                        // Null follows the toast, so the view can tell a failed page load from an
                        // empty list.
                        view.selectprojectpage(null);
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
                        view.selectprojectpage(model.selectprojectpage(response));
                    }
                });

            }
        });
    }


    /**
     * Sends the same parameters as selectprojectpage plus is_singup "1" to its own URL. Results
     * are parsed with model.selectprojectpage and delivered to view.selectprojectpage, including
     * the null failure case, so both project lists share one response format and one view
     * callback.
     */
    @Override
    /**
     * @Param userid 用户uid
     * @param  page 分页从第1页开始
     * @desc 项目首页-已报名项目分页
     */
    public void selectprojectsingup(int userid, int page) {
        view.showDialog();

        String selectprojectsingupUrl = HomeUrlConfig.selectprojectsingup;
        HashMap params = new HashMap<>();
        params.put("userid", "" + userid);
        params.put("page", "" + page);
        params.put("pagesize", "" + 10);
        params.put("is_singup", "" + 1);
        OkHttp_FTHUtil.Post(aty, selectprojectsingupUrl, params, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int e) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty, message);

                        view.selectprojectpage(null);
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
                        view.selectprojectpage(model.selectprojectpage(response));
                    }
                });

            }
        });
    }

    /**
     * Requests the images of one project for the given user with a fixed type "1". The view
     * receives the parsed list, or null if the request fails.
     */
    @Override
    public void get_project_img_list(int uid, int project_id) {
        view.showDialog();

        String get_project_img_listUrl = HomeUrlConfig.get_project_img_list;
        HashMap params = new HashMap<>();
        params.put("uid", "" + uid);
        params.put("project_id", "" + project_id);
        params.put("type", "" + 1);
        OkHttp_FTHUtil.Post(aty, get_project_img_listUrl, params, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int e) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty, message);

                        view.get_project_img_list(null);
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
                        view.get_project_img_list(model.get_project_img_list(response));
                    }
                });

            }
        });
    }


    /**
     * Sends activity_id instead of project_id, with the same fixed type "1". Its own model method
     * parses the response, but the result goes to view.get_project_img_list, the same callback
     * used by the project image request.
     */
    @Override
    /**
     * @Param uid 用户uid
     * @param activity_id 活动id
     * @desc 请求参与评审会议的项目
     */
    public void get_evaluation_meeting_img_list(int uid, int activity_id) {
        view.showDialog();
        String get_evaluation_meeting_img_listUrl = HomeUrlConfig.get_evaluation_meeting_img_list;
        HashMap params = new HashMap<>();
        params.put("uid", "" + uid);
        params.put("activity_id", "" + activity_id);
        params.put("type", "" + 1);
        OkHttp_FTHUtil.Post(aty, get_evaluation_meeting_img_listUrl, params, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int e) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty, message);
                        view.get_project_img_list(null);
                    }
                });
            }

            @Override
            public void onResponse(String url, final String response) {
                // Unlike the other success callbacks here, this one does not log the response
                // before handing it on.
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        view.get_project_img_list(model.get_evaluation_meeting_img_list(response));
                    }
                });

            }
        });
    }


}
