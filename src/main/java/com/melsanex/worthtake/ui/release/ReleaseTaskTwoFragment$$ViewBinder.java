/*
 * Connects a ReleaseTaskTwoFragment to its layout. bind looks up each required view by id in the
 * source, casts it, stores it in the matching field of the target and attaches the click handlers.
 * unbind later clears those fields. Both clickable views forward to the one onViewClicked method,
 * which tells them apart by view id.
 */
package com.melsanex.worthtake.ui.release;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;

public class ReleaseTaskTwoFragment$$ViewBinder<T extends ReleaseTaskTwoFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent. It uses the description string to name the field
    // or method that needed the view.
    view = finder.findRequiredView(source, R.id.release_two_rewardnum_et, "field 'releaseTwoRewardnumEt'");
    target.releaseTwoRewardnumEt = finder.castView(view, R.id.release_two_rewardnum_et, "field 'releaseTwoRewardnumEt'");
    view = finder.findRequiredView(source, R.id.release_two_tasknum_et, "field 'releaseTwoTasknumEt'");
    target.releaseTwoTasknumEt = finder.castView(view, R.id.release_two_tasknum_et, "field 'releaseTwoTasknumEt'");
    view = finder.findRequiredView(source, R.id.release_two_coinnum_tv, "field 'releaseTwoCoinnumTv'");
    target.releaseTwoCoinnumTv = finder.castView(view, R.id.release_two_coinnum_tv, "field 'releaseTwoCoinnumTv'");
    view = finder.findRequiredView(source, R.id.release_two_totalcoin_tv, "field 'releaseTwoTotalcoinTv'");
    target.releaseTwoTotalcoinTv = finder.castView(view, R.id.release_two_totalcoin_tv, "field 'releaseTwoTotalcoinTv'");
    view = finder.findRequiredView(source, R.id.release_two_counterfee_tv, "field 'releaseTwoCounterfeeTv'");
    target.releaseTwoCounterfeeTv = finder.castView(view, R.id.release_two_counterfee_tv, "field 'releaseTwoCounterfeeTv'");
    // This view is both stored in a field and given a click listener, so its description names
    // both uses.
    view = finder.findRequiredView(source, R.id.release_two_bt, "field 'releaseTwoBt' and method 'onViewClicked'");
    target.releaseTwoBt = finder.castView(view, R.id.release_two_bt, "field 'releaseTwoBt'");
    // DebouncingOnClickListener drops a click that comes before its previous click has been reset.
    // A quick double tap therefore runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recharge view gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.release_two_recharge_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.releaseTwoRewardnumEt = null;
    target.releaseTwoTasknumEt = null;
    target.releaseTwoCoinnumTv = null;
    target.releaseTwoTotalcoinTv = null;
    target.releaseTwoCounterfeeTv = null;
    target.releaseTwoBt = null;
  }
}
