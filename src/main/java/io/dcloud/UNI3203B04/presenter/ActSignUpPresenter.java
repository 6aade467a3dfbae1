/*
 * Loads the team list for an id by calling the model's getJoinTeamList and hands the ActTeamBean
 * list to the view's setTeams, or the error string to setErr. The view is attached in the
 * constructor, and no loading indicator is used.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.adapter.bean.ActTeamBean;
import io.dcloud.UNI3203B04.i_view.IActSignUpView;
import io.dcloud.UNI3203B04.model.ActSignUpModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;

import java.util.List;

public class ActSignUpPresenter extends BasePresenter<IActSignUpView> {

    private ActSignUpModel mModel;

    public ActSignUpPresenter(IActSignUpView iView){
        attachView(iView);
        mModel = new ActSignUpModel();
    }

    /**
     * 获取项目列表
     */
    public void getProjectList(int id){
        mModel.getJoinTeamList(id, new ActSignUpModel.ISignUpCallback() {
            @Override
            public void setTeamList(List<ActTeamBean> list) {
                getView().setTeams(list);
            }

            @Override
            public void setError(String err) {
                getView().setErr(err);
            }
        });
    }
}
