/*
 * Supplies the view binding for a comment row's holder. bind looks up each of the row's views by
 * id inside the source view and stores it in the matching holder field. unbind clears the same
 * fields. The ViewHolder constructor reaches this binder through ButterKnife.bind, so every field
 * is set before getView reads it. The field list here and in unbind has to match the @Bind fields
 * in TaskDetailCommentListAdapter.ViewHolder.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.widgets.LevelView;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

/**
 * Bound to the holder type, so every field write below goes straight into the package-private
 * fields of TaskDetailCommentListAdapter.ViewHolder without reflection.
 */
public class TaskDetailCommentListAdapter$ViewHolder$$ViewBinder<T extends TaskDetailCommentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Resolves every field in one pass. Each field gets a lookup by id followed by a cast to the
   * field's declared type. If any id is missing from the inflated layout, the whole bind fails and
   * the row cannot be used.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each found view is handed to its field right
    // away.
    View view;
    // The quoted field description is the text ButterKnife puts in its error if the required view
    // is absent or has the wrong type, which points a maintainer at the layout entry to check.
    view = finder.findRequiredView(source, R.id.item_taskdetail_comment_head_iv, "field 'itemTaskdetailCommentHeadIv'");
    target.itemTaskdetailCommentHeadIv = finder.castView(view, R.id.item_taskdetail_comment_head_iv, "field 'itemTaskdetailCommentHeadIv'");
    view = finder.findRequiredView(source, R.id.fragment_taskdetail_lv, "field 'fragmentTaskdetailLv'");
    target.fragmentTaskdetailLv = finder.castView(view, R.id.fragment_taskdetail_lv, "field 'fragmentTaskdetailLv'");
    view = finder.findRequiredView(source, R.id.item_taskdetail_comment_name_tv, "field 'itemTaskdetailCommentNameTv'");
    target.itemTaskdetailCommentNameTv = finder.castView(view, R.id.item_taskdetail_comment_name_tv, "field 'itemTaskdetailCommentNameTv'");
    view = finder.findRequiredView(source, R.id.item_taskdetail_comment_time_tv, "field 'itemTaskdetailCommentTimeTv'");
    target.itemTaskdetailCommentTimeTv = finder.castView(view, R.id.item_taskdetail_comment_time_tv, "field 'itemTaskdetailCommentTimeTv'");
    // The reply and like icons are bound as plain ImageViews. The adapter swaps the like icon's
    // background and attaches a click listener to the reply icon.
    view = finder.findRequiredView(source, R.id.iv_reply, "field 'mIvReply'");
    target.mIvReply = finder.castView(view, R.id.iv_reply, "field 'mIvReply'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike'");
    target.mIvLike = finder.castView(view, R.id.iv_like, "field 'mIvLike'");
    view = finder.findRequiredView(source, R.id.item_taskdetail_comment_content_tv, "field 'itemTaskdetailCommentContentTv'");
    target.itemTaskdetailCommentContentTv = finder.castView(view, R.id.item_taskdetail_comment_content_tv, "field 'itemTaskdetailCommentContentTv'");
    view = finder.findRequiredView(source, R.id.item_comment_child_one_name_tv, "field 'itemCommentChildOneNameTv'");
    target.itemCommentChildOneNameTv = finder.castView(view, R.id.item_comment_child_one_name_tv, "field 'itemCommentChildOneNameTv'");
    view = finder.findRequiredView(source, R.id.item_comment_child_one_time_tv, "field 'itemCommentChildOneTimeTv'");
    target.itemCommentChildOneTimeTv = finder.castView(view, R.id.item_comment_child_one_time_tv, "field 'itemCommentChildOneTimeTv'");
    view = finder.findRequiredView(source, R.id.item_comment_child_one_content_tv, "field 'itemCommentChildOneContentTv'");
    target.itemCommentChildOneContentTv = finder.castView(view, R.id.item_comment_child_one_content_tv, "field 'itemCommentChildOneContentTv'");
    // Each reply slot has three text views and a containing LinearLayout. The adapter toggles the
    // container's visibility, so all four views must exist even when a comment has no replies.
    view = finder.findRequiredView(source, R.id.item_taskdetail_comment_child_one_ll, "field 'itemTaskdetailCommentChildOneLl'");
    target.itemTaskdetailCommentChildOneLl = finder.castView(view, R.id.item_taskdetail_comment_child_one_ll, "field 'itemTaskdetailCommentChildOneLl'");
    view = finder.findRequiredView(source, R.id.item_comment_child_two_name_tv, "field 'itemCommentChildTwoNameTv'");
    target.itemCommentChildTwoNameTv = finder.castView(view, R.id.item_comment_child_two_name_tv, "field 'itemCommentChildTwoNameTv'");
    view = finder.findRequiredView(source, R.id.item_comment_child_two_time_tv, "field 'itemCommentChildTwoTimeTv'");
    target.itemCommentChildTwoTimeTv = finder.castView(view, R.id.item_comment_child_two_time_tv, "field 'itemCommentChildTwoTimeTv'");
    view = finder.findRequiredView(source, R.id.item_comment_child_two_content_tv, "field 'itemCommentChildTwoContentTv'");
    target.itemCommentChildTwoContentTv = finder.castView(view, R.id.item_comment_child_two_content_tv, "field 'itemCommentChildTwoContentTv'");
    view = finder.findRequiredView(source, R.id.item_taskdetail_comment_child_two_ll, "field 'itemTaskdetailCommentChildTwoLl'");
    target.itemTaskdetailCommentChildTwoLl = finder.castView(view, R.id.item_taskdetail_comment_child_two_ll, "field 'itemTaskdetailCommentChildTwoLl'");
    view = finder.findRequiredView(source, R.id.item_comment_child_three_name_tv, "field 'itemCommentChildThreeNameTv'");
    target.itemCommentChildThreeNameTv = finder.castView(view, R.id.item_comment_child_three_name_tv, "field 'itemCommentChildThreeNameTv'");
    view = finder.findRequiredView(source, R.id.item_comment_child_three_time_tv, "field 'itemCommentChildThreeTimeTv'");
    target.itemCommentChildThreeTimeTv = finder.castView(view, R.id.item_comment_child_three_time_tv, "field 'itemCommentChildThreeTimeTv'");
    view = finder.findRequiredView(source, R.id.item_comment_child_three_content_tv, "field 'itemCommentChildThreeContentTv'");
    target.itemCommentChildThreeContentTv = finder.castView(view, R.id.item_comment_child_three_content_tv, "field 'itemCommentChildThreeContentTv'");
    view = finder.findRequiredView(source, R.id.item_taskdetail_comment_child_three_ll, "field 'itemTaskdetailCommentChildThreeLl'");
    target.itemTaskdetailCommentChildThreeLl = finder.castView(view, R.id.item_taskdetail_comment_child_three_ll, "field 'itemTaskdetailCommentChildThreeLl'");
    // The "more replies" text and the root layout are separate lookups. The root layout is the
    // click target for the whole row.
    view = finder.findRequiredView(source, R.id.item_taskdetail_comment_more_tx, "field 'itemTaskdetailCommentMoreTx'");
    target.itemTaskdetailCommentMoreTx = finder.castView(view, R.id.item_taskdetail_comment_more_tx, "field 'itemTaskdetailCommentMoreTx'");
    view = finder.findRequiredView(source, R.id.item_taskdetail_comment_root_ll, "field 'itemTaskdetailCommentRootLl'");
    target.itemTaskdetailCommentRootLl = finder.castView(view, R.id.item_taskdetail_comment_root_ll, "field 'itemTaskdetailCommentRootLl'");
    view = finder.findRequiredView(source, R.id.tv_like_amount, "field 'mTvLikeAmount'");
    target.mTvLikeAmount = finder.castView(view, R.id.tv_like_amount, "field 'mTvLikeAmount'");
    // The like area is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.ll_like, "field 'mLlLike'");
    target.mLlLike = view;
  }

  /**
   * Sets every bound field back to null so the holder stops referencing the row's views. A later
   * bind repopulates them.
   */
  @Override
  public void unbind(T target) {
    // Clears in the same order as bind, which makes it easy to check that each field bound above
    // is also released here.
    target.itemTaskdetailCommentHeadIv = null;
    target.fragmentTaskdetailLv = null;
    target.itemTaskdetailCommentNameTv = null;
    target.itemTaskdetailCommentTimeTv = null;
    target.mIvReply = null;
    target.mIvLike = null;
    target.itemTaskdetailCommentContentTv = null;
    target.itemCommentChildOneNameTv = null;
    target.itemCommentChildOneTimeTv = null;
    target.itemCommentChildOneContentTv = null;
    target.itemTaskdetailCommentChildOneLl = null;
    target.itemCommentChildTwoNameTv = null;
    target.itemCommentChildTwoTimeTv = null;
    target.itemCommentChildTwoContentTv = null;
    target.itemTaskdetailCommentChildTwoLl = null;
    target.itemCommentChildThreeNameTv = null;
    target.itemCommentChildThreeTimeTv = null;
    target.itemCommentChildThreeContentTv = null;
    target.itemTaskdetailCommentChildThreeLl = null;
    target.itemTaskdetailCommentMoreTx = null;
    target.itemTaskdetailCommentRootLl = null;
    target.mTvLikeAmount = null;
    target.mLlLike = null;
  }
}
