/*
 * Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh.library.PullToRefreshScrollView),
 * written from the app's calls: a PullToRefreshBase wrapping a ScrollView; the one child declared in
 * XML goes into the ScrollView.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context, attrs);
        // Not the wrapper's id, so the two never share saved state.
        scrollView.setId(NO_ID);
        return scrollView;
    }
}
