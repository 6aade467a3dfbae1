/*
 * View callback that receives a list of follow-up RetvalueBean entries and a separate signal to
 * stop refreshing.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.FollowUpListBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface FollowUpListIView extends BaseIView {
    void getFollowUpList(List<FollowUpListBean.RetvalueBean> list);

    void stopRefresh();
}
