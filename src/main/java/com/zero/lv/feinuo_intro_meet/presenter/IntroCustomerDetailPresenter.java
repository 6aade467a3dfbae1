/*
 * Loads one customer's details by id and shows a loading indicator while the request runs. getMeet
 * turns on loading before it calls the model. Both callback paths turn loading off before passing
 * on the bean or the error message, so the indicator clears however the request ends.
 */
package com.zero.lv.feinuo_intro_meet.presenter;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroCustomerDetailBean;
import com.zero.lv.feinuo_intro_meet.i_view.ICustomerDetailView;
import com.zero.lv.feinuo_intro_meet.model.IntroCustomerDetailModel;

public class IntroCustomerDetailPresenter extends BasePresenter<ICustomerDetailView> {

    private IntroCustomerDetailModel model;

    public IntroCustomerDetailPresenter(ICustomerDetailView view) {
        attachView(view);
        model = new IntroCustomerDetailModel();
    }
    public void getMeet(int id){
        // Loading is shown before the request starts, so the view is busy before any reply can
        // come back.
        getView().showLoading();
        model.customerDetail(id, new IntroCustomerDetailModel.ICustomerDetailCallback() {
            @Override
            public void setBean(IntroCustomerDetailBean bean) {
                // Loading is hidden before the result is shown, so the view never shows data under
                // a spinner.
                getView().hideLoading();
                getView().setSuc(bean);
            }

            @Override
            public void setError(String msg) {
                getView().hideLoading();
                getView().setError(msg);
            }
        });
    }
}
