/*
 * View contract adding one no-argument result callback to the base hooks.
 */
package io.dcloud.UNI3203B04.iView.me;

import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface ShowResultIView extends BaseIView {
    void shwoResult();
}
