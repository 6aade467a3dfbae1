/*
 * View callback receiving analysis data together with an int array passed as personCaptain.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.CustomerAnalysisBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface CustomerAnalysisIView extends BaseIView {
    void getAnalysis(CustomerAnalysisBean.RetvalueBean analysis,int[] personCaptain);
}
