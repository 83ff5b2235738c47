/*
 * Copies views out of a layout into the five widget fields of a ReleaseTaskActivity and clears
 * them again. bind looks up each id in the source with findRequiredView, then casts the view to
 * the field's declared type. unbind sets the same five fields to null, so the activity no longer
 * holds the views. The quoted field name goes along with each id to describe the field in any
 * lookup or cast error.
 */
package com.melsanex.worthtake.ui.release;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.widget.NoSwipeViewPager;

public class ReleaseTaskActivity$$ViewBinder<T extends com.melsanex.worthtake.ui.release.ReleaseTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each found view until it is cast and stored; each id is looked up
    // on its own, so the order of the lookups does not matter.
    View view;
    view = finder.findRequiredView(source, R.id.release_tab_one_rb, "field 'releaseTabOneRb'");
    target.releaseTabOneRb = finder.castView(view, R.id.release_tab_one_rb, "field 'releaseTabOneRb'");
    view = finder.findRequiredView(source, R.id.release_tab_two_rb, "field 'releaseTabTwoRb'");
    target.releaseTabTwoRb = finder.castView(view, R.id.release_tab_two_rb, "field 'releaseTabTwoRb'");
    view = finder.findRequiredView(source, R.id.release_tab_rg, "field 'releaseTabRg'");
    target.releaseTabRg = finder.castView(view, R.id.release_tab_rg, "field 'releaseTabRg'");
    view = finder.findRequiredView(source, R.id.release_task_viewpager, "field 'releaseTaskViewpager'");
    target.releaseTaskViewpager = finder.castView(view, R.id.release_task_viewpager, "field 'releaseTaskViewpager'");
    view = finder.findRequiredView(source, R.id.release_tab_three_rb, "field 'releaseTabThreeRb'");
    target.releaseTabThreeRb = finder.castView(view, R.id.release_tab_three_rb, "field 'releaseTabThreeRb'");
  }

  @Override
  public void unbind(T target) {
    target.releaseTabOneRb = null;
    target.releaseTabTwoRb = null;
    target.releaseTabRg = null;
    target.releaseTaskViewpager = null;
    target.releaseTabThreeRb = null;
  }
}
