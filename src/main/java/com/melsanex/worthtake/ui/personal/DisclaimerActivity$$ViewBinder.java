/*
 * Wires the disclaimer screen's text view for ButterKnife: bind looks up the required content_tv
 * view in the source and stores it in the target's contentTv field, and unbind sets that field
 * back to null.
 */
package com.melsanex.worthtake.ui.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class DisclaimerActivity$$ViewBinder<T extends DisclaimerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
  }

  @Override public void unbind(T target) {
    target.contentTv = null;
  }
}
