/*
 * Finds the fragment's empty-state image and its pull-to-refresh list in the source view and
 * stores them in the target's fields. It also sends debounced clicks on the image to the target's
 * onViewClicked, and unbind clears both fields so the target stops holding the views.
 */
package com.melsanex.worthtake.ui.release;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

public class ReleaseChildFragment$$ViewBinder<T extends ReleaseChildFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so both
    // views must exist.
    view = finder.findRequiredView(source, R.id.release_empty_iv, "field 'releaseEmptyIv' and method 'onViewClicked'");
    target.releaseEmptyIv = finder.castView(view, R.id.release_empty_iv, "field 'releaseEmptyIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pull_release_child_recycler, "field 'pullReleaseChildRecycler'");
    target.pullReleaseChildRecycler = finder.castView(view, R.id.pull_release_child_recycler, "field 'pullReleaseChildRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.releaseEmptyIv = null;
    target.pullReleaseChildRecycler = null;
  }
}
