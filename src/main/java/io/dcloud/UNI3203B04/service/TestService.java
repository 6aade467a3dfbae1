/*
 * Bound service that acts as the view for a single-login presenter and a Getui binding presenter,
 * both attached in onCreate. Its binder's release starts a single-login check unless one of four
 * screens is on top. shwoResult rebinds with bindingGT("") unless LoginActivity is on top.
 * showResult signs the user out: it clears the saved preferences except the phone number, resets
 * the badge, closes all activities, drops MyApplication.bean, opens LoginActivity and shows a
 * toast.
 */
package io.dcloud.UNI3203B04.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.zhq.utils.app.AppUtil;
import com.zhq.utils.app.BadgeUtil;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.iView.me.ShowResultIView;
import io.dcloud.UNI3203B04.iView.message.BindingGTIView;
import io.dcloud.UNI3203B04.presenter.login.SingleLoginPresenter;
import io.dcloud.UNI3203B04.presenter.message.BindingGTPresenter;
import io.dcloud.UNI3203B04.view.activity.login.LoginActivity;

import java.util.Arrays;

import uni3203b04.dcloud.io.basis.utils.SpUtil;
import uni3203b04.dcloud.io.basis.utils.ToastUtils;
import uni3203b04.dcloud.io.basis.utils.http.HttpUtils;

public class TestService extends Service implements ShowResultIView, BindingGTIView {
    private SingleLoginPresenter singleLoginPresenter;
    private String phone;
    BindingGTPresenter bindingGTPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        singleLoginPresenter=new SingleLoginPresenter();
        singleLoginPresenter.attachView(this);
        bindingGTPresenter=new BindingGTPresenter();
        bindingGTPresenter.attachView(this);


    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a fresh binder, and it calls into this service's presenters.
        MyBinder myBinder=new MyBinder();
        return myBinder;
    }



    public class MyBinder extends Binder {

        public void release(){
            // Re-check the single login unless the top activity is one of the login/application screens
            String[] activityName = AppUtil.getTopActivityNameAndProcessName().split(",");
            Log.d("devtag111", Arrays.toString(activityName));
            // The names are matched exactly as written, and only against the text before the first
            // comma. Unlike shwoResult, this call has no try/catch, so an exception from the
            // lookup reaches the binder's caller.
            if (!activityName[0].equals("LoginActivity")&&!activityName[0].equals("HeadOfTheApplicationActivity")&&!activityName[0].equals("HeadOfTheApplicationAecondPageActivity")&&!activityName[0].equals("SubmitSuccessfully")){
                singleLoginPresenter.singleLogin();
            }
        }

    }

    @Override
    public void shwoResult() {
        try {
            // The catch covers failures of the lookup, the split or the array indexing, so a
            // failed check just skips the rebind.
            String[] activityName = AppUtil.getTopActivityNameAndProcessName().split(",");
            if (!activityName[0].equals("LoginActivity")){
                bindingGTPresenter.bindingGT("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    @Override
    public void showResult(String result) {
        try {
            // The phone number is read before clear() and written back after it, so it survives
            // sign-out while all other keys are removed.
            phone = SpUtil.getInstance(HttpUtils.getAppContext()).getString("userTel", "");
            SpUtil.getInstance(this).clear();
            SpUtil.getInstance(this).putString("userTel", phone);
            SpUtil.getInstance(this).putBoolean("firstLogin", false);
            BadgeUtil.showBubble(this, 0);
            MyApplication.getInstance().finishManager.removeAllActivity();
            Intent intent = new Intent(HttpUtils.getAppContext(), LoginActivity.class);
            // NEW_TASK is needed because the activity is started from the application context,
            // outside any activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Resetting MyApplication.bean is part of the sign-out, together with clearing the
            // preferences.
            MyApplication.bean=null;
            HttpUtils.getAppContext().startActivity(intent);
            ToastUtils.show(this, "示例应用渠道端已在其他手机登录,请重新登录!");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErr() {

    }

    @Override
    public void numberAnnouncement(int num) {

    }

    @Override
    public void numberGetnewread(int num) {

    }

    @Override
    public void unreadQuantity(int state) {

    }
}
