/*
 * Stand-in for the pull-to-refresh library's RecyclerView extra
 * (com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView), written from
 * the app's calls: a PullToRefreshBase wrapping a support-v7 RecyclerView.
 */
package com.handmark.pulltorefresh.library.extras.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context, attrs);
        // Not the wrapper's id: RecyclerView's saved state would not fit the wrapper's.
        recyclerView.setId(NO_ID);
        return recyclerView;
    }
}
