/*
 * Connects the six view fields of a home system-task row holder to their views. bind looks up each
 * id under the row's root view, casts it to the field's type and stores it, and unbind clears the
 * same six fields. ButterKnife.bind in the holder's constructor reaches bind, so the item layout's
 * ids and the field types must match or the row fails when it is created.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class HomeSystemTaskAdapter$ViewHolder$$ViewBinder<T extends HomeSystemTaskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and castView throws when the found
   * view has a different type. So a layout edit that drops or retypes one of these ids crashes on
   * the first row created instead of leaving a null field. The quoted field names only feed those
   * error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_home_system_task_iv, "field 'itemHomeSystemTaskIv'");
    target.itemHomeSystemTaskIv = finder.castView(view, R.id.item_home_system_task_iv, "field 'itemHomeSystemTaskIv'");
    view = finder.findRequiredView(source, R.id.item_home_system_task_title_tx, "field 'itemHomeSystemTaskTitleTx'");
    target.itemHomeSystemTaskTitleTx = finder.castView(view, R.id.item_home_system_task_title_tx, "field 'itemHomeSystemTaskTitleTx'");
    view = finder.findRequiredView(source, R.id.item_home_system_taskrecored_tx, "field 'itemHomeSystemTaskrecoredTx'");
    target.itemHomeSystemTaskrecoredTx = finder.castView(view, R.id.item_home_system_taskrecored_tx, "field 'itemHomeSystemTaskrecoredTx'");
    view = finder.findRequiredView(source, R.id.item_home_system_task_integral_tx, "field 'itemHomeSystemTaskIntegralTx'");
    target.itemHomeSystemTaskIntegralTx = finder.castView(view, R.id.item_home_system_task_integral_tx, "field 'itemHomeSystemTaskIntegralTx'");
    view = finder.findRequiredView(source, R.id.item_home_system_task_state_iv, "field 'itemHomeSystemTaskStateIv'");
    target.itemHomeSystemTaskStateIv = finder.castView(view, R.id.item_home_system_task_state_iv, "field 'itemHomeSystemTaskStateIv'");
    view = finder.findRequiredView(source, R.id.item_system_root_ll, "field 'itemSystemRootLl'");
    target.itemSystemRootLl = finder.castView(view, R.id.item_system_root_ll, "field 'itemSystemRootLl'");
  }

  /**
   * Sets every field that bind filled back to null, so the holder stops referencing old views. A
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.itemHomeSystemTaskIv = null;
    target.itemHomeSystemTaskTitleTx = null;
    target.itemHomeSystemTaskrecoredTx = null;
    target.itemHomeSystemTaskIntegralTx = null;
    target.itemHomeSystemTaskStateIv = null;
    target.itemSystemRootLl = null;
  }
}
