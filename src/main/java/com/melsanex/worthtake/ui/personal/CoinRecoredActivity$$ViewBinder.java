/*
 * Binds CoinRecoredActivity's pull-to-refresh list for ButterKnife. bind finds
 * pull_refresh_listview in the source and casts it into pullRefreshListview, and unbind sets that
 * field back to null.
 */
package com.melsanex.worthtake.ui.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class CoinRecoredActivity$$ViewBinder<T extends com.melsanex.worthtake.ui.personal.CoinRecoredActivity> implements ButterKnife.ViewBinder<T> {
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
