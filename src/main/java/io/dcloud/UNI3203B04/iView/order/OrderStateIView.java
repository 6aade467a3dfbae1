/*
 * Order state view with separate no-argument failure and success callbacks.
 */
package io.dcloud.UNI3203B04.iView.order;

import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface OrderStateIView extends BaseIView {
    void showFail();
    void showSuccess();
}
