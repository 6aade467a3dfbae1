/*
 * Shows centred short toasts through an application context stored by init, which must run before
 * either show method.
 */
package com.zero.lv.feinuo_intro_meet.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    public static Context context;
    private static long time;

    public static void init(Context c) {
        context = c.getApplicationContext();
        time = System.currentTimeMillis();
    }

    public static void showToast(String msg) {
        // Shows the toast only if more than 2400 ms have passed since the last throttled toast or
        // since init. A clock set back by more than 2400 ms also passes; otherwise the message is
        // dropped.
        if (System.currentTimeMillis() - time > 2400 || System.currentTimeMillis() - time < -2400) {
            Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
            toast.setText(msg);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            time = System.currentTimeMillis();
        }
    }

    public static void showToastShort(String msg) {
        Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


}
