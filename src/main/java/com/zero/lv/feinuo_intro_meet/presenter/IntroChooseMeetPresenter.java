/*
 * Loads the meetings to choose from and passes the list, or an error message, to the
 * IChooseMeetView attached at construction. getMeet takes no arguments, so the model alone decides
 * which meetings come back.
 */
package com.zero.lv.feinuo_intro_meet.presenter;

import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroChooseMeetBean;
import com.zero.lv.feinuo_intro_meet.i_view.IChooseMeetView;
import com.zero.lv.feinuo_intro_meet.model.IntroChooseMeetModel;

import java.util.List;

public class IntroChooseMeetPresenter extends BasePresenter<IChooseMeetView> {

    private IntroChooseMeetModel model;

    public IntroChooseMeetPresenter(IChooseMeetView view) {
        this.attachView(view);
        model = new IntroChooseMeetModel();
    }

    /**
     * The callbacks call getView() when the reply arrives, so results go to whatever view
     * BasePresenter holds at that time.
     */
    public void getMeet() {
        model.getMeet(new IntroChooseMeetModel.IChooseMeetCallback() {
            @Override
            public void setList(List<IntroChooseMeetBean> list) {
                getView().setList(list);
            }

            @Override
            public void setError(String msg) {
                getView().setError(msg);
            }
        });
    }
}
