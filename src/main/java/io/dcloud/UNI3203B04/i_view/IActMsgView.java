/*
 * Message view callbacks for an ActMsgBean list, an integer message count and an error message
 * string.
 */
package io.dcloud.UNI3203B04.i_view;

import io.dcloud.UNI3203B04.adapter.bean.ActMsgBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface IActMsgView extends BaseIView {

    void setMsgList(List<ActMsgBean> msgs);

    void setMsgNum(int num);

    void setErr(String msg);

}
