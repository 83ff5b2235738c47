/*
 * Connects the six views of an order row, the goods image, title, order number, point amount and
 * status texts and the root layout, to the fields of MyOrderListAdapter.ViewHolder, and nulls them
 * again on unbind.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class MyOrderListAdapter$ViewHolder$$ViewBinder<T extends MyOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id in source, failing when it is absent, then casts it to
   * the field's type, so the layout must keep these ids on views of matching types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_myorder_iv, "field 'itemMyorderIv'");
    target.itemMyorderIv = finder.castView(view, R.id.item_myorder_iv, "field 'itemMyorderIv'");
    view = finder.findRequiredView(source, R.id.item_myorder_title_tx, "field 'itemMyorderTitleTx'");
    target.itemMyorderTitleTx = finder.castView(view, R.id.item_myorder_title_tx, "field 'itemMyorderTitleTx'");
    view = finder.findRequiredView(source, R.id.item_myorder_number_tx, "field 'itemMyorderNumberTx'");
    target.itemMyorderNumberTx = finder.castView(view, R.id.item_myorder_number_tx, "field 'itemMyorderNumberTx'");
    view = finder.findRequiredView(source, R.id.item_myorder_integral_tx, "field 'itemMyorderIntegralTx'");
    target.itemMyorderIntegralTx = finder.castView(view, R.id.item_myorder_integral_tx, "field 'itemMyorderIntegralTx'");
    view = finder.findRequiredView(source, R.id.item_myorder_state_tx, "field 'itemMyorderStateTx'");
    target.itemMyorderStateTx = finder.castView(view, R.id.item_myorder_state_tx, "field 'itemMyorderStateTx'");
    // The root id must be on a LinearLayout, because that is the field's declared type and the
    // cast checks it.
    view = finder.findRequiredView(source, R.id.item_myorder_root_rl, "field 'itemMyorderRootRl'");
    target.itemMyorderRootRl = finder.castView(view, R.id.item_myorder_root_rl, "field 'itemMyorderRootRl'");
  }

  @Override public void unbind(T target) {
    target.itemMyorderIv = null;
    target.itemMyorderTitleTx = null;
    target.itemMyorderNumberTx = null;
    target.itemMyorderIntegralTx = null;
    target.itemMyorderStateTx = null;
    target.itemMyorderRootRl = null;
  }
}
