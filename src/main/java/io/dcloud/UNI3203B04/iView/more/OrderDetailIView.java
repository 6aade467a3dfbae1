/*
 * Order detail view receiving an OrderDetailBean2_3_3 return value bean through one callback.
 */
package io.dcloud.UNI3203B04.iView.more;

import io.dcloud.UNI3203B04.bean.OrderDetailBean2_3_3;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface OrderDetailIView extends BaseIView {
    void showOrderDetail(OrderDetailBean2_3_3.RetvalueBean data);
}
