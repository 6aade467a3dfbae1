/*
 * A ViewPager whose swiping is switched by one flag that starts out true, so pages change only
 * through code until setNOScroll(false) is called; the one-argument setCurrentItem jumps without
 * animation.
 */
package com.zero.lv.feinuo_intro_meet.view.customer_view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {


    private boolean isNOScroll = true; // 默认不可以滑动

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setNOScroll(boolean noScroll) { // true 不可以滑动  false = 可以滑动
        isNOScroll = noScroll;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) { // 取消触摸事件 滑动也就被拦截
        if (isNOScroll) {
            // Returning false leaves the touch unconsumed, so the pager never drags and the event
            // goes back to its parent.
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) { // 取消页面拦截事件
        if (isNOScroll) { // 是否拦截
            // Not intercepting lets the page's child views still receive their touches while
            // paging is blocked.
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Passes false, so a page change requested without a flag snaps at once instead of
        // scrolling smoothly.
        super.setCurrentItem(item, false);
    }
}
