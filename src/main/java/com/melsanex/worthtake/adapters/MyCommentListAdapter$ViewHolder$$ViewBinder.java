/*
 * Fills the nine view fields of a comment-list row holder from that row's layout, and later clears
 * them. bind looks up each view by resource id in the given source and casts it to the type of the
 * field it fills. unbind sets every one of those fields back to null, so the holder keeps no view
 * references after unbinding.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

public class MyCommentListAdapter$ViewHolder$$ViewBinder<T extends MyCommentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; it only carries the found view from each find call to the cast that
    // follows it.
    View view;
    // findRequiredView fails when the row layout lacks this id, and its failure message names the
    // field in the quoted description. Every id used here must therefore exist in the layout the
    // holder is built from.
    view = finder.findRequiredView(source, R.id.item_my_comment_head_iv, "field 'itemMyCommentHeadIv'");
    target.itemMyCommentHeadIv = finder.castView(view, R.id.item_my_comment_head_iv, "field 'itemMyCommentHeadIv'");
    view = finder.findRequiredView(source, R.id.item_my_comment_name_tv, "field 'itemMyCommentNameTv'");
    target.itemMyCommentNameTv = finder.castView(view, R.id.item_my_comment_name_tv, "field 'itemMyCommentNameTv'");
    view = finder.findRequiredView(source, R.id.item_my_comment_time_tv, "field 'itemMyCommentTimeTv'");
    target.itemMyCommentTimeTv = finder.castView(view, R.id.item_my_comment_time_tv, "field 'itemMyCommentTimeTv'");
    view = finder.findRequiredView(source, R.id.item_my_comment_content_tv, "field 'itemMyCommentContentTv'");
    target.itemMyCommentContentTv = finder.castView(view, R.id.item_my_comment_content_tv, "field 'itemMyCommentContentTv'");
    view = finder.findRequiredView(source, R.id.item_comment_child_name_tv, "field 'itemCommentChildNameTv'");
    target.itemCommentChildNameTv = finder.castView(view, R.id.item_comment_child_name_tv, "field 'itemCommentChildNameTv'");
    view = finder.findRequiredView(source, R.id.item_comment_child_time_tv, "field 'itemCommentChildTimeTv'");
    target.itemCommentChildTimeTv = finder.castView(view, R.id.item_comment_child_time_tv, "field 'itemCommentChildTimeTv'");
    view = finder.findRequiredView(source, R.id.item_comment_child_content_tv, "field 'itemCommentChildContentTv'");
    target.itemCommentChildContentTv = finder.castView(view, R.id.item_comment_child_content_tv, "field 'itemCommentChildContentTv'");
    view = finder.findRequiredView(source, R.id.item_my_comment_child_ll, "field 'itemMyCommentChildLl'");
    // castView casts to the field's declared type. If this id became a different widget class in
    // the layout, binding would fail here rather than later, when the field is used.
    target.itemMyCommentChildLl = finder.castView(view, R.id.item_my_comment_child_ll, "field 'itemMyCommentChildLl'");
    view = finder.findRequiredView(source, R.id.item_my_comment_root_ll, "field 'itemMyCommentRootLl'");
    target.itemMyCommentRootLl = finder.castView(view, R.id.item_my_comment_root_ll, "field 'itemMyCommentRootLl'");
  }

  @Override
  public void unbind(T target) {
    // Must clear exactly the nine fields that bind sets; a field added to bind but not here would
    // keep its view after unbinding.
    target.itemMyCommentHeadIv = null;
    target.itemMyCommentNameTv = null;
    target.itemMyCommentTimeTv = null;
    target.itemMyCommentContentTv = null;
    target.itemCommentChildNameTv = null;
    target.itemCommentChildTimeTv = null;
    target.itemCommentChildContentTv = null;
    target.itemMyCommentChildLl = null;
    target.itemMyCommentRootLl = null;
  }
}
