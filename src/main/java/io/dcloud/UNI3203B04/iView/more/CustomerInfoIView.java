/*
 * Customer info view with one callback receiving a CustomerInfoBean return value bean.
 */
package io.dcloud.UNI3203B04.iView.more;

import io.dcloud.UNI3203B04.bean.more.CustomerInfoBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface CustomerInfoIView extends BaseIView {

    void showCustomerInfo(CustomerInfoBean.RetvalueBean bean);

}
