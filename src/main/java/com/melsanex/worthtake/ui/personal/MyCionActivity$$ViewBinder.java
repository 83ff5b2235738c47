/*
 * Binds the my-coins screen for ButterKnife: bind looks up the required list view mycion_listview
 * and stores it in the target's mycionListview, and unbind sets that field back to null.
 */
package com.melsanex.worthtake.ui.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class MyCionActivity$$ViewBinder<T extends com.melsanex.worthtake.ui.personal.MyCionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mycion_listview, "field 'mycionListview'");
    target.mycionListview = finder.castView(view, R.id.mycion_listview, "field 'mycionListview'");
  }

  @Override public void unbind(T target) {
    target.mycionListview = null;
  }
}
