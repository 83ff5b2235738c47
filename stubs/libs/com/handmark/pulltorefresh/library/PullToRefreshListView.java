/*
 * Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh.library.PullToRefreshListView),
 * written from the app's calls: a PullToRefreshBase wrapping a ListView.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        // As in the library: an unselectable header frame (its loading view), so list positions
        // start at 1 for the first row.
        listView.addHeaderView(new FrameLayout(context), null, false);
        return listView;
    }
}
