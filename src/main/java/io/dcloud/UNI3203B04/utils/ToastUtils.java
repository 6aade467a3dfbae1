package io.dcloud.UNI3203B04.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toasts: init(Context) and the throttled showToast(String) come from the intro-meet
 * module's ToastUtils; show(Context, String) shows every message at once.
 */
public class ToastUtils extends com.zero.lv.feinuo_intro_meet.utils.ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
