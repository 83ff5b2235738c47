/*
 * Binds the three TextView fields of MyIntegralAdapter.ViewHolder to views in an inflated row and
 * clears them again on unbind; ButterKnife.bind in the holder's constructor reaches this class
 * through its name.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class MyIntegralAdapter$ViewHolder$$ViewBinder<T extends MyIntegralAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by id in source and cast to its declared type; findRequiredView fails
   * when an id is missing, and the quoted field name goes into that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_myintegral_title_tx, "field 'itemMyintegralTitleTx'");
    target.itemMyintegralTitleTx = finder.castView(view, R.id.item_myintegral_title_tx, "field 'itemMyintegralTitleTx'");
    view = finder.findRequiredView(source, R.id.item_myintegral_time_tx, "field 'itemMyintegralTimeTx'");
    target.itemMyintegralTimeTx = finder.castView(view, R.id.item_myintegral_time_tx, "field 'itemMyintegralTimeTx'");
    view = finder.findRequiredView(source, R.id.item_myintegral_cion_tx, "field 'itemMyintegralCionTx'");
    target.itemMyintegralCionTx = finder.castView(view, R.id.item_myintegral_cion_tx, "field 'itemMyintegralCionTx'");
  }

  @Override public void unbind(T target) {
    target.itemMyintegralTitleTx = null;
    target.itemMyintegralTimeTx = null;
    target.itemMyintegralCionTx = null;
  }
}
