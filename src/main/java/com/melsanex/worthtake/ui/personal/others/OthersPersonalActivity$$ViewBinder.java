/*
 * Binds OthersPersonalActivity's seven view fields to the views with matching ids in the given
 * source, and releases them again on unbind. The back button's view also gets a click listener
 * that forwards to the activity's onViewClicked, so a tap closes the screen.
 */
package com.melsanex.worthtake.ui.personal.others;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.widgets.LevelView;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

public class OthersPersonalActivity$$ViewBinder<T extends OthersPersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is absent, and the error message names the quoted field;
    // castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.vp_contains, "field 'mVpContains'");
    target.mVpContains = finder.castView(view, R.id.vp_contains, "field 'mVpContains'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  @Override
  public void unbind(T target) {
    // Unbind nulls every bound field so the activity no longer holds its views; the click listener
    // set in bind stays on the back button's view.
    target.mLv = null;
    target.mTab = null;
    target.mVpContains = null;
    target.mIvBg = null;
    target.mIvAvatar = null;
    target.mIvBack = null;
    target.mTvName = null;
  }
}
