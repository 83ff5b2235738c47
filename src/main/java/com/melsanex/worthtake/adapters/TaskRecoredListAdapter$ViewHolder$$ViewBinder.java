/*
 * Fills the seven view fields of a TaskRecoredListAdapter.ViewHolder from its row view and nulls
 * them on unbind; ButterKnife.bind in the holder's constructor calls bind here. The lookups run in
 * a different order from the field declarations in the holder, which does not matter because each
 * field is set on its own.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TaskRecoredListAdapter$ViewHolder$$ViewBinder<T extends TaskRecoredListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is missing from the row view, and
    // castView fails if the view found is not of the field's type, so a renamed id or a changed
    // view class in the layout breaks here first.
    view = finder.findRequiredView(source, R.id.item_taskrecored_root_rl, "field 'itemTaskrecoredRootRl'");
    target.itemTaskrecoredRootRl = finder.castView(view, R.id.item_taskrecored_root_rl, "field 'itemTaskrecoredRootRl'");
    view = finder.findRequiredView(source, R.id.item_taskrecored_bg_iv, "field 'itemTaskrecoredBgIv'");
    target.itemTaskrecoredBgIv = finder.castView(view, R.id.item_taskrecored_bg_iv, "field 'itemTaskrecoredBgIv'");
    view = finder.findRequiredView(source, R.id.item_taskrecored_state_tx, "field 'itemTaskrecoredStateTx'");
    target.itemTaskrecoredStateTx = finder.castView(view, R.id.item_taskrecored_state_tx, "field 'itemTaskrecoredStateTx'");
    view = finder.findRequiredView(source, R.id.item_taskrecored_tips_tx, "field 'itemTaskrecoredTipsTx'");
    target.itemTaskrecoredTipsTx = finder.castView(view, R.id.item_taskrecored_tips_tx, "field 'itemTaskrecoredTipsTx'");
    view = finder.findRequiredView(source, R.id.item_taskrecored_tx, "field 'itemTaskrecoredTx'");
    target.itemTaskrecoredTx = finder.castView(view, R.id.item_taskrecored_tx, "field 'itemTaskrecoredTx'");
    view = finder.findRequiredView(source, R.id.item_taskrecored_integral_tx, "field 'itemTaskrecoredIntegralTx'");
    target.itemTaskrecoredIntegralTx = finder.castView(view, R.id.item_taskrecored_integral_tx, "field 'itemTaskrecoredIntegralTx'");
    view = finder.findRequiredView(source, R.id.item_taskrecored_schedule_tx, "field 'itemTaskrecoredScheduleTx'");
    target.itemTaskrecoredScheduleTx = finder.castView(view, R.id.item_taskrecored_schedule_tx, "field 'itemTaskrecoredScheduleTx'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind assigned, so the holder stops referencing the row's views.
    target.itemTaskrecoredRootRl = null;
    target.itemTaskrecoredBgIv = null;
    target.itemTaskrecoredStateTx = null;
    target.itemTaskrecoredTipsTx = null;
    target.itemTaskrecoredTx = null;
    target.itemTaskrecoredIntegralTx = null;
    target.itemTaskrecoredScheduleTx = null;
  }
}
