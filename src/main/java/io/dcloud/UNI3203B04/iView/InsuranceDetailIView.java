/*
 * View callback given the RetvalueBean of an InsuranceDetailBean response to show.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.InsuranceDetailBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface InsuranceDetailIView extends BaseIView {
    void showInsuranceDetail(InsuranceDetailBean.RetvalueBean bean);
}
