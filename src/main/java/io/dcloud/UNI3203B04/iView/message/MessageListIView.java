/*
 * Message list view receiving a MessageListBean data bean, plus separate adapter-notify and
 * stop-refresh hooks.
 */
package io.dcloud.UNI3203B04.iView.message;

import io.dcloud.UNI3203B04.bean.MessageListBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface MessageListIView extends BaseIView {

    void showMessageList(MessageListBean.DataBean data);

    void notifyAdapter();

    void stopRefresh();
}
