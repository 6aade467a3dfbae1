/*
 * Drives the meeting list view through IntroMeetingModel. getMeetings asks for one page of
 * meetings and passes the list to the view. deleteMeet asks the model to delete one item and
 * passes the model's success message to the view. Both calls send failures to the same setError,
 * so that call alone doesn't tell the view which request failed.
 */
package com.zero.lv.feinuo_intro_meet.presenter;

import com.prisanor.FeiNuoAgent.i_view.IMeetingView;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroMeetBean;
import com.zero.lv.feinuo_intro_meet.model.IntroMeetingModel;

import java.util.List;

public class IntroMeetingPresenter extends BasePresenter<IMeetingView> {

    private IntroMeetingModel model;

    public IntroMeetingPresenter(IMeetingView view) {
        attachView(view);
        model = new IntroMeetingModel();
    }

    /**
     * The page number goes to the model unchanged; the model decides the page size and the query.
     */
    public void getMeetings(int page) {
        model.requestMeetings(page, new IntroMeetingModel.IMeetListCallback() {
            @Override
            public void setList(List<IntroMeetBean> list) {
                getView().setList(list);
            }

            @Override
            public void setError(String msg) {
                getView().setError(msg);

            }
        });
    }

    /**
     * The id named modelId is passed as is to the model's deleteMeet; this presenter does not
     * reload the list after a delete.
     */
    public void deleteMeet(int modelId) {
        model.deleteMeet(modelId, new IntroMeetingModel.IDeleteMeetCallback() {
            @Override
            public void setSuccess(String msg) {
                getView().setSuccess(msg);
            }

            @Override
            public void setError(String msg) {
                getView().setError(msg);
            }
        });
    }
}
