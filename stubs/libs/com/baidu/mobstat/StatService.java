// Stand-in for Baidu Mobile Statistics (not served by any registry here): only the members this app uses.
package com.baidu.mobstat;

import android.content.Context;

/** The statistics service can't be reached from here, so nothing is traced. */
public class StatService {
    public static void autoTrace(Context context, boolean trackFragments, boolean trackWebViews) {
    }
}
