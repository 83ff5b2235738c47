/*
 * Finds the ranking RecyclerView of TopListActivity in the source and stores it in the target's
 * toplistRv field. Unbind sets that field back to null.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class TopListActivity$$ViewBinder<T extends TopListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toplist_rv, "field 'toplistRv'");
    target.toplistRv = finder.castView(view, R.id.toplist_rv, "field 'toplistRv'");
  }

  @Override
  public void unbind(T target) {
    target.toplistRv = null;
  }
}
