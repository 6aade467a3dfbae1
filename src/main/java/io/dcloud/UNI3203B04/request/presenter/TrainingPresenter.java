/*
 * Fetches the training list and its filter labels and hands each result to the view. Both requests
 * open the dialog first and close it first in either outcome, each run through
 * ThreadUtils.setMethod on aty. A failure shows its message and hands the view null. A success
 * hands over TrainingModel's parse, which is null for unparsable text, so the view sees null in
 * both cases. The list is a paged POST, while the labels come from a plain GET with no parameters.
 */
package io.dcloud.UNI3203B04.request.presenter;

import android.app.Activity;

import io.dcloud.UNI3203B04.request.HomeUrlConfig;
import io.dcloud.UNI3203B04.request.contract.TrainingContract;
import io.dcloud.UNI3203B04.request.model.TrainingModel;

import java.util.HashMap;
import java.util.Map;

import uni3203b04.dcloud.io.basis.utils.http.OkHttp_FTHUtil;
import uni3203b04.dcloud.io.basis.utils.http.ThreadUtils;

/**
 * 培训: the paged list filtered by label ids and types, and the labels to filter by. Both requests
 * show the dialog and hide it in either outcome; a failure shows its message and hands the view
 * null.
 */
public class TrainingPresenter implements TrainingContract.Presenter {
    private Activity aty;
    private TrainingContract.View view;
    private TrainingModel model;

    public TrainingPresenter(Activity aty, TrainingContract.View view) {
        this.aty = aty;
        this.view = view;
        model = new TrainingModel(this.view);
    }

    /**
     * @param ids  chosen labels of type 1, comma-separated ("" = all)
     * @param typs chosen labels of other types, comma-separated ("" = all)
     */
    @Override
    public void get_train_label_list(String ids, String typs, int page) {
        // Opened before the request, so the dialog is closed only from inside one of the two
        // callbacks.
        view.showDialog();
        Map<String, String> params = new HashMap<>();
        // ids and typs are sent exactly as given, with no trimming or checks; "" asks for all, and
        // a null value goes on to OkHttp_FTHUtil unchanged.
        params.put("ids", ids);
        params.put("typs", typs);
        params.put("page", "" + page);
        // Ten rows a page, written as a string literal; page 1 is the first page, so page 2 covers
        // rows 11 to 20.
        params.put("pagesize", "10");
        OkHttp_FTHUtil.Post(aty, HomeUrlConfig.get_train_label_list, params, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int code) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty, message);
                        view.get_train_label_list(null);
                    }
                });
            }

            @Override
            public void onResponse(String url, final String response) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        // The model may return null for text it cannot read, so the view must
                        // handle null here as on failure.
                        view.get_train_label_list(model.get_train_label_list(response));
                    }
                });
            }
        });
    }

    @Override
    public void get_train_label() {
        view.showDialog();
        // GET with no form: the label list is not paged or filtered, and comes back as one bare
        // array.
        OkHttp_FTHUtil.Get(aty, HomeUrlConfig.get_train_label, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(final String message, int code) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty, message);
                        view.get_train_label(null);
                    }
                });
            }

            @Override
            public void onResponse(String url, final String response) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        // The labels parse to a List<TrainingLabel>, whose elements are
                        // Serializable and can be passed on as the "trainingLabels" extra.
                        view.get_train_label(model.get_train_label(response));
                    }
                });
            }
        });
    }
}
