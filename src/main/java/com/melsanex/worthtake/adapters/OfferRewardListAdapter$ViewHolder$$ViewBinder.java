/*
 * Fills the five view fields of an OfferRewardListAdapter.ViewHolder from its inflated row view
 * and clears them again on unbind; ButterKnife.bind in the holder's constructor is what reaches
 * bind here.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OfferRewardListAdapter$ViewHolder$$ViewBinder<T extends OfferRewardListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails, naming the quoted field in its message, if the id is absent
    // from the row view; castView then casts to the field's declared type and fails if the view is
    // of another type, so the layout and holder must change together.
    view = finder.findRequiredView(source, R.id.item_task_iv, "field 'itemTaskIv'");
    target.itemTaskIv = finder.castView(view, R.id.item_task_iv, "field 'itemTaskIv'");
    view = finder.findRequiredView(source, R.id.item_task_title_tx, "field 'itemTaskTitleTx'");
    target.itemTaskTitleTx = finder.castView(view, R.id.item_task_title_tx, "field 'itemTaskTitleTx'");
    view = finder.findRequiredView(source, R.id.item_task_tips_tx, "field 'itemTaskTipsTx'");
    target.itemTaskTipsTx = finder.castView(view, R.id.item_task_tips_tx, "field 'itemTaskTipsTx'");
    view = finder.findRequiredView(source, R.id.item_task_integral_tx, "field 'itemTaskIntegralTx'");
    target.itemTaskIntegralTx = finder.castView(view, R.id.item_task_integral_tx, "field 'itemTaskIntegralTx'");
    view = finder.findRequiredView(source, R.id.item_task_root_rl, "field 'itemTaskRootRl'");
    target.itemTaskRootRl = finder.castView(view, R.id.item_task_root_rl, "field 'itemTaskRootRl'");
  }

  @Override
  public void unbind(T target) {
    // Drops every reference that bind set, so the holder keeps no views of its row.
    target.itemTaskIv = null;
    target.itemTaskTitleTx = null;
    target.itemTaskTipsTx = null;
    target.itemTaskIntegralTx = null;
    target.itemTaskRootRl = null;
  }
}
