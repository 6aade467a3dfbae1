package io.dcloud.UNI3203B04.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The loading dialog (正在加载): a spinning ProgressBar in the given theme, e.g.
 * new CustomDialog(activity, R.style.CustomDialog). It cannot be dismissed by touching outside;
 * the screen hides it when its request ends.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
