// Stand-in for the com.zhq utils library (not served by any registry here): only the members this app calls.
package com.zhq.utils.app;

import android.widget.Toast;

public class ToastUtils {

    /** Short toast through the application passed to AppUtils.init. */
    public static void show(String msg) {
        Toast.makeText(AppUtils.app, msg, Toast.LENGTH_SHORT).show();
    }
}
