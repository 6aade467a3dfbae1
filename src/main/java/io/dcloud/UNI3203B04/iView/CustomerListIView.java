/*
 * View callback receiving the whole ListCustomerBean response, plus a separate call to end
 * refreshing.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.ListCustomerBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface CustomerListIView extends BaseIView {
    void customerList(ListCustomerBean list);


    void stopRefrish();
}
