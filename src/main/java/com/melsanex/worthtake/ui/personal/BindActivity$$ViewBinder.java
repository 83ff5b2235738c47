/*
 * Wires BindActivity's views for ButterKnife. bind finds the invitation-code field and the modify
 * button in the given source, and sends each button click to the activity's onClick through a
 * debounced listener, so rapid repeat taps are dropped. unbind clears only the field reference.
 */
package com.melsanex.worthtake.ui.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;

public class BindActivity$$ViewBinder<T extends com.melsanex.worthtake.ui.personal.BindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_invitation_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_invitation_code, "field 'mEtCode'");
    // The lookup string names both the view and the handler, so a missing view can be named in the
    // failure.
    view = finder.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtCode = null;
  }
}
