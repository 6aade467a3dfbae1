/*
 * ViewPager whose swipe paging can be switched off, and is off by default. Pages then change only
 * through setCurrentItem, which jumps without animation unless the two-argument form asks for it.
 */
package io.dcloud.UNI3203B04.view.customer_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    private boolean isNOScroll = true;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNOScroll(boolean noScroll) {
        this.isNOScroll = noScroll;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false from both touch hooks means the pager neither consumes nor intercepts
        // swipes, so child views still receive them.
        if (isNOScroll) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isNOScroll)
            return false;
        else
            return super.onInterceptTouchEvent(event);
    }


    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
