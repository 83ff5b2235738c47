/*
 * Connects the fragment's pull-to-refresh list, found by the id pull_refresh_recycler in the
 * inflated layout, to its pullRefreshRecycler field on bind, and clears that field again on
 * unbind.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OfferRewardFragment$$ViewBinder<T extends OfferRewardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_recycler, "field 'pullRefreshRecycler'");
    target.pullRefreshRecycler = finder.castView(view, R.id.pull_refresh_recycler, "field 'pullRefreshRecycler'");
  }

  @Override public void unbind(T target) {
    target.pullRefreshRecycler = null;
  }
}
