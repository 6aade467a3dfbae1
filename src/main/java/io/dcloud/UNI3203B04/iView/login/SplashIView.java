/*
 * Splash view contract with a single callback that passes an integer flag.
 */
package io.dcloud.UNI3203B04.iView.login;

import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface SplashIView extends BaseIView {

    void taskJump(int flag);

}
