/*
 * View callback that shows a ColonelProjectbean payload, and is separately told to refresh its
 * adapter and stop refreshing.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.bean.ColonelProjectbean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface ProjectAllListIView extends BaseIView {
    void showProjectList(ColonelProjectbean.RetvalueBean bean);
    void notifyAdapter();
    void stopRefresh();
}
