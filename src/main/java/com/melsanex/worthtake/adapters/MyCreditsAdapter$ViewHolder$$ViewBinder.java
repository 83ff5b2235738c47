/*
 * Fills the three text fields of a credits-row holder by looking up resource ids in the row layout
 * and casting the results. unbind sets those same three fields back to null.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class MyCreditsAdapter$ViewHolder$$ViewBinder<T extends MyCreditsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the row layout,
    // so all three ids must exist there.
    view = finder.findRequiredView(source, R.id.item_myintegral_title_tx, "field 'itemMyintegralTitleTx'");
    target.itemMyintegralTitleTx = finder.castView(view, R.id.item_myintegral_title_tx, "field 'itemMyintegralTitleTx'");
    view = finder.findRequiredView(source, R.id.item_myintegral_time_tx, "field 'itemMyintegralTimeTx'");
    target.itemMyintegralTimeTx = finder.castView(view, R.id.item_myintegral_time_tx, "field 'itemMyintegralTimeTx'");
    view = finder.findRequiredView(source, R.id.item_myintegral_cion_tx, "field 'itemMyintegralCionTx'");
    target.itemMyintegralCionTx = finder.castView(view, R.id.item_myintegral_cion_tx, "field 'itemMyintegralCionTx'");
  }

  @Override
  public void unbind(T target) {
    target.itemMyintegralTitleTx = null;
    target.itemMyintegralTimeTx = null;
    target.itemMyintegralCionTx = null;
  }
}
