/*
 * Fills the twelve view fields of CommunityViewHolder from its inflated row, and unbind clears
 * them again. bind runs each id through findRequiredView and then castView. A layout that lacks
 * one of these ids, or gives one a type that does not match its field, stops binding with an error
 * that names the field. unbind nulls the same twelve fields so the holder stops referencing its
 * views.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class HomeNewAdapter$CommunityViewHolder$$ViewBinder<T extends HomeNewAdapter.CommunityViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when the holder's constructor calls ButterKnife.bind(this, itemView), before
   * onBindViewHolder reads any of these fields. The one local view is reused for each lookup and
   * then cast to the field's declared type, such as ShapeImageView for the task image.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_community_content_tx, "field 'itemCommunityContentTx'");
    target.itemCommunityContentTx = finder.castView(view, R.id.item_community_content_tx, "field 'itemCommunityContentTx'");
    view = finder.findRequiredView(source, R.id.item_community_task_iv, "field 'itemCommunityTaskIv'");
    target.itemCommunityTaskIv = finder.castView(view, R.id.item_community_task_iv, "field 'itemCommunityTaskIv'");
    view = finder.findRequiredView(source, R.id.item_community_nick_tx, "field 'itemCommunityNickTx'");
    target.itemCommunityNickTx = finder.castView(view, R.id.item_community_nick_tx, "field 'itemCommunityNickTx'");
    view = finder.findRequiredView(source, R.id.item_community_head_iv, "field 'itemCommunityHeadIv'");
    target.itemCommunityHeadIv = finder.castView(view, R.id.item_community_head_iv, "field 'itemCommunityHeadIv'");
    view = finder.findRequiredView(source, R.id.item_community_time_tx, "field 'itemCommunityTimeTx'");
    target.itemCommunityTimeTx = finder.castView(view, R.id.item_community_time_tx, "field 'itemCommunityTimeTx'");
    view = finder.findRequiredView(source, R.id.item_community_task_state_iv, "field 'itemCommunityTaskStateIv'");
    target.itemCommunityTaskStateIv = finder.castView(view, R.id.item_community_task_state_iv, "field 'itemCommunityTaskStateIv'");
    view = finder.findRequiredView(source, R.id.item_community_finish_tx, "field 'itemCommunityFinishTx'");
    target.itemCommunityFinishTx = finder.castView(view, R.id.item_community_finish_tx, "field 'itemCommunityFinishTx'");
    view = finder.findRequiredView(source, R.id.item_community_browse_tx, "field 'itemCommunityBrowseTx'");
    target.itemCommunityBrowseTx = finder.castView(view, R.id.item_community_browse_tx, "field 'itemCommunityBrowseTx'");
    view = finder.findRequiredView(source, R.id.item_community_integral_tx, "field 'itemCommunityIntegralTx'");
    target.itemCommunityIntegralTx = finder.castView(view, R.id.item_community_integral_tx, "field 'itemCommunityIntegralTx'");
    view = finder.findRequiredView(source, R.id.item_community_root_rl, "field 'itemCommunityRootRl'");
    target.itemCommunityRootRl = finder.castView(view, R.id.item_community_root_rl, "field 'itemCommunityRootRl'");
    // homeCommunityTaskLl and mIvRedPacket are required like the rest. onBindViewHolder only shows
    // the first on position 3 and the second on red-packet tasks, but it hides them through
    // visibility, so both must exist in every row.
    view = finder.findRequiredView(source, R.id.home_community_task_ll, "field 'homeCommunityTaskLl'");
    target.homeCommunityTaskLl = finder.castView(view, R.id.home_community_task_ll, "field 'homeCommunityTaskLl'");
    view = finder.findRequiredView(source, R.id.iv_red_packet, "field 'mIvRedPacket'");
    target.mIvRedPacket = finder.castView(view, R.id.iv_red_packet, "field 'mIvRedPacket'");
  }

  /**
   * Mirrors bind field for field; after it runs, any access to these fields from the adapter would
   * hit null.
   */
  @Override
  public void unbind(T target) {
    target.itemCommunityContentTx = null;
    target.itemCommunityTaskIv = null;
    target.itemCommunityNickTx = null;
    target.itemCommunityHeadIv = null;
    target.itemCommunityTimeTx = null;
    target.itemCommunityTaskStateIv = null;
    target.itemCommunityFinishTx = null;
    target.itemCommunityBrowseTx = null;
    target.itemCommunityIntegralTx = null;
    target.itemCommunityRootRl = null;
    target.homeCommunityTaskLl = null;
    target.mIvRedPacket = null;
  }
}
