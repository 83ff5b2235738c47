/*
 * Fills the fragment's two bound fields, the grid and the empty-state text view, from the views
 * with matching ids under the given source, and sets both back to null on unbind.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.widget.MyGridView;

public class TaskDetailRightFragment$$ViewBinder<T extends TaskDetailRightFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing from the source.
    view = finder.findRequiredView(source, R.id.fragment_taskdetail_gv, "field 'fragmentTaskdetailGv'");
    target.fragmentTaskdetailGv = finder.castView(view, R.id.fragment_taskdetail_gv, "field 'fragmentTaskdetailGv'");
    view = finder.findRequiredView(source, R.id.fragment_taskdetail_empty_tx, "field 'fragmentTaskdetailEmptyTx'");
    target.fragmentTaskdetailEmptyTx = finder.castView(view, R.id.fragment_taskdetail_empty_tx, "field 'fragmentTaskdetailEmptyTx'");
  }

  /**
   * From here on, both fields are null.
   */
  @Override public void unbind(T target) {
    target.fragmentTaskdetailGv = null;
    target.fragmentTaskdetailEmptyTx = null;
  }
}
