/*
 * Binds the seven view fields of a community friend row holder. bind finds each id under the row
 * view, casts it and stores it, and unbind nulls all seven. It runs from ButterKnife.bind in the
 * holder's constructor, once per inflated row. Recycled rows reuse the holder kept in the view's
 * tag.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyCommunityAdapter$ViewHolder$$ViewBinder<T extends MyCommunityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is absent from source, and each cast throws if the view has
   * another type. So the item layout must carry all seven ids with matching view classes. The
   * quoted field names appear only in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_mycommunity_line_iv, "field 'itemMycommunityLineIv'");
    target.itemMycommunityLineIv = finder.castView(view, R.id.item_mycommunity_line_iv, "field 'itemMycommunityLineIv'");
    view = finder.findRequiredView(source, R.id.item_mycommunity_empty_tx, "field 'itemMycommunityEmptyTx'");
    target.itemMycommunityEmptyTx = finder.castView(view, R.id.item_mycommunity_empty_tx, "field 'itemMycommunityEmptyTx'");
    view = finder.findRequiredView(source, R.id.item_mycommunity_head_iv, "field 'itemMycommunityHeadIv'");
    target.itemMycommunityHeadIv = finder.castView(view, R.id.item_mycommunity_head_iv, "field 'itemMycommunityHeadIv'");
    view = finder.findRequiredView(source, R.id.item_mycommunity_nick_tx, "field 'itemMycommunityNickTx'");
    target.itemMycommunityNickTx = finder.castView(view, R.id.item_mycommunity_nick_tx, "field 'itemMycommunityNickTx'");
    view = finder.findRequiredView(source, R.id.item_mycommunity_integral_tx, "field 'itemMycommunityIntegralTx'");
    target.itemMycommunityIntegralTx = finder.castView(view, R.id.item_mycommunity_integral_tx, "field 'itemMycommunityIntegralTx'");
    view = finder.findRequiredView(source, R.id.item_mycommunity_ll, "field 'itemMycommunityLl'");
    target.itemMycommunityLl = finder.castView(view, R.id.item_mycommunity_ll, "field 'itemMycommunityLl'");
    view = finder.findRequiredView(source, R.id.item_mycommunity_no_tx, "field 'itemMycommunityNoTx'");
    target.itemMycommunityNoTx = finder.castView(view, R.id.item_mycommunity_no_tx, "field 'itemMycommunityNoTx'");
  }

  /**
   * Mirrors bind field for field so the holder drops its view references; keep both lists in step
   * when adding a field.
   */
  @Override public void unbind(T target) {
    target.itemMycommunityLineIv = null;
    target.itemMycommunityEmptyTx = null;
    target.itemMycommunityHeadIv = null;
    target.itemMycommunityNickTx = null;
    target.itemMycommunityIntegralTx = null;
    target.itemMycommunityLl = null;
    target.itemMycommunityNoTx = null;
  }
}
