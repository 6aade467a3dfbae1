/*
 * View callback given one message string after an update.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface UpdateTimeIView extends BaseIView {
    void update(String msg);
}
