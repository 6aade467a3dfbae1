/*
 * View callback that shows customer info data and is told separately when to end a refresh.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.CustomerInfoBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface CustomerInfoIView extends BaseIView {
    void showCustomerInfo(CustomerInfoBean.RetvalueBean info);

    void stopRefresh();
}
