package com.zero.lv.feinuo_intro_meet.utils;

import android.content.Context;

import com.zyyoona7.popup.EasyPopup;

public class EasyPopUtil {

    /** A popup of that layout over a dimmed screen, closed by a tap outside. */
    public static EasyPopup getPop(Context context, int layoutRes) {
        return EasyPopup.create()
                .setContentView(context, layoutRes)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();
    }
}
