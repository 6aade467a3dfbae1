package io.dcloud.UNI3203B04.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's rounded-rectangle ImageView (合伙人邀请码 head, video logo): the same view as the
 * com.zhq one.
 */
public class XCRoundRectImageView extends com.zhq.view.XCRoundRectImageView {

    public XCRoundRectImageView(Context context) {
        super(context);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
