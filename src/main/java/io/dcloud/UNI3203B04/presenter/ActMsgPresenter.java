/*
 * Requests the message count and the message list for a user id through ActMsgModel and relays the
 * count, the list or an error string to the attached IActMsgView. The view is attached in the
 * constructor, and neither request touches a loading indicator.
 */
package io.dcloud.UNI3203B04.presenter;

import io.dcloud.UNI3203B04.adapter.bean.ActMsgBean;
import io.dcloud.UNI3203B04.i_view.IActMsgView;
import io.dcloud.UNI3203B04.model.ActMsgModel;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;

import java.util.List;

public class ActMsgPresenter extends BasePresenter<IActMsgView> {

    private ActMsgModel mModel;

    public ActMsgPresenter(IActMsgView iView){
        attachView(iView);
        mModel = new ActMsgModel();
    }

    /**
     * 消息数量
     */
    public void getMsgNum(int uId){

        // The count is forwarded as the model reports it, with no range check, so zero or negative
        // values reach the view as they are.
        mModel.getMsg(uId, new ActMsgModel.IMsgCallback() {
            @Override
            public void setMsgNum(int num) {
                getView().setMsgNum(num);
            }

            @Override
            public void setError(String err) {
                getView().setErr(err);
            }
        });
    }

    /**
     * 消息列表
     */
    public void getMsgList(int uId){
        // 这里，不可牵扯，hideloading 的小黄块
         mModel.getMsgList(uId, new ActMsgModel.IMsgListCallback() {
            @Override
            public void setError(String err) {
                getView().setErr(err);
            }

            @Override
            public void setMsgList(List<ActMsgBean> list) {
                getView().setMsgList(list);
            }
        });
    }
}
