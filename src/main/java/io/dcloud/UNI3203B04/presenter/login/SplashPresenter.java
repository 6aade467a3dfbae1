/*
 * Decides where the splash screen goes after a fixed 2000 ms delay. It calls taskJump with 1 when
 * the guide page status is false, with 3 when the firstLogin preference is true, and with 2
 * otherwise.
 */
package io.dcloud.UNI3203B04.presenter.login;

import android.os.Handler;

import io.dcloud.UNI3203B04.config.LoginRequestField;
import io.dcloud.UNI3203B04.iView.login.SplashIView;
import io.dcloud.UNI3203B04.presenter.base.BasePresenter;

import uni3203b04.dcloud.io.basis.utils.SpUtil;
import uni3203b04.dcloud.io.basis.utils.http.HttpUtils;

public class SplashPresenter extends BasePresenter<SplashIView> {

    public void getData(){

        if(isViewAttached()){

            // new Handler() binds to the calling thread's Looper, so getData must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if(LoginRequestField.getGuidePageStatus(HttpUtils.getAppContext())==false){//未进入引导页

                        getView().taskJump(1);

                    }else {
                        if (SpUtil.getInstance(getView().getContext()).getBoolean("firstLogin", false)) {
                            getView().taskJump(3);

                        } else {
                            getView().taskJump(2);

                        }
                    }
                }
            }, 2000);
        }

    }

}
