/*
 * Connects a publish screen to DyPublishModel for two steps: uploading local images, then posting
 * a log entry that can carry the paths the upload returns. Each call first shows the view's
 * loading state. Whichever result callback fires hides that state and forwards the result or error
 * to the view. The view is attached in the constructor, so getView() refers to it from
 * construction on.
 */
package io.dcloud.UNI3203B04.presenter;

import android.app.Activity;

import io.dcloud.UNI3203B04.iView.IDyPublishView;
import io.dcloud.UNI3203B04.model.DyPublishModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;

import java.util.List;

public class DyPublishPresenter extends BasePresenter<IDyPublishView> {

    private DyPublishModel mModel;

    public DyPublishPresenter(IDyPublishView iDyPublishView) {
        attachView(iDyPublishView);
        mModel = new DyPublishModel();
    }

    /**
     * 向七牛云服务器发送图片
     */
    public void sendImgsToQiniu(Activity activity, List<String> imgsPath) {
        getView().showLoading();
        // The model's result callback is assigned right after the upload is started, replacing any
        // callback from an earlier call. setImgsPath then receives the uploaded paths as a single
        // String.
        mModel.sendImgsToQiniu(activity, imgsPath);
        mModel.setmCallback(new DyPublishModel.ICallback() {
            @Override
            public void setImgsPath(String paths) {
                getView().hideLoading();
                getView().setImgsPath(paths);
            }

            @Override
            public void setUploadError(String key, int errCode) {
                getView().hideLoading();
                getView().setUploadError(key, errCode);
            }
        });
    }

    /**
     * 发布日志
     */
    public void publishLog(String title, String content, String imgs, int pid, String userId) {
        getView().showLoading();
        mModel.publish(title, content, imgs, pid, userId, new DyPublishModel.IPublishCallback() {
            @Override
            public void sucStr(String str) {
                getView().hideLoading();
                getView().publishSuc(str);
            }

            @Override
            public void errStr(String str) {
                getView().hideLoading();
                getView().publishErr(str);
            }
        });
    }
}
