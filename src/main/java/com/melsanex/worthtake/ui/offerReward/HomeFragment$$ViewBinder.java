/*
 * Connects HomeFragment's view fields and click handler to the views under a given source. bind
 * looks up each view by resource ID, casts it into the matching field, and attaches debounced
 * click listeners to two of those views; unbind clears the same nine fields. bind needs a view
 * tree that already contains every ID it looks up.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description if its ID is absent, so the
   * layout must contain all ten IDs looked up here. castView then converts the found view to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_img_ll, "field 'fragmentImgLl'");
    target.fragmentImgLl = finder.castView(view, R.id.fragment_img_ll, "field 'fragmentImgLl'");
    view = finder.findRequiredView(source, R.id.home_random_task_gv, "field 'homeRandomTaskGv'");
    target.homeRandomTaskGv = finder.castView(view, R.id.home_random_task_gv, "field 'homeRandomTaskGv'");
    view = finder.findRequiredView(source, R.id.pull_refresh_scrollview, "field 'pullRefreshScrollview'");
    target.pullRefreshScrollview = finder.castView(view, R.id.pull_refresh_scrollview, "field 'pullRefreshScrollview'");
    view = finder.findRequiredView(source, R.id.home_bar_left_tv, "field 'homeBarLeftTv'");
    target.homeBarLeftTv = finder.castView(view, R.id.home_bar_left_tv, "field 'homeBarLeftTv'");
    view = finder.findRequiredView(source, R.id.home_bar_right_iv, "field 'homeBarRightIv' and method 'onViewClicked'");
    target.homeBarRightIv = finder.castView(view, R.id.home_bar_right_iv, "field 'homeBarRightIv'");
    // A rapid second tap is dropped by the debouncing listener. Both listeners forward to the same
    // onViewClicked, which tells the two views apart by ID.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.home_system_task_rv, "field 'homeSystemTaskRv'");
    target.homeSystemTaskRv = finder.castView(view, R.id.home_system_task_rv, "field 'homeSystemTaskRv'");
    view = finder.findRequiredView(source, R.id.home_bar_rl, "field 'homeBarRl'");
    target.homeBarRl = finder.castView(view, R.id.home_bar_rl, "field 'homeBarRl'");
    view = finder.findRequiredView(source, R.id.home_system_task_ll, "field 'homeSystemTaskLl'");
    target.homeSystemTaskLl = finder.castView(view, R.id.home_system_task_ll, "field 'homeSystemTaskLl'");
    view = finder.findRequiredView(source, R.id.home_community_task_lv, "field 'homeCommunityTaskLv'");
    target.homeCommunityTaskLv = finder.castView(view, R.id.home_community_task_lv, "field 'homeCommunityTaskLv'");
    // The refresh text view gets only a click listener and is stored in no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.home_random_task_reflash_tv, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
  }

  @Override public void unbind(T target) {
    target.fragmentImgLl = null;
    target.homeRandomTaskGv = null;
    target.pullRefreshScrollview = null;
    target.homeBarLeftTv = null;
    target.homeBarRightIv = null;
    target.homeSystemTaskRv = null;
    target.homeBarRl = null;
    target.homeSystemTaskLl = null;
    target.homeCommunityTaskLv = null;
  }
}
