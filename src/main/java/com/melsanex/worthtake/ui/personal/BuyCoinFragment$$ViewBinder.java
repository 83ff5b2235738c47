/*
 * Binds BuyCoinFragment's product grid for ButterKnife. bind finds gv_content in the source and
 * casts it into mGvContent, and unbind sets that field back to null.
 */
package com.melsanex.worthtake.ui.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class BuyCoinFragment$$ViewBinder<T extends com.melsanex.worthtake.ui.personal.BuyCoinFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_content, "field 'mGvContent'");
    target.mGvContent = finder.castView(view, R.id.gv_content, "field 'mGvContent'");
  }

  @Override
  public void unbind(T target) {
    target.mGvContent = null;
  }
}
