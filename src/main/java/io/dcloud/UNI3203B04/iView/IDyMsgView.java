/*
 * View callback receiving a list of MsgBean messages, or an error string instead.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.MsgBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface IDyMsgView extends BaseIView {
    void setList(List<MsgBean> list);
    void errorStr(String err);
}
