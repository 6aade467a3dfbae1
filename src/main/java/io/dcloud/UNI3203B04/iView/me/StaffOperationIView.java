/*
 * Staff view with delete, update and add callbacks, each receiving a result string.
 */
package io.dcloud.UNI3203B04.iView.me;

import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface StaffOperationIView extends BaseIView {

    void deleteStaff(String result);

    void updateStaff(String result);

    void addStaff(String result);

}
