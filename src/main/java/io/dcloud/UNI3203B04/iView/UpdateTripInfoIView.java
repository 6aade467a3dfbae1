/*
 * View callback receiving one integer result for the trip-info update.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface UpdateTripInfoIView extends BaseIView {
    void showTripInfoResult(int msg);
}
