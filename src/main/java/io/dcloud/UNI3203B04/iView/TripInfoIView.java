/*
 * View callback that shows trip data, with a separate no-argument call for adding a visit.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.TripInfoBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface TripInfoIView extends BaseIView {
    void showTripInfo(TripInfoBean.DataBean dataBean);
    void addVisitSituation();
}
