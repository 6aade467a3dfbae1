// Stand-in for SmartRefreshLayout (not served by any registry here): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view (its child in the layout file). Pulling down further than 60dp while the
 * content is at its top calls the OnRefreshListener; pulling up as far while the content is at its
 * end calls the OnLoadMoreListener (until finishLoadMoreWithNoMoreData, which a new refresh undoes).
 * autoRefresh() starts a refresh from code. While either runs, the header or footer view set here
 * shows over the content, until finishRefresh() or finishLoadMore().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private View mHeader;
    private View mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout getLayout() {
        return this;
    }

    public RefreshLayout setRefreshHeader(View header) {
        mHeader = replaceEdgeView(mHeader, header, Gravity.TOP, mRefreshing);
        return this;
    }

    public RefreshLayout setRefreshFooter(View footer) {
        mFooter = replaceEdgeView(mFooter, footer, Gravity.BOTTOM, mLoading);
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting the listener turns load-more on. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = true;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        showEdgeView(mHeader, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        showEdgeView(mFooter, false);
        return this;
    }

    /**
     * This hides the footer like any finish, unlike SmartRefreshLayout, whose footer stays in view
     * to show that all data has loaded.
     */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        return this;
    }

    private void startRefresh() {
        mRefreshing = true;
        mNoMoreData = false;
        showEdgeView(mHeader, true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mLoading = true;
        showEdgeView(mFooter, true);
        mLoadMoreListener.onLoadMore(this);
    }

    private boolean canPullToRefresh() {
        return isEnabled() && mRefreshListener != null && !mRefreshing && !mLoading
                && !contentCanScroll(-1);
    }

    private boolean canPullToLoadMore() {
        return isEnabled() && mEnableLoadMore && mLoadMoreListener != null && !mNoMoreData
                && !mRefreshing && !mLoading && !contentCanScroll(1);
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child.canScrollVertically(direction);
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                return dy > mTouchSlop && canPullToRefresh() || dy < -mTouchSlop && canPullToLoadMore();
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            // Refresh or load-more starts only when the finger lifts, judged by the total travel
            // from the down point against a fixed 60dp. The content does not follow the finger and
            // no header or footer shows during the pull, unlike SmartRefreshLayout, which drags
            // the content and the header or footer along as the finger moves.
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                if (dy > mTriggerDistance && canPullToRefresh()) {
                    startRefresh();
                } else if (dy < -mTriggerDistance && canPullToLoadMore()) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return isEnabled();
    }

    private View replaceEdgeView(View old, View view, int gravity, boolean shown) {
        if (old != null) {
            removeView(old);
        }
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        view.setVisibility(shown ? VISIBLE : GONE);
        return view;
    }

    private static void showEdgeView(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
