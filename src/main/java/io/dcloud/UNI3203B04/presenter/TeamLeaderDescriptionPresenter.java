/*
 * Loads the detail record for one taseing id and hands it to a TeamLeaderDescriptionContract view.
 * The view's showDialog runs before the POST and concealDialog runs in both callbacks. On success
 * the model turns the raw response text into what the view receives, while on failure the view
 * gets null, so its selecttaseingdetile has to accept null.
 */
package io.dcloud.UNI3203B04.presenter;

import android.app.Activity;

import io.dcloud.UNI3203B04.i_view.TeamLeaderDescriptionContract;
import io.dcloud.UNI3203B04.model.TeamLeaderDescriptionModel;
import io.dcloud.UNI3203B04.urls.ActUrlConfig;

import java.util.HashMap;

import uni3203b04.dcloud.io.basis.utils.http.OkHttp_FTHUtil;
import uni3203b04.dcloud.io.basis.utils.http.ThreadUtils;

public class TeamLeaderDescriptionPresenter implements TeamLeaderDescriptionContract.Presenter {
    private Activity aty;
    private TeamLeaderDescriptionContract.View view;
    private TeamLeaderDescriptionModel model;

    public TeamLeaderDescriptionPresenter(Activity aty, TeamLeaderDescriptionContract.View view) {
        this.aty = aty;
        this.view = view;
        this.model = new TeamLeaderDescriptionModel(this.view);
    }

    /**
     * Sends the id under the key "id" as decimal text, so taseing_id 42 becomes "42"; the map
     * holds only Strings, which is why +"" is used.
     */
    @Override
    public void selecttaseingdetile(int taseing_id) {
        view.showDialog();
        String url = ActUrlConfig.selecttaseingdetile;
        HashMap<String, String> map = new HashMap<>();
        map.put("id", taseing_id+"");
        OkHttp_FTHUtil.Post(aty, url, map, new OkHttp_FTHUtil.OkHttpsRequest() {
            @Override
            public void onFailure(String e, int code) {
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        ThreadUtils.setToast(aty,e);
                        view.selecttaseingdetile(null);
                    }
                });
            }

            @Override
            public void onResponse(String onResponse, String str) {
                // Only str, the second callback argument, is printed and parsed; the first
                // argument is not read here.
                System.out.println(str);
                ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                    @Override
                    public void run(Activity activity) {
                        view.concealDialog();
                        view.selecttaseingdetile(model.selecttaseingdetile(str));
                    }
                });
            }
        });
    }
}
