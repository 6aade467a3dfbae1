// Stand-in for the com.zhq view library (not served by any registry here): only the members this app calls.
package com.zhq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout raised by a small elevation, so it casts a shadow. */
public class ShadowRelativeLayout extends RelativeLayout {

    public ShadowRelativeLayout(Context context) {
        this(context, null);
    }

    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(2 * context.getResources().getDisplayMetrics().density);
    }
}
