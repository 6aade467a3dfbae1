/*
 * Order list view: showOrderList and searchOrderList both take an OrderBean return value, the
 * search one with an index, plus refresh and adapter hooks.
 */
package io.dcloud.UNI3203B04.iView.more;

import io.dcloud.UNI3203B04.bean.more.OrderBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface OrderListIView extends BaseIView {
    void showOrderList(OrderBean.RetvalueBean data);

    void searchOrderList(OrderBean.RetvalueBean data, int index);
    void stopRefresh();

    void notifyAdapter();
}
