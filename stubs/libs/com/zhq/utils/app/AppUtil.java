// Stand-in for the com.zhq utils library (not served by any registry here): only the members this app calls.
package com.zhq.utils.app;

import android.app.Activity;

public class AppUtil {

    /** "SimpleNameOfTopScreen,processName"; the name part is empty when no screen is open. */
    public static String getTopActivityNameAndProcessName() {
        Activity top = AppUtils.topActivity.get();
        String name = top == null ? "" : top.getClass().getSimpleName();
        String process = AppUtils.app == null ? "" : AppUtils.app.getApplicationInfo().processName;
        return name + "," + process;
    }
}
