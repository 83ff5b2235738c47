package com.melsanex.worthwatch.baselibs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager (paging on by default) whose height follows a page when its height isn't fixed: the
 * page given to resetHeight, or the tallest page before the pages have been laid out.
 */
public class MyAutoHeightViewPager extends NoSwipeViewPager {
    private int mCurrent;

    public MyAutoHeightViewPager(Context context) {
        super(context);
    }

    public MyAutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the pager as tall as the page at position. */
    public void resetHeight(int position) {
        if (mCurrent != position) {
            mCurrent = position;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int max = 0, current = -1;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                max = Math.max(max, h);
                // Once laid out, a page sits at left = padding + position * page width.
                if (child.getWidth() > 0 && Math.round((child.getLeft() - getPaddingLeft()) / (float) child.getWidth()) == mCurrent) {
                    current = h;
                }
            }
            int h = (current >= 0 ? current : max) + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
