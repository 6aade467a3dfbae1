/*
 * View callback with one no-argument method, showSelectRecord, that carries no data.
 */
package io.dcloud.UNI3203B04.iView;

import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface SelectRecordIView extends BaseIView {
    void showSelectRecord();
}
