/*
 * View callback given a list of InsuranceListBean RetvalueBean entries to show.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.InsuranceListBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface InsuranceListIView extends BaseIView {
    void showInsuranceList(List<InsuranceListBean.RetvalueBean> list);
}
