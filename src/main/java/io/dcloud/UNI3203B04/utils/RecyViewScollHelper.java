/*
 * Picks between the list's own smooth scroll and a pixel scroll, depending on whether the target
 * row is already attached.
 */
package io.dcloud.UNI3203B04.utils;

import android.support.v7.widget.RecyclerView;

/** Scrolls a list so that a row comes to its top. */
public class RecyViewScollHelper {

    public static void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        int count = recyclerView.getChildCount();
        if (count == 0) {
            recyclerView.smoothScrollToPosition(position);
            return;
        }
        // first and last are the layout positions of the attached children, which can include rows
        // only partly on screen.
        int first = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int last = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(count - 1));
        if (position < first || position > last) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            // Target already attached: scroll by its top offset so it lands at the top; e.g. first
            // = 10 and position = 12 use child 2.
            recyclerView.smoothScrollBy(0, recyclerView.getChildAt(position - first).getTop());
        }
    }
}
