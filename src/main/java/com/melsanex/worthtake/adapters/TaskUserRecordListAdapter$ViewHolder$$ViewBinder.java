/*
 * Binds the four views of one record-list row into the holder's fields, and unbind clears them
 * again. ButterKnife.bind finds this class by name from the holder's class and calls bind with the
 * row view as source, and unbind sets the same four fields back to null.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.widget.CustomImageView;

// Looked up by name by ButterKnife.bind
public class TaskUserRecordListAdapter$ViewHolder$$ViewBinder<T extends TaskUserRecordListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup is required: if the id is missing from the row layout, the finder fails with
        // the quoted field description instead of leaving the field null, and castView fails the
        // same way when the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.item_task_reordlist_iv, "field 'itemTaskReordlistIv'");
        target.itemTaskReordlistIv = finder.<ImageView>castView(view, R.id.item_task_reordlist_iv, "field 'itemTaskReordlistIv'");
        view = finder.findRequiredView(source, R.id.item_task_reordlist_head_iv, "field 'itemTaskReordlistHeadIv'");
        target.itemTaskReordlistHeadIv = finder.<CustomImageView>castView(view, R.id.item_task_reordlist_head_iv, "field 'itemTaskReordlistHeadIv'");
        view = finder.findRequiredView(source, R.id.item_task_reordlist_title_tv, "field 'itemTaskReordlistTitleTv'");
        target.itemTaskReordlistTitleTv = finder.<TextView>castView(view, R.id.item_task_reordlist_title_tv, "field 'itemTaskReordlistTitleTv'");
        view = finder.findRequiredView(source, R.id.item_task_reordlist_report_iv, "field 'itemTaskReordlistReportIv'");
        target.itemTaskReordlistReportIv = finder.<ImageView>castView(view, R.id.item_task_reordlist_report_iv, "field 'itemTaskReordlistReportIv'");
    }

    @Override
    public void unbind(T target) {
        target.itemTaskReordlistIv = null;
        target.itemTaskReordlistHeadIv = null;
        target.itemTaskReordlistTitleTv = null;
        target.itemTaskReordlistReportIv = null;
    }
}
