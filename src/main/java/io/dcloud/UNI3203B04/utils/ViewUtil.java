package io.dcloud.UNI3203B04.utils;

import android.app.Activity;
import android.view.View;

/**
 * Screen helpers of MyTeamActivity's row popup: where to show it next to the pressed row, and
 * dp to px. init(activity) must run first.
 */
public class ViewUtil {

    private static Activity activity;

    public static void init(Activity a) {
        activity = a;
    }

    public static int dip2px(int dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Left/top for the content view: right-aligned with the anchor, below it, or above it when
     * the space below is too small.
     */
    public static int[] calculatePopWindowPos(View anchor, View contentView) {
        int[] windowPos = new int[2];
        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchor.getHeight();
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        boolean showUp = screenHeight - anchorLoc[1] - anchorHeight < windowHeight;
        windowPos[0] = screenWidth - windowWidth;
        windowPos[1] = showUp ? anchorLoc[1] - windowHeight : anchorLoc[1] + anchorHeight;
        return windowPos;
    }
}
