// Stand-in for YLCircleImageView (not served by any registry here): only the members this app calls.
package com.android.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The app only looks it up and loads images into it; it draws as a plain ImageView. */
public class YLCircleImageView extends ImageView {

    public YLCircleImageView(Context context) {
        super(context);
    }

    public YLCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
