/*
 * Connects HomeCommunityTaskAdapter.ViewHolder to a row view for ButterKnife. bind finds each of
 * the ten views by resource id in the row and casts it to the declared field type, so the head
 * image becomes a CustomImageView and the root a LinearLayout. unbind nulls the same ten fields,
 * so the holder no longer refers to the row's views.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.widget.CustomImageView;

public class HomeCommunityTaskAdapter$ViewHolder$$ViewBinder<T extends HomeCommunityTaskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The holder's fields are package-private, so this class has to be in the adapter's package to
   * assign them; ButterKnife.bind in the holder's constructor finds this class by its name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if the inflated layout lacks one of these ids, binding fails with
    // the quoted field name instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.item_community_head_iv, "field 'itemCommunityHeadIv'");
    target.itemCommunityHeadIv = finder.castView(view, R.id.item_community_head_iv, "field 'itemCommunityHeadIv'");
    view = finder.findRequiredView(source, R.id.item_community_nick_tx, "field 'itemCommunityNickTx'");
    target.itemCommunityNickTx = finder.castView(view, R.id.item_community_nick_tx, "field 'itemCommunityNickTx'");
    view = finder.findRequiredView(source, R.id.item_community_time_tx, "field 'itemCommunityTimeTx'");
    target.itemCommunityTimeTx = finder.castView(view, R.id.item_community_time_tx, "field 'itemCommunityTimeTx'");
    view = finder.findRequiredView(source, R.id.item_community_content_tx, "field 'itemCommunityContentTx'");
    target.itemCommunityContentTx = finder.castView(view, R.id.item_community_content_tx, "field 'itemCommunityContentTx'");
    view = finder.findRequiredView(source, R.id.item_community_task_iv, "field 'itemCommunityTaskIv'");
    target.itemCommunityTaskIv = finder.castView(view, R.id.item_community_task_iv, "field 'itemCommunityTaskIv'");
    view = finder.findRequiredView(source, R.id.item_community_task_state_iv, "field 'itemCommunityTaskStateIv'");
    target.itemCommunityTaskStateIv = finder.castView(view, R.id.item_community_task_state_iv, "field 'itemCommunityTaskStateIv'");
    view = finder.findRequiredView(source, R.id.item_community_browse_tx, "field 'itemCommunityBrowseTx'");
    target.itemCommunityBrowseTx = finder.castView(view, R.id.item_community_browse_tx, "field 'itemCommunityBrowseTx'");
    view = finder.findRequiredView(source, R.id.item_community_finish_tx, "field 'itemCommunityFinishTx'");
    target.itemCommunityFinishTx = finder.castView(view, R.id.item_community_finish_tx, "field 'itemCommunityFinishTx'");
    view = finder.findRequiredView(source, R.id.item_community_integral_tx, "field 'itemCommunityIntegralTx'");
    target.itemCommunityIntegralTx = finder.castView(view, R.id.item_community_integral_tx, "field 'itemCommunityIntegralTx'");
    // The view with this id must be a LinearLayout, matching the holder field, or the cast fails.
    view = finder.findRequiredView(source, R.id.item_community_root_rl, "field 'itemCommunityRootRl'");
    target.itemCommunityRootRl = finder.castView(view, R.id.item_community_root_rl, "field 'itemCommunityRootRl'");
  }

  /**
   * Clears the ten references only; it does not touch listeners or contents already set on the
   * views.
   */
  @Override public void unbind(T target) {
    target.itemCommunityHeadIv = null;
    target.itemCommunityNickTx = null;
    target.itemCommunityTimeTx = null;
    target.itemCommunityContentTx = null;
    target.itemCommunityTaskIv = null;
    target.itemCommunityTaskStateIv = null;
    target.itemCommunityBrowseTx = null;
    target.itemCommunityFinishTx = null;
    target.itemCommunityIntegralTx = null;
    target.itemCommunityRootRl = null;
  }
}
