/*
 * Fetches one page of signed-up customers through IntroSignUpCustomerModel. It passes the list to
 * the view's setSuc, or the error message to setError. The view is attached in the constructor.
 */
package com.zero.lv.feinuo_intro_meet.presenter;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroCustomerBean;
import com.zero.lv.feinuo_intro_meet.i_view.ISignUpCustomerView;
import com.zero.lv.feinuo_intro_meet.model.IntroSignUpCustomerModel;

import java.util.List;

public class IntroSignUpCustomerPresenter extends BasePresenter<ISignUpCustomerView> {

    private IntroSignUpCustomerModel model;

    public IntroSignUpCustomerPresenter(ISignUpCustomerView view) {
        attachView(view);
        model = new IntroSignUpCustomerModel();
    }


    /**
     * The page number goes to queryCustomers unchanged; the model asks for 10 entries per page, so
     * the view must ask for the next page to get more.
     */
    public void querySignUpCustomerList(int page) {
        model.queryCustomers(page, new IntroSignUpCustomerModel.ISignUpCustomerCallback() {
            @Override
            public void setCustomerList(List<IntroCustomerBean> list) {
                getView().setSuc(list);
            }

            @Override
            public void setError(String msg) {
                getView().setError(msg);
            }
        });

    }
}
