/*
 * Connects the seven views of one task list row to the fields of an
 * OfferRewardListViewAdapter.ViewHolder and detaches them again. ButterKnife.bind(this, view) in
 * the holder's constructor reaches bind here, with the inflated row as source, and unbind is the
 * reverse step.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OfferRewardListViewAdapter$ViewHolder$$ViewBinder<T extends OfferRewardListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found by its id in the source row and then cast to the field's declared type.
   * The quoted text names the field in the error ButterKnife raises when a required id is missing
   * from the layout or its view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_task_iv, "field 'itemTaskIv'");
    target.itemTaskIv = finder.castView(view, R.id.item_task_iv, "field 'itemTaskIv'");
    view = finder.findRequiredView(source, R.id.item_task_title_tx, "field 'itemTaskTitleTx'");
    target.itemTaskTitleTx = finder.castView(view, R.id.item_task_title_tx, "field 'itemTaskTitleTx'");
    view = finder.findRequiredView(source, R.id.item_task_tips_tx, "field 'itemTaskTipsTx'");
    target.itemTaskTipsTx = finder.castView(view, R.id.item_task_tips_tx, "field 'itemTaskTipsTx'");
    view = finder.findRequiredView(source, R.id.item_taskrecored_tx, "field 'itemTaskrecoredTx'");
    target.itemTaskrecoredTx = finder.castView(view, R.id.item_taskrecored_tx, "field 'itemTaskrecoredTx'");
    view = finder.findRequiredView(source, R.id.item_task_integral_tx, "field 'itemTaskIntegralTx'");
    target.itemTaskIntegralTx = finder.castView(view, R.id.item_task_integral_tx, "field 'itemTaskIntegralTx'");
    view = finder.findRequiredView(source, R.id.item_task_state_iv, "field 'itemTaskStateIv'");
    target.itemTaskStateIv = finder.castView(view, R.id.item_task_state_iv, "field 'itemTaskStateIv'");
    view = finder.findRequiredView(source, R.id.item_task_root_rl, "field 'itemTaskRootRl'");
    target.itemTaskRootRl = finder.castView(view, R.id.item_task_root_rl, "field 'itemTaskRootRl'");
  }

  /**
   * Nulls every field that bind set, so the holder stops referring to the row's views.
   */
  @Override public void unbind(T target) {
    target.itemTaskIv = null;
    target.itemTaskTitleTx = null;
    target.itemTaskTipsTx = null;
    target.itemTaskrecoredTx = null;
    target.itemTaskIntegralTx = null;
    target.itemTaskStateIv = null;
    target.itemTaskRootRl = null;
  }
}
