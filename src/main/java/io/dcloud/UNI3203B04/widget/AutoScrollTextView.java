/*
 * Scrolls one line of text sideways: the constructor sets a single-line marquee, and startScroll
 * selects the view, which is what sets a marquee moving.
 */
package io.dcloud.UNI3203B04.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

/** A one-line ticker: the text scrolls sideways (marquee) once startScroll() is called. */
public class AutoScrollTextView extends TextView {

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    public void init(WindowManager windowManager) {
        setHorizontallyScrolling(true);
    }

    public void startScroll() {
        setSelected(true);
    }
}
