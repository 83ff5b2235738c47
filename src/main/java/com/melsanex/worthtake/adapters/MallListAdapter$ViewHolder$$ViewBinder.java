/*
 * Binds the seven view fields of a shop row holder. bind finds each id under the row view, casts
 * it to the field's declared type and stores it. unbind nulls the same seven fields. It runs from
 * ButterKnife.bind in the holder's constructor.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.widget.CustomImageView;

public class MallListAdapter$ViewHolder$$ViewBinder<T extends MallListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is missing from source, and each cast throws if the view has
   * another type. The item layout must therefore carry all seven ids with matching view classes,
   * or the row fails at creation. The quoted names appear only in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_mall_iv, "field 'itemMallIv'");
    target.itemMallIv = finder.castView(view, R.id.item_mall_iv, "field 'itemMallIv'");
    view = finder.findRequiredView(source, R.id.item_mall_title_tx, "field 'itemMallTitleTx'");
    target.itemMallTitleTx = finder.castView(view, R.id.item_mall_title_tx, "field 'itemMallTitleTx'");
    view = finder.findRequiredView(source, R.id.item_mall_tips_tx, "field 'itemMallTipsTx'");
    target.itemMallTipsTx = finder.castView(view, R.id.item_mall_tips_tx, "field 'itemMallTipsTx'");
    view = finder.findRequiredView(source, R.id.item_taskrecored_tx, "field 'itemTaskrecoredTx'");
    target.itemTaskrecoredTx = finder.castView(view, R.id.item_taskrecored_tx, "field 'itemTaskrecoredTx'");
    view = finder.findRequiredView(source, R.id.item_mall_integral_tx, "field 'itemMallIntegralTx'");
    target.itemMallIntegralTx = finder.castView(view, R.id.item_mall_integral_tx, "field 'itemMallIntegralTx'");
    view = finder.findRequiredView(source, R.id.item_mall_exchange_bt, "field 'itemMallExchangeBt'");
    target.itemMallExchangeBt = finder.castView(view, R.id.item_mall_exchange_bt, "field 'itemMallExchangeBt'");
    view = finder.findRequiredView(source, R.id.item_mall_root_rl, "field 'itemMallRootRl'");
    target.itemMallRootRl = finder.castView(view, R.id.item_mall_root_rl, "field 'itemMallRootRl'");
  }

  /**
   * Mirrors bind field for field; keep the two in step when adding a view.
   */
  @Override public void unbind(T target) {
    target.itemMallIv = null;
    target.itemMallTitleTx = null;
    target.itemMallTipsTx = null;
    target.itemTaskrecoredTx = null;
    target.itemMallIntegralTx = null;
    target.itemMallExchangeBt = null;
    target.itemMallRootRl = null;
  }
}
