/*
 * Converts dp to pixels using the display density: 10 dp at density 2.75 gives 27.5, which
 * dpToPxInt rounds to 28.
 */
package com.zero.lv.feinuo_intro_meet.utils;

import android.content.Context;

public class ScreenUtils {

    public static int dpToPxInt(Context paramContext, float paramFloat) {
        return (int) (dpToPx(paramContext, paramFloat) + 0.5F);
    }

    public static float dpToPx(Context paramContext, float paramFloat) {
        // A null context yields -1, which dpToPxInt turns into 0.
        if (paramContext == null) {
            return -1.0F;
        }
        return paramContext.getResources().getDisplayMetrics().density * paramFloat;
    }
}
