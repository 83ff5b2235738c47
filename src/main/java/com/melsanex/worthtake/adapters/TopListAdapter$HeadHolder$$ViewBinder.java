/*
 * Wires the head row's three top-ranked slots into a TopListAdapter.HeadHolder. bind looks up each
 * slot's name text, avatar image and container layout by id in source, casts each view to its
 * field's type and stores it on the target. unbind sets the same nine fields back to null. The
 * HeadHolder constructor calls ButterKnife.bind, so these fields are filled before
 * onBindViewHolder reads them.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

public class TopListAdapter$HeadHolder$$ViewBinder<T extends TopListAdapter.HeadHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, and its value only matters between a
        // findRequiredView call and the castView that follows it.
        View view;
        // findRequiredView fails on a missing id instead of returning null, and the error names
        // the quoted field. Every slot view must therefore exist in item_toplist_head_view.
        view = finder.findRequiredView(source, R.id.item_toplist_head_two_name_tx, "field 'itemToplistHeadTwoNameTx'");
        // castView infers the target type from the field, here TextView, so a view of another
        // class under this id fails here.
        target.itemToplistHeadTwoNameTx = finder.castView(view, R.id.item_toplist_head_two_name_tx, "field 'itemToplistHeadTwoNameTx'");
        view = finder.findRequiredView(source, R.id.item_toplist_head_two_head_iv, "field 'itemToplistHeadTwoHeadIv'");
        target.itemToplistHeadTwoHeadIv = finder.castView(view, R.id.item_toplist_head_two_head_iv, "field 'itemToplistHeadTwoHeadIv'");
        view = finder.findRequiredView(source, R.id.item_toplist_head_two_ll, "field 'itemToplistHeadTwoLl'");
        target.itemToplistHeadTwoLl = finder.castView(view, R.id.item_toplist_head_two_ll, "field 'itemToplistHeadTwoLl'");
        view = finder.findRequiredView(source, R.id.item_toplist_head_one_name_tx, "field 'itemToplistHeadOneNameTx'");
        target.itemToplistHeadOneNameTx = finder.castView(view, R.id.item_toplist_head_one_name_tx, "field 'itemToplistHeadOneNameTx'");
        view = finder.findRequiredView(source, R.id.item_toplist_head_one_head_iv, "field 'itemToplistHeadOneHeadIv'");
        target.itemToplistHeadOneHeadIv = finder.castView(view, R.id.item_toplist_head_one_head_iv, "field 'itemToplistHeadOneHeadIv'");
        view = finder.findRequiredView(source, R.id.item_toplist_head_one_ll, "field 'itemToplistHeadOneLl'");
        target.itemToplistHeadOneLl = finder.castView(view, R.id.item_toplist_head_one_ll, "field 'itemToplistHeadOneLl'");
        view = finder.findRequiredView(source, R.id.item_toplist_head_three_name_tx, "field 'itemToplistHeadThreeNameTx'");
        target.itemToplistHeadThreeNameTx = finder.castView(view, R.id.item_toplist_head_three_name_tx, "field 'itemToplistHeadThreeNameTx'");
        view = finder.findRequiredView(source, R.id.item_toplist_head_three_head_iv, "field 'itemToplistHeadThreeHeadIv'");
        target.itemToplistHeadThreeHeadIv = finder.castView(view, R.id.item_toplist_head_three_head_iv, "field 'itemToplistHeadThreeHeadIv'");
        view = finder.findRequiredView(source, R.id.item_toplist_head_three_ll, "field 'itemToplistHeadThreeLl'");
        target.itemToplistHeadThreeLl = finder.castView(view, R.id.item_toplist_head_three_ll, "field 'itemToplistHeadThreeLl'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the nine fields that bind set, so the holder must be bound again before
        // the adapter uses any slot.
        target.itemToplistHeadTwoNameTx = null;
        target.itemToplistHeadTwoHeadIv = null;
        target.itemToplistHeadTwoLl = null;
        target.itemToplistHeadOneNameTx = null;
        target.itemToplistHeadOneHeadIv = null;
        target.itemToplistHeadOneLl = null;
        target.itemToplistHeadThreeNameTx = null;
        target.itemToplistHeadThreeHeadIv = null;
        target.itemToplistHeadThreeLl = null;
    }
}
