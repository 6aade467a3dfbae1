package com.zero.lv.feinuo_intro_meet.view.customer_view;

import android.content.Context;

/**
 * The app's loading dialog, in the theme the module gives (R.style.I_CustomDialog).
 */
public class CustomDialog extends io.dcloud.UNI3203B04.view.widget.CustomDialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
