/*
 * Connects the module-choice view to IntroPublishMeetModuleModel. getModules asks for the current
 * user's modules and passes the parsed list, or the error message, to the view attached in the
 * constructor. No loading indicator is shown.
 */
package com.zero.lv.feinuo_intro_meet.presenter;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroPublishMeetModulesBean;
import com.zero.lv.feinuo_intro_meet.i_view.IPublishMeetModuleView;
import com.zero.lv.feinuo_intro_meet.model.IntroPublishMeetModuleModel;

import java.util.List;

public class IntroPublishMeetModulesPresenter extends BasePresenter<IPublishMeetModuleView> {

    private IntroPublishMeetModuleModel model;

    public IntroPublishMeetModulesPresenter(IPublishMeetModuleView view) {
        attachView(view);
        model = new IntroPublishMeetModuleModel();
    }


    /**
     * Takes no arguments because the model reads the user id itself from CommonUtil when it builds
     * the request URL.
     */
    public void getModules() {
        model.requestModule(new IntroPublishMeetModuleModel.IPublishModulesCallback() {
            @Override
            public void setList(List<IntroPublishMeetModulesBean> list) {
                getView().setList(list);
            }

            @Override
            public void setError(String msg) {
                getView().setError(msg);
            }
        });
    }
}
