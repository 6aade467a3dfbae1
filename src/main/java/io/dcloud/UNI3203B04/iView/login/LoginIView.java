/*
 * Login view callbacks: one receives the login bean, the other a code string.
 */
package io.dcloud.UNI3203B04.iView.login;

import io.dcloud.UNI3203B04.bean.login.LoginBean;
import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface LoginIView extends BaseIView {

    void showResult(LoginBean result);

    void showCode(String code);
}
