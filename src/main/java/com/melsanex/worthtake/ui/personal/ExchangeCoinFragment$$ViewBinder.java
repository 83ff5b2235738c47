/*
 * Binds ExchangeCoinFragment's coin input and exchange button for ButterKnife. bind casts both
 * views into their fields and sends each button click to onViewClicked through a debounced
 * listener, so rapid repeat taps are dropped. unbind sets both fields back to null; the listener
 * stays on the view.
 */
package com.melsanex.worthtake.ui.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;

public class ExchangeCoinFragment$$ViewBinder<T extends com.melsanex.worthtake.ui.personal.ExchangeCoinFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_coin, "field 'mEtCoin'");
    target.mEtCoin = finder.castView(view, R.id.et_coin, "field 'mEtCoin'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'mTvExchange' and method 'onViewClicked'");
    target.mTvExchange = finder.castView(view, R.id.tv_exchange, "field 'mTvExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The clicked view is dropped here, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtCoin = null;
    target.mTvExchange = null;
  }
}
