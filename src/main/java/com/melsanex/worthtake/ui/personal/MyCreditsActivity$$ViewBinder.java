/*
 * Binds MyCreditsActivity's pull-to-refresh list field to the view with id pull_refresh_listview,
 * failing at bind time if the layout lacks that view. unbind clears the field again.
 */
package com.melsanex.worthtake.ui.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyCreditsActivity$$ViewBinder<T extends MyCreditsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_listview, "field 'pullRefreshListview'");
    target.pullRefreshListview = finder.castView(view, R.id.pull_refresh_listview, "field 'pullRefreshListview'");
  }

  @Override
  public void unbind(T target) {
    target.pullRefreshListview = null;
  }
}
