/*
 * Gates both touch entry points on one flag: with paging off, the pager neither intercepts touches
 * meant for its children nor handles touches itself, so taps still reach the pages.
 */
package com.melsanex.worthwatch.baselibs.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose paging by swipe can be turned off; setCurrentItem still works.
 */
public class NoSwipeViewPager extends ViewPager {
    private boolean mPagingEnabled = true;

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so with paging off super never sees the event and never starts
        // tracking a drag.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }
}
