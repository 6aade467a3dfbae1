/*
 * Order detail view with one callback receiving a NewOrderDetailBean return value bean.
 */
package io.dcloud.UNI3203B04.iView.order;

import io.dcloud.UNI3203B04.bean.more.NewOrderDetailBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface NewOrderDetailIView extends BaseIView {
    void showDetail(NewOrderDetailBean.RetvalueBean data);
}
