/*
 * View callback given the RetvalueBean of a CustomerProjectBean response through a single
 * showResult method.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.CustomerProjectBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface GetCustomerProjectIView extends BaseIView {
    void showResult(CustomerProjectBean.RetvalueBean project);
}
