/*
 * View callback that receives an integer index result, alongside the base hooks.
 */
package io.dcloud.UNI3203B04.iView.login;

import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface HeadOfTheApplicationIView extends BaseIView {
    void headOfTheApplicationInfo(int index);
}
