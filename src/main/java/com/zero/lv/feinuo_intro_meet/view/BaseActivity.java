/*
 * Gives every subclass activity a loading dialog it can show and hide and simple toast methods,
 * and initializes ToastUtils with its context on each creation.
 */
package com.zero.lv.feinuo_intro_meet.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.zero.lv.feinuo_intro_meet.R;
import com.zero.lv.feinuo_intro_meet.i_view.IBaseView;
import com.zero.lv.feinuo_intro_meet.utils.CommonUtil;
import com.zero.lv.feinuo_intro_meet.utils.ToastUtils;
import com.zero.lv.feinuo_intro_meet.view.customer_view.CustomDialog;

public class BaseActivity extends AppCompatActivity implements IBaseView {
    protected CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.changeTitleColor(getWindow());
        // Runs on every subclass creation, which also resets the ToastUtils throttle clock. A
        // throttled toast within 2400 ms of opening a screen is therefore dropped.
        ToastUtils.init(this);
        customDialog = new CustomDialog(this, R.style.I_CustomDialog);
    }

    @Override
    public void showLoading() {
        // The isShowing checks make repeated show or hide calls harmless.
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    @Override
    public void showToast(String errmsg) {
        Toast.makeText(this, errmsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErr() {
        Toast.makeText(this, "网络请求失败！", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving the activity that owns
        // its window.
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
        super.onDestroy();

    }

    @Override
    public Context getContext() {
        return this;
    }

}
