/*
 * Links the four views of a message row, the time and content texts, the avatar image and the
 * clickable root layout, to MyMessageListAdapter.ViewHolder, and drops those links on unbind.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class MyMessageListAdapter$ViewHolder$$ViewBinder<T extends MyMessageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not matter; each one fails on a missing id or a view of another
   * type, and names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_message_time_tx, "field 'itemMessageTimeTx'");
    target.itemMessageTimeTx = finder.castView(view, R.id.item_message_time_tx, "field 'itemMessageTimeTx'");
    view = finder.findRequiredView(source, R.id.item_message_content_tx, "field 'itemMessageContentTx'");
    target.itemMessageContentTx = finder.castView(view, R.id.item_message_content_tx, "field 'itemMessageContentTx'");
    view = finder.findRequiredView(source, R.id.item_message_head_iv, "field 'itemMessageHeadIv'");
    target.itemMessageHeadIv = finder.castView(view, R.id.item_message_head_iv, "field 'itemMessageHeadIv'");
    view = finder.findRequiredView(source, R.id.item_message_root_rl, "field 'itemMessageRootRl'");
    target.itemMessageRootRl = finder.castView(view, R.id.item_message_root_rl, "field 'itemMessageRootRl'");
  }

  /**
   * Nulling the fields leaves the holder with no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.itemMessageTimeTx = null;
    target.itemMessageContentTx = null;
    target.itemMessageHeadIv = null;
    target.itemMessageRootRl = null;
  }
}
