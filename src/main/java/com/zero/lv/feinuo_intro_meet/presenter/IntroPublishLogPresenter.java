/*
 * Loads one page of publish log entries through IntroPublishLogModel. It passes the list, or the
 * error message, to the IPublishLogView attached in the constructor.
 */
package com.zero.lv.feinuo_intro_meet.presenter;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroMeetLogBean;
import com.zero.lv.feinuo_intro_meet.i_view.IPublishLogView;
import com.zero.lv.feinuo_intro_meet.model.IntroPublishLogModel;

import java.util.List;

public class IntroPublishLogPresenter extends BasePresenter<IPublishLogView> {

    private IntroPublishLogModel model;

    public IntroPublishLogPresenter(IPublishLogView view) {
        attachView(view);
        model = new IntroPublishLogModel();
    }

    /**
     * The page number goes to requestPublishLogs unchanged; the page size and parsing are decided
     * in the model.
     */
    public void getLogs(int page) {
        model.requestPublishLogs(page, new IntroPublishLogModel.IPublishLogCallback() {
            @Override
            public void setList(List<IntroMeetLogBean> list) {
                getView().setList(list);
            }

            @Override
            public void setError(String msg) {
                getView().setError(msg);
            }
        });
    }
}
