/*
 * Binds MyReleaseActivity's pager and tab layout to the views with those ids in the source, and
 * nulls both fields on unbind so the activity stops holding them.
 */
package com.melsanex.worthtake.ui.release;

import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.widgets.MyTabLayout;
import com.melsanex.worthwatch.baselibs.widget.NoSwipeViewPager;

public class MyReleaseActivity$$ViewBinder<T extends MyReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When the id is absent, the required lookup fails with a message naming the quoted field.
    view = finder.findRequiredView(source, R.id.release_viewpager, "field 'releaseViewpager'");
    target.releaseViewpager = finder.castView(view, R.id.release_viewpager, "field 'releaseViewpager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.releaseViewpager = null;
    target.mTabLayout = null;
  }
}
