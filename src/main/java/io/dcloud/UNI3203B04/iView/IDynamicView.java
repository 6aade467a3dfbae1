/*
 * View callback for the feed screen. It receives the post list, like and comment updates tied to a
 * list position so only that item needs changing, the unread message count, and error messages.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.CommentBean;
import io.dcloud.UNI3203B04.bean.DynamicBean;
import io.dcloud.UNI3203B04.bean.ZanBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface IDynamicView extends BaseIView {
    void setZanBean(ZanBean bean, int position);

    void setCommentList(List<CommentBean> beans, int position);

    void setDynamicList(List<DynamicBean> beans);

    void setUnreadMsgSum(int sum);
    void setError(String msg);
}
