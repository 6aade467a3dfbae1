/*
 * Sends the project-detail requests and hands each answer to the matching view method. Every
 * request goes through post, which opens the dialog, sends the form, and runs both outcomes
 * through ThreadUtils.setMethod on aty. There it closes the dialog before anything else, so the
 * dialog never stays open. Each public method supplies only the URL, the form, and an Answer that
 * parses the text with ProjectDetailsModel. A null from a failure skips the model, and the model's
 * own null covers unparsable text. So a view method receiving null cannot tell which of the two
 * happened.
 */
package io.dcloud.UNI3203B04.request.presenter;

import android.app.Activity;

import io.dcloud.UNI3203B04.request.HomeUrlConfig;
import io.dcloud.UNI3203B04.request.contract.ProjectDetailsContract;
import io.dcloud.UNI3203B04.request.model.ProjectDetailsModel;

import java.util.HashMap;
import java.util.Map;

import uni3203b04.dcloud.io.basis.utils.http.OkHttp_FTHUtil;
import uni3203b04.dcloud.io.basis.utils.http.ThreadUtils;

/**
 * 项目详情: the project, its news, renderings, videos, house types, showcase and consultation
 * types. Each request shows the dialog, and both outcomes hide it; a failure shows its message
 * and hands the view null.
 */
public class ProjectDetailsPresenter implements ProjectDetailsContract.Presenter {
    /**
     * Rows asked for per page by every paged request built with page().
     */
    private static final int SIZE = 10;
    private Activity aty;
    private ProjectDetailsContract.View view;
    private ProjectDetailsModel model;

    public ProjectDetailsPresenter(Activity aty, ProjectDetailsContract.View view) {
        this.aty = aty;
        this.view = view;
        model = new ProjectDetailsModel(this.view);
    }

    /**
     * Maps an answer's text, or null on failure, onto one view method, letting post stay the same
     * for all seven requests.
     */
    private interface Answer {
        void deliver(String data);
    }

    /**
     * showDialog runs before the request is sent, so each call must reach one of the two callbacks
     * for the dialog to close again.
     */
    private void post(String url, Map<String, String> params, final Answer answer) {
        view.showDialog();
        OkHttp_FTHUtil.Post(aty, url, params, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int code) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        // The message is shown before the view gets null, so the toast appears
                        // even if the view's handling of null throws.
                        ThreadUtils.setToast(aty, message);
                        answer.deliver(null);
                    }
                });
            }

            @Override
            public void onResponse(String url, final String response) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        answer.deliver(response);
                    }
                });
            }
        });
    }

    /**
     * For example, page(7, 2) gives {projectid:"7", page:"2", pagesize:"10"}; numbers are sent as
     * strings through the "" + concatenation.
     */
    private static Map<String, String> page(int projectId, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("projectid", "" + projectId);
        params.put("page", "" + page);
        params.put("pagesize", "" + SIZE);
        return params;
    }

    @Override
    public void projectdetile(int projectId) {
        Map<String, String> params = new HashMap<>();
        // The detail request names the project with "id", not the "projectid" the other requests
        // use.
        params.put("id", "" + projectId);
        post(HomeUrlConfig.projectdetile, params, new Answer() {
            @Override
            public void deliver(String data) {
                // Passing null straight on avoids handing null text to the model.
                view.projectdetile(data == null ? null : model.projectdetile(data));
            }
        });
    }

    /** @param type 2 = the project's news */
    @Override
    public void selecttrends(int projectId, int type, int page) {
        Map<String, String> params = page(projectId, page);
        // type is added on top of the shared paging fields; a type other than news reaches the
        // server unchanged.
        params.put("type", "" + type);
        post(HomeUrlConfig.selecttrends, params, new Answer() {
            @Override
            public void deliver(String data) {
                view.selecttrends(data == null ? null : model.selecttrends(data));
            }
        });
    }

    @Override
    public void typemassage(int projectId, int page) {
        // Consultation types are requested with the same paging fields, so only the first SIZE
        // types come back on page 1.
        post(HomeUrlConfig.typemassage, page(projectId, page), new Answer() {
            @Override
            public void deliver(String data) {
                view.typemassage(data == null ? null : model.typemassage(data));
            }
        });
    }

    @Override
    public void selectrendering(int projectId, int page) {
        post(HomeUrlConfig.selectrendering, page(projectId, page), new Answer() {
            @Override
            public void deliver(String data) {
                view.selectrendering(data == null ? null : model.selectrendering(data));
            }
        });
    }

    @Override
    public void selectvideo(int projectId, int page) {
        post(HomeUrlConfig.selectvideo, page(projectId, page), new Answer() {
            @Override
            public void deliver(String data) {
                view.selectvideo(data == null ? null : model.selectvideo(data));
            }
        });
    }

    @Override
    public void selecthousetype(int projectId, int page) {
        post(HomeUrlConfig.selecthousetype, page(projectId, page), new Answer() {
            @Override
            public void deliver(String data) {
                view.selecthousetype(data == null ? null : model.selecthousetype(data));
            }
        });
    }

    @Override
    public void selectzonebit(int projectId) {
        // The showcase is not paged: only projectid is sent, and the whole bare array comes back.
        Map<String, String> params = new HashMap<>();
        params.put("projectid", "" + projectId);
        post(HomeUrlConfig.selectzonebit, params, new Answer() {
            @Override
            public void deliver(String data) {
                view.selectzonebit(data == null ? null : model.selectzonebit(data));
            }
        });
    }
}
