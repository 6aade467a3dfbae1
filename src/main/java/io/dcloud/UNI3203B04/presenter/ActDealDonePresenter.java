/*
 * Fetches the deal list and the detail of one deal for a given id through ActDealDoneModel and
 * hands each result or error string unchanged to the attached IActDealDoneView. The constructor
 * attaches the view before it builds the model, so the view is in place before any request can be
 * made. Neither request shows or hides a loading indicator.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.adapter.bean.ActDealBean;
import io.dcloud.UNI3203B04.adapter.bean.ActDealDoneDetailBean;
import io.dcloud.UNI3203B04.i_view.IActDealDoneView;
import io.dcloud.UNI3203B04.model.ActDealDoneModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;

import java.util.List;

public class ActDealDonePresenter extends BasePresenter<IActDealDoneView> {

    private ActDealDoneModel mModel;

    public ActDealDonePresenter(IActDealDoneView iView){
        attachView(iView);
        mModel = new ActDealDoneModel();
    }

    /**
     * 获取成交列表
     */
    public void getDealDoneList(int id){

        // Lists and error messages are passed on without checks or changes, so an empty or null
        // list reaches the view as given.
        mModel.getDealList(id, new ActDealDoneModel.IDealdoneCallback() {
            @Override
            public void setDealList(List<ActDealBean> list) {
                getView().setDealList(list);
            }

            @Override
            public void setError(String err) {
                getView().setErr(err);
            }
        });
    }

    /**
     * 获取详情
     */
    public void getDealDoneDetailBean(int id){
        mModel.getDealDetail(id, new ActDealDoneModel.IDealDetailCallback() {
            @Override
            public void setDetailBean(ActDealDoneDetailBean detailBean) {
                getView().setDetail(detailBean);
            }

            @Override
            public void setError(String err) {
                getView().setErr(err);
            }
        });
    }
}
