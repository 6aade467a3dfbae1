/*
 * Saves a message on the server and reports the outcome to the view. The constructor keeps the
 * activity and the view, and it builds a model from that view. selecttrends shows a dialog and
 * posts five form fields. Each callback then runs its view updates through ThreadUtils.setMethod
 * with the activity: it hides the dialog and passes 0 to view.selecttrends on success, or -1 on
 * failure.
 */
package io.dcloud.UNI3203B04.request.presenter;

import android.app.Activity;

import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.request.HomeUrlConfig;
import io.dcloud.UNI3203B04.request.contract.WriteMessageContract;
import io.dcloud.UNI3203B04.request.model.WriteMessageModel;

import java.util.HashMap;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.http.OkHttp_FTHUtil;
import uni3203b04.dcloud.io.basis.utils.http.ThreadUtils;

public class WriteMessagePresenter implements WriteMessageContract.Presenter{
    private WriteMessageContract.View view;
    private Activity aty;
    private WriteMessageModel model;

    public WriteMessagePresenter(Activity aty, WriteMessageContract.View view) {
        this.aty = aty;
        this.view=view;
        model=new WriteMessageModel(this.view);
    }


    @Override
    public void selecttrends(int user_id, int project_id, String content, int type) {
        // The dialog is shown before the request starts, and both callbacks conceal it, so it is
        // closed on either outcome.
        view.showDialog();
        String savemessage = HomeUrlConfig.savemessage;
        HashMap<String,String> map=new HashMap<>();
        // Each value is turned into a string by concatenation with "". A null content is therefore
        // sent as the text "null", not left out.
        map.put("user_id",""+user_id);
        map.put("project_id",""+project_id);
        map.put("content",""+content);
        // xm_id is read from HomeRequestField for the activity, independently of the project_id
        // argument.
        map.put("xm_id",""+ HomeRequestField.getProjectId(aty)+"");
        map.put("type",""+type);
        OkHttp_FTHUtil.Post(aty, savemessage, map, new OkHttp_FTHUtil.OkHttpsRequest() {
                    @Override
                    public void onFailure(final String e, int Err) {
                        // The failure text e is shown as a toast, and the view receives -1.
                        ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                            @Override
                            public void run(Activity activity) {
                                view.concealDialog();
                                ThreadUtils.setToast(aty, e);
                                view.selecttrends(-1);
                            }
                        });

                    }

                    @Override
                    public void onResponse(final String msg, String json) {
                        // The reply body is only logged, and the view gets 0 whatever the json
                        // holds.
                        LoggerUtil.i(json);
                        ThreadUtils.setMethod(aty, new ThreadUtils.ThreadUtil() {
                            @Override
                            public void run(Activity activity) {
                                view.concealDialog();
                                view.selecttrends(0);
                            }
                        });
                    }
                }
        );

    }


}
