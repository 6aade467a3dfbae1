/*
 * Requests the message list through DyMsgModel and forwards either the list or an error text to
 * the IDyMsgView attached in the constructor.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.bean.MsgBean;
import io.dcloud.UNI3203B04.iView.IDyMsgView;
import io.dcloud.UNI3203B04.model.DyMsgModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;

import java.util.List;

public class DyMsgPresenter extends BasePresenter<IDyMsgView> {

    private DyMsgModel mModel;

    public DyMsgPresenter(IDyMsgView iDyMsgView) {
        attachView(iDyMsgView);
        mModel = new DyMsgModel();
    }

    /**
     * No attach check is made before the request, and both callbacks call getView() directly.
     */
    public void requestMsg() {
        mModel.getMsgList(new DyMsgModel.IMsgListCallback() {
            @Override
            public void setMsgList(List<MsgBean> list) {
                getView().setList(list);
            }

            @Override
            public void errorMsg(String msg) {
                getView().errorStr(msg);
            }
        });
    }
}
