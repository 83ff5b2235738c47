/*
 * Fills and clears the three TextView fields of CionRecoredAdapter.ViewHolder for ButterKnife.
 * bind looks up each view by its resource id in the row and casts it to the field's type, and
 * unbind sets the same fields back to null.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class CionRecoredAdapter$ViewHolder$$ViewBinder<T extends CionRecoredAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the row layout lacks
    // the id, so renaming an id breaks binding here.
    view = finder.findRequiredView(source, R.id.item_cionrecored_title_tx, "field 'itemCionrecoredTitleTx'");
    target.itemCionrecoredTitleTx = finder.castView(view, R.id.item_cionrecored_title_tx, "field 'itemCionrecoredTitleTx'");
    view = finder.findRequiredView(source, R.id.item_cionrecored_time_tx, "field 'itemCionrecoredTimeTx'");
    target.itemCionrecoredTimeTx = finder.castView(view, R.id.item_cionrecored_time_tx, "field 'itemCionrecoredTimeTx'");
    view = finder.findRequiredView(source, R.id.item_cionrecored_cion_tx, "field 'itemCionrecoredCionTx'");
    target.itemCionrecoredCionTx = finder.castView(view, R.id.item_cionrecored_cion_tx, "field 'itemCionrecoredCionTx'");
  }

  @Override public void unbind(T target) {
    target.itemCionrecoredTitleTx = null;
    target.itemCionrecoredTimeTx = null;
    target.itemCionrecoredCionTx = null;
  }
}
