/*
 * Binds the list view and the empty-text view of SystemMessageActivity's layout into its fields by
 * resource id, and clears those fields on unbind.
 */
package com.melsanex.worthtake.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

public class SystemMessageActivity$$ViewBinder<T extends com.melsanex.worthtake.ui.message.SystemMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, so both views must exist in the
    // layout; castView then converts each view to its field's type.
    view = finder.findRequiredView(source, R.id.mymessage_empty_tv, "field 'mymessageEmptyTv'");
    target.mymessageEmptyTv = finder.castView(view, R.id.mymessage_empty_tv, "field 'mymessageEmptyTv'");
    view = finder.findRequiredView(source, R.id.pull_mymessage_recycler, "field 'pullMymessageRecycler'");
    target.pullMymessageRecycler = finder.castView(view, R.id.pull_mymessage_recycler, "field 'pullMymessageRecycler'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views after unbind.
    target.mymessageEmptyTv = null;
    target.pullMymessageRecycler = null;
  }
}
