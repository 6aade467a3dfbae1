/*
 * Loads a user's project list and submits follow-up records through DyFollowModel, passing the
 * results on to an IDyFollowView. The constructor attaches the view and creates the model, so the
 * presenter can be used right after it is built. commitFollow wraps the model call with
 * showLoading, and hideLoading runs on both outcomes.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.CustomProjectBean;
import io.dcloud.UNI3203B04.iView.IDyFollowView;
import io.dcloud.UNI3203B04.model.DyFollowModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;

import java.util.List;

public class DyFollowPresenter extends BasePresenter<IDyFollowView> {
    private DyFollowModel mModel;

    public DyFollowPresenter(IDyFollowView iDyFollowView) {
        attachView(iDyFollowView);
        mModel = new DyFollowModel();
    }

    /**
     * Unlike the Customer presenters, this makes no isViewAttached check before the request.
     */
    public void getProjectList(int u_id) {
        mModel.getProject(u_id, new DyFollowModel.IFollowCallback() {
            @Override
            public void sucList(List<CustomProjectBean> list) {
                getView().setProjectList(list);
            }

            @Override
            public void errorMsg(String msg) {
                getView().setError(msg);
            }
        });
    }

    public void commitFollow(int project_id, int followType, String times, String content) {
        getView().showLoading();
        mModel.commit(project_id, followType, times, content, new DyFollowModel.ICommitCallback() {
            @Override
            public void sucStr(String msg) {
                // On both paths hideLoading comes first, so the indicator is gone before the
                // result or error is shown.
                getView().hideLoading();
                getView().setCommitFinish(msg);
            }

            @Override
            public void errStr(String msg) {
                getView().hideLoading();
                getView().setError(msg);
            }
        });
    }
}
