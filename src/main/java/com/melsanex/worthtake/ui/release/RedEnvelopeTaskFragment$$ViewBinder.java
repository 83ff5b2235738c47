/*
 * Fills the fragment's three view fields from the inflated layout by resource id and clears them
 * again. Bind runs through ButterKnife.bind in onCreateView, and unbind runs through
 * ButterKnife.unbind in onDestroyView.
 */
package com.melsanex.worthtake.ui.release;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;

public class RedEnvelopeTaskFragment$$ViewBinder<T extends RedEnvelopeTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the whole bind when the id is absent from the layout, and the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.et_award, "field 'mEtAward'");
    target.mEtAward = finder.castView(view, R.id.et_award, "field 'mEtAward'");
    view = finder.findRequiredView(source, R.id.et_count, "field 'mEtCount'");
    target.mEtCount = finder.castView(view, R.id.et_count, "field 'mEtCount'");
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'mTvCost'");
    target.mTvCost = finder.castView(view, R.id.tv_cost, "field 'mTvCost'");
  }

  /**
   * Nulling the fields lets the destroyed view hierarchy be released while the fragment instance
   * lives on.
   */
  @Override public void unbind(T target) {
    target.mEtAward = null;
    target.mEtCount = null;
    target.mTvCost = null;
  }
}
