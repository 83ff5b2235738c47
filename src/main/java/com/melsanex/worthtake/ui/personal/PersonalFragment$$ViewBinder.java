/*
 * Connects PersonalFragment to its layout: eight views are looked up by id, cast and stored in the
 * fragment's fields, and nine clickable rows and icons are given listeners that all call the
 * fragment's single onViewClicked. Because every listener passes the clicked view along,
 * onViewClicked tells the rows apart by view id. unbind nulls the eight view fields; the click
 * listeners stay on the views.
 */
package com.melsanex.worthtake.ui.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;

public class PersonalFragment$$ViewBinder<T extends com.melsanex.worthtake.ui.personal.PersonalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws when its id is missing from the layout, and castView throws when
   * the found view does not match the field's type, so the layout and the fields must agree.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.personal_top_bg_iv, "field 'personalTopBgIv'");
    target.personalTopBgIv = finder.castView(view, R.id.personal_top_bg_iv, "field 'personalTopBgIv'");
    view = finder.findRequiredView(source, R.id.personal_top_head_iv, "field 'personalTopHeadIv'");
    target.personalTopHeadIv = finder.castView(view, R.id.personal_top_head_iv, "field 'personalTopHeadIv'");
    view = finder.findRequiredView(source, R.id.personal_myintegral_tx, "field 'personalMyintegralTx'");
    target.personalMyintegralTx = finder.castView(view, R.id.personal_myintegral_tx, "field 'personalMyintegralTx'");
    view = finder.findRequiredView(source, R.id.personal_top_rl, "field 'personalTopRl'");
    target.personalTopRl = finder.castView(view, R.id.personal_top_rl, "field 'personalTopRl'");
    view = finder.findRequiredView(source, R.id.personal_top_name_tv, "field 'personalTopNameTv'");
    target.personalTopNameTv = finder.castView(view, R.id.personal_top_name_tv, "field 'personalTopNameTv'");
    view = finder.findRequiredView(source, R.id.personal_mycion_tx, "field 'personalMycionTx'");
    target.personalMycionTx = finder.castView(view, R.id.personal_mycion_tx, "field 'personalMycionTx'");
    view = finder.findRequiredView(source, R.id.personal_wran_iv, "field 'personalWranIv'");
    target.personalWranIv = finder.castView(view, R.id.personal_wran_iv, "field 'personalWranIv'");
    view = finder.findRequiredView(source, R.id.personal_top_level_tv, "field 'personalTopLevelTv'");
    target.personalTopLevelTv = finder.castView(view, R.id.personal_top_level_tv, "field 'personalTopLevelTv'");
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a quick double tap opens one screen.
    view = finder.findRequiredView(source, R.id.personal_myintegral_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_mycommunity_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_mycion_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_mytask_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The settings icon here and the settings row further down both call the same method, which
    // treats them as one case.
    view = finder.findRequiredView(source, R.id.personal_mysetting_iv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_invitation_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_mymessage_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_mycomtent_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_mysetting_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls only the view fields so the fragment stops holding the old views; the click listeners
   * set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.personalTopBgIv = null;
    target.personalTopHeadIv = null;
    target.personalMyintegralTx = null;
    target.personalTopRl = null;
    target.personalTopNameTv = null;
    target.personalMycionTx = null;
    target.personalWranIv = null;
    target.personalTopLevelTv = null;
  }
}
