/*
 * Attaches an ICustomerView and creates an IntroCustomerModel. getCustomer passes the meeting id
 * straight to the model's requestMeetings with no callback.
 */
package com.zero.lv.feinuo_intro_meet.presenter;

import com.zero.lv.feinuo_intro_meet.i_view.ICustomerView;
import com.zero.lv.feinuo_intro_meet.model.IntroCustomerModel;

public class IntroCustomerPresenter extends BasePresenter<ICustomerView> {


    private IntroCustomerModel model;

    public IntroCustomerPresenter(ICustomerView view) {
        attachView(view);
        model = new IntroCustomerModel();
    }

    public void getCustomer(int meetId) {
        model.requestMeetings(meetId);
    }
}
