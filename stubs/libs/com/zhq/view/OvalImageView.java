// Stand-in for the com.zhq view library (not served by any registry here): only the members this app calls.
package com.zhq.view;

import android.content.Context;
import android.util.AttributeSet;

/** An ImageView clipped to rounded corners, as XCRoundRectImageView. */
public class OvalImageView extends XCRoundRectImageView {

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
