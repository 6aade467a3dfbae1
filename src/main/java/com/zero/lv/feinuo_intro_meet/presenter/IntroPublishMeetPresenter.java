/*
 * Passes the publish form from IPublishMeetView to IntroPublishMeetModel.publishMeet, which adds
 * the user id itself. The reply comes back through the callback: setSuccess hands the new id to
 * the view's setSuc, and every failure goes to setError.
 */
package com.zero.lv.feinuo_intro_meet.presenter;

import com.zero.lv.feinuo_intro_meet.i_view.IPublishMeetView;
import com.zero.lv.feinuo_intro_meet.model.IntroPublishMeetModel;

public class IntroPublishMeetPresenter extends BasePresenter<IPublishMeetView> {

    private IntroPublishMeetModel model;

    public IntroPublishMeetPresenter(IPublishMeetView view) {
        attachView(view);
        model = new IntroPublishMeetModel();
    }

    /**
     * Every field is a String except modelId, which the model turns into text. Nothing is checked
     * here, so empty or badly formatted values are sent to the server as they are.
     */
    public void publish(String name, String num, String beginTime, String endTime,
                        String deadlineTime, String address, String phone, int modelId) {
        model.publishMeet(name, num, beginTime, endTime, deadlineTime, address, phone,
                modelId, new IntroPublishMeetModel.IPublishMeetCallback() {
                    @Override
                    public void setSuccess(String id) {
                        // The id is the "data" field of a reply whose "code" is 200.
                        getView().setSuc(id);
                    }

                    @Override
                    public void setError(String msg) {
                        getView().setError(msg);
                    }
                });

    }
}
