/*
 * Loads referral lists and project team customer lists through ActGBYmModel and passes the results
 * or error strings to the attached IActGBYView. Each request shows the loading indicator only when
 * its first argument is 0. Both callbacks hide it under the same test, so one show is matched by
 * one hide whichever way the request ends.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.adapter.bean.ActGbyBean;
import io.dcloud.UNI3203B04.adapter.bean.ActTeamCustomerBean;
import io.dcloud.UNI3203B04.i_view.IActGBYView;
import io.dcloud.UNI3203B04.model.ActGBYmModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;

import java.util.List;

public class ActGBYPresenter extends BasePresenter<IActGBYView> {

    private ActGBYmModel mModel;

    public ActGBYPresenter(IActGBYView iView){
        attachView(iView);
        mModel = new ActGBYmModel();
    }

    /**
     * 获取引荐信息
     */
    public void getGbyList(final int flag){
        // Only flag 0 shows loading; any other value loads without the indicator. The flag is also
        // sent on to the model.
        if(flag==0){
            getView().showLoading();
        }
        mModel.getGBYList(flag, new ActGBYmModel.IGbyCallback() {
            @Override
            public void setGbyList(List<ActGbyBean> list) {
                if(flag==0){
                    getView().hideLoading();
                }
                getView().setList(list);
            }

            @Override
            public void setError(String err) {
                if(flag==0){
                    getView().hideLoading();
                }
                getView().setErr(err);
            }
        });
    }

    /**
     * 获取相应项目组列表
     */
    public void getJoinTeamList(final int id, String projectId){
        // Same rule as getGbyList, keyed on id: id 0 shows and later hides loading, other ids do
        // not. projectId is passed through unchanged.
        if(id==0){
            getView().showLoading();
        }
        mModel.getJoinTeamList(id, projectId, new ActGBYmModel.IJoinTeamCallback() {
            @Override
            public void setJtList(List<ActTeamCustomerBean> list) {
               if(id==0){
                   getView().hideLoading();
               }
               getView().setTeamCustomerList(list);
            }

            @Override
            public void setError(String err) {
                if(id==0){
                    getView().hideLoading();
                }
                getView().setErr(err);
            }
        });
    }
}
