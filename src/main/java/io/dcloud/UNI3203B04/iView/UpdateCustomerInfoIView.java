/*
 * View callback whose no-argument methods signal field updates, except showCustomerAddress, which
 * passes status, province and city strings.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface UpdateCustomerInfoIView extends BaseIView {
    void showErrHideOrShow();

    void showIDResult();

    void showNote();

    void showType();

    void showCustomerAddress(String status, String province, String city);

    void showHideOrShow();


}
