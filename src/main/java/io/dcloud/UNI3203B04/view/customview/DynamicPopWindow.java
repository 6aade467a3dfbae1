/*
 * Builds an EasyPopup from a layout resource that takes focus and closes on an outside touch; the
 * caller still has to show it.
 */
package io.dcloud.UNI3203B04.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;

import com.zyyoona7.popup.EasyPopup;

public class DynamicPopWindow {


    public static EasyPopup getPop(Context context, int layoutId) {
        EasyPopup easypop;
        // The background is dimmed only above API 18, with a gray overlay at 0.4; on API 18 and
        // lower the popup has no dim.
        if (Build.VERSION.SDK_INT > 18) {
            easypop = getEasypop(context, layoutId);
            easypop.setBackgroundDimEnable(true)
                    //弹窗位于背景的透明度
                    .setDimValue(0.4f)
                    //弹窗背景的颜色
                    .setDimColor(Color.GRAY);
        } else {
            easypop = getEasypop(context, layoutId);
        }
        return easypop;
    }

    @NonNull
    private static EasyPopup getEasypop(Context context, int layoutId) {
        EasyPopup easypop;
        easypop = EasyPopup.create()
                //设置contentView
                .setContentView(context, layoutId)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .apply();
        return easypop;
    }
}
