/*
 * Binds the integral-exchange screen's views for ButterKnife. bind finds the owned-coin text view
 * and the input field and stores them on the target, then puts a click listener on release_two_bt
 * that forwards to onViewClicked. unbind nulls only the two fields; the click listener stays on
 * the button.
 */
package com.melsanex.worthtake.ui.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;

public class IntegralToCionActivity$$ViewBinder<T extends com.melsanex.worthtake.ui.personal.IntegralToCionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tocion_own_cion_tx, "field 'tocionOwnCionTx'");
    target.tocionOwnCionTx = finder.castView(view, R.id.tocion_own_cion_tx, "field 'tocionOwnCionTx'");
    view = finder.findRequiredView(source, R.id.tocion_input_et, "field 'tocionInputEt'");
    target.tocionInputEt = finder.castView(view, R.id.tocion_input_et, "field 'tocionInputEt'");
    view = finder.findRequiredView(source, R.id.release_two_bt, "method 'onViewClicked'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tocionOwnCionTx = null;
    target.tocionInputEt = null;
  }
}
