/*
 * Binds the eight views of a HomeRandomTaskAdapter.ViewHolder for ButterKnife. bind finds each
 * view by resource id in the row and casts it to the field's type, and unbind sets all eight
 * fields back to null.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class HomeRandomTaskAdapter$ViewHolder$$ViewBinder<T extends HomeRandomTaskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The holder's fields are package-private, so this class has to share the adapter's package to
   * assign them; ButterKnife.bind in the holder's constructor finds it by name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All lookups are required, so a layout missing any of these ids makes binding fail with the
    // quoted field name in the message.
    view = finder.findRequiredView(source, R.id.item_home_task_iv, "field 'itemHomeTaskIv'");
    target.itemHomeTaskIv = finder.castView(view, R.id.item_home_task_iv, "field 'itemHomeTaskIv'");
    view = finder.findRequiredView(source, R.id.item_home_task_anim_iv, "field 'itemHomeTaskAnimIv'");
    target.itemHomeTaskAnimIv = finder.castView(view, R.id.item_home_task_anim_iv, "field 'itemHomeTaskAnimIv'");
    view = finder.findRequiredView(source, R.id.item_home_task_state_iv, "field 'itemHomeTaskStateIv'");
    target.itemHomeTaskStateIv = finder.castView(view, R.id.item_home_task_state_iv, "field 'itemHomeTaskStateIv'");
    // The view with this id is cast to TextView, so the layout must declare a TextView here.
    view = finder.findRequiredView(source, R.id.item_home_task_browse_iv, "field 'itemHomeTaskBrowseIv'");
    target.itemHomeTaskBrowseIv = finder.castView(view, R.id.item_home_task_browse_iv, "field 'itemHomeTaskBrowseIv'");
    view = finder.findRequiredView(source, R.id.item_home_task_title_tx, "field 'itemHomeTaskTitleTx'");
    target.itemHomeTaskTitleTx = finder.castView(view, R.id.item_home_task_title_tx, "field 'itemHomeTaskTitleTx'");
    view = finder.findRequiredView(source, R.id.item_home_taskrecored_tx, "field 'itemHomeTaskrecoredTx'");
    target.itemHomeTaskrecoredTx = finder.castView(view, R.id.item_home_taskrecored_tx, "field 'itemHomeTaskrecoredTx'");
    view = finder.findRequiredView(source, R.id.item_home_task_integral_tx, "field 'itemHomeTaskIntegralTx'");
    target.itemHomeTaskIntegralTx = finder.castView(view, R.id.item_home_task_integral_tx, "field 'itemHomeTaskIntegralTx'");
    // The root with this id is cast to LinearLayout, so the layout must use that type.
    view = finder.findRequiredView(source, R.id.item_task_root_rl, "field 'itemTaskRootRl'");
    target.itemTaskRootRl = finder.castView(view, R.id.item_task_root_rl, "field 'itemTaskRootRl'");
  }

  @Override public void unbind(T target) {
    target.itemHomeTaskIv = null;
    target.itemHomeTaskAnimIv = null;
    target.itemHomeTaskStateIv = null;
    target.itemHomeTaskBrowseIv = null;
    target.itemHomeTaskTitleTx = null;
    target.itemHomeTaskrecoredTx = null;
    target.itemHomeTaskIntegralTx = null;
    target.itemTaskRootRl = null;
  }
}
