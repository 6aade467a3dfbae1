/*
 * View callback that receives a list of VisitTimeBean entries and a separate signal to stop
 * refreshing.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.VisitTimeBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

import java.util.List;

public interface CustomerVisitTimeIView extends BaseIView {

    void setVisitTimeList(List<VisitTimeBean> list);

    void stopRefish();
}
