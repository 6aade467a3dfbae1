/*
 * Loads the project names for a user id through ActSwitchProModel, for switching projects in
 * customer management, and passes the list or the error string straight to ICustSwitchProView.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.CustProjectNameBean;
import io.dcloud.UNI3203B04.iView.ICustSwitchProView;
import io.dcloud.UNI3203B04.model.ActSwitchProModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;

import java.util.List;

/**
 * 客户管理，切换项目
 */
public class CustSwitchProPresenter extends BasePresenter<ICustSwitchProView> {

    private ActSwitchProModel mModel;

    public CustSwitchProPresenter(ICustSwitchProView iView){
        attachView(iView);
        mModel = new ActSwitchProModel();
    }

    /**
     * 获取项目
     * @param userId
     */
    public void getProList(int userId){

        // The view is attached in the constructor, so it is in place before this request is made.
        // No loading indicator is used, and the list is forwarded without checks.
        mModel.getProList(userId, new ActSwitchProModel.ISwitchCallback() {
            @Override
            public void setProList(List<CustProjectNameBean> list) {
                getView().setProList(list);
            }

            @Override
            public void setError(String err) {
                getView().setErr(err);
            }
        });
    }
}
