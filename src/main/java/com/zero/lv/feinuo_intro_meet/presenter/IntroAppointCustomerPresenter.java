/*
 * Connects the appointment view to IntroAppointCustomerModel. appoint passes the customer id,
 * date, time and meeting id on to the model. It then forwards the model's int from setSuc, or its
 * error message, to the view attached in the constructor.
 */
package com.zero.lv.feinuo_intro_meet.presenter;

import com.zero.lv.feinuo_intro_meet.i_view.IAppointCustomerView;
import com.zero.lv.feinuo_intro_meet.model.IntroAppointCustomerModel;

public class IntroAppointCustomerPresenter extends BasePresenter<IAppointCustomerView> {

    private IntroAppointCustomerModel model;

    public IntroAppointCustomerPresenter(IAppointCustomerView view) {
        attachView(view);
        model = new IntroAppointCustomerModel();
    }


    /**
     * The arguments pass through unchanged, with no checks here, so empty date or time strings
     * reach the model as they are.
     */
    public void appoint(int cid, String date, String time, String Meetid) {
        model.appoint(cid, date, time, Meetid, new IntroAppointCustomerModel.IAppointCustomerCallback() {
            @Override
            public void setSuc(int distance) {
                getView().setSuc(distance);
            }

            @Override
            public void setError(String msg) {
                getView().setError(msg);
            }
        });
    }
}
