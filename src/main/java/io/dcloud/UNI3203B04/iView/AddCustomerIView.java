/*
 * View callback that receives an add-customer result as an int.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface AddCustomerIView extends BaseIView {
    void addCustomerResult(int msg);
}
