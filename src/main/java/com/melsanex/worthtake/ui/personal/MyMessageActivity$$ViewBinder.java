/*
 * Binds the two views MyMessageActivity uses, the empty-state text and the pull-to-refresh list,
 * by looking each id up in the layout and casting it to the field's type.
 */
package com.melsanex.worthtake.ui.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

public class MyMessageActivity$$ViewBinder<T extends com.melsanex.worthtake.ui.personal.MyMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception when an id is absent from the layout, so the layout
   * must contain both views.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mymessage_empty_tv, "field 'mymessageEmptyTv'");
    target.mymessageEmptyTv = finder.castView(view, R.id.mymessage_empty_tv, "field 'mymessageEmptyTv'");
    view = finder.findRequiredView(source, R.id.pull_mymessage_recycler, "field 'pullMymessageRecycler'");
    target.pullMymessageRecycler = finder.castView(view, R.id.pull_mymessage_recycler, "field 'pullMymessageRecycler'");
  }

  /**
   * Nulls both fields so the activity no longer holds the views once unbound.
   */
  @Override
  public void unbind(T target) {
    target.mymessageEmptyTv = null;
    target.pullMymessageRecycler = null;
  }
}
