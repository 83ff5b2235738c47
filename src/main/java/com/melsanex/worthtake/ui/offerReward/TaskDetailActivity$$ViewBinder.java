/*
 * Wires the task detail screen's views into a TaskDetailActivity: bind looks up each view by
 * resource id through the Finder, casts it into the matching field, and attaches debounced click
 * listeners that all forward to the single onViewClicked handler. unbind clears the six fields
 * again, but the click listeners set in bind stay on the views.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.widget.MyAutoHeightViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class TaskDetailActivity$$ViewBinder<T extends TaskDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup; each result is stored or given a listener before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.taskdetail_top_iv, "field 'taskdetailTopIv'");
    target.taskdetailTopIv = finder.castView(view, R.id.taskdetail_top_iv, "field 'taskdetailTopIv'");
    view = finder.findRequiredView(source, R.id.pull_refresh_scrollview, "field 'pullRefreshScrollview'");
    target.pullRefreshScrollview = finder.castView(view, R.id.pull_refresh_scrollview, "field 'pullRefreshScrollview'");
    view = finder.findRequiredView(source, R.id.taskdetail_tab_layout, "field 'taskdetailTabLayout'");
    target.taskdetailTabLayout = finder.castView(view, R.id.taskdetail_tab_layout, "field 'taskdetailTabLayout'");
    view = finder.findRequiredView(source, R.id.taskdetail_viewpager, "field 'taskdetailViewpager'");
    target.taskdetailViewpager = finder.castView(view, R.id.taskdetail_viewpager, "field 'taskdetailViewpager'");
    // The description string names both the field and the handler, so a failed lookup reports
    // every binding that depends on this id; the same view fills a field and also gets a click
    // listener.
    view = finder.findRequiredView(source, R.id.taskdetail_start_ll, "field 'taskdetailStartLl' and method 'onViewClicked'");
    target.taskdetailStartLl = finder.castView(view, R.id.taskdetail_start_ll, "field 'taskdetailStartLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.taskdetail_top_share_iv, "field 'taskdetailTopShareIv' and method 'onViewClicked'");
    target.taskdetailTopShareIv = finder.castView(view, R.id.taskdetail_top_share_iv, "field 'taskdetailTopShareIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is looked up only to attach its listener, so it has no field and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.taskdetail_top_back_iv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.taskdetailTopIv = null;
    target.pullRefreshScrollview = null;
    target.taskdetailTabLayout = null;
    target.taskdetailViewpager = null;
    target.taskdetailStartLl = null;
    target.taskdetailTopShareIv = null;
  }
}
