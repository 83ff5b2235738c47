/*
 * Fills the four view fields of a TaskUserRecordAdapter.ViewHolder from its row view: two
 * ImageViews, a CustomImageView and a TextView. It nulls them again on unbind.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.widget.CustomImageView;

public class TaskUserRecordAdapter$ViewHolder$$ViewBinder<T extends TaskUserRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, naming the quoted field, if the id is absent from the row view, and
    // castView fails if the view found cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.item_task_reordlist_iv, "field 'itemTaskReordlistIv'");
    target.itemTaskReordlistIv = finder.castView(view, R.id.item_task_reordlist_iv, "field 'itemTaskReordlistIv'");
    view = finder.findRequiredView(source, R.id.item_task_reordlist_head_iv, "field 'itemTaskReordlistHeadIv'");
    target.itemTaskReordlistHeadIv = finder.castView(view, R.id.item_task_reordlist_head_iv, "field 'itemTaskReordlistHeadIv'");
    view = finder.findRequiredView(source, R.id.item_task_reordlist_title_tv, "field 'itemTaskReordlistTitleTv'");
    target.itemTaskReordlistTitleTv = finder.castView(view, R.id.item_task_reordlist_title_tv, "field 'itemTaskReordlistTitleTv'");
    view = finder.findRequiredView(source, R.id.item_task_reordlist_report_iv, "field 'itemTaskReordlistReportIv'");
    target.itemTaskReordlistReportIv = finder.castView(view, R.id.item_task_reordlist_report_iv, "field 'itemTaskReordlistReportIv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields leaves the holder object with no hold on its row's views.
    target.itemTaskReordlistIv = null;
    target.itemTaskReordlistHeadIv = null;
    target.itemTaskReordlistTitleTv = null;
    target.itemTaskReordlistReportIv = null;
  }
}
