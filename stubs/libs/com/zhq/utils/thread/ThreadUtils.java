// Stand-in for the com.zhq utils library (not served by any registry here): only the members this app calls.
package com.zhq.utils.thread;

import android.app.Activity;
import android.widget.Toast;

public class ThreadUtils {

    /** Runs the code on the activity's UI thread, handing it the activity. */
    public static void setMethod(final Activity activity, final ThreadUtil threadUtil) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                threadUtil.run(activity);
            }
        });
    }

    public static void setToast(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface ThreadUtil {
        void run(Activity activity);
    }
}
