/*
 * Same shape as OrderListIView but for NewOrderListBean: list and search callbacks, the search one
 * with an int index, plus refresh and adapter hooks.
 */
package io.dcloud.UNI3203B04.iView.order;

import io.dcloud.UNI3203B04.bean.more.NewOrderListBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface NewOrderListIView extends BaseIView {
    void showOrderList(NewOrderListBean.RetvalueBean data);

    void searchOrderList(NewOrderListBean.RetvalueBean data, int index);
    void stopRefresh();

    void notifyAdapter();
}
