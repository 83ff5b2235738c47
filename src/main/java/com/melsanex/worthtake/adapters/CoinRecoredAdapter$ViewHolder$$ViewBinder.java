/*
 * Looks up the three text views of a coin-record row by resource ID and stores them on a
 * CoinRecoredAdapter.ViewHolder, then clears them again on unbind. ButterKnife.bind in the
 * holder's constructor is what reaches bind here.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class CoinRecoredAdapter$ViewHolder$$ViewBinder<T extends CoinRecoredAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup fails with an error naming the quoted field if the layout lacks
        // that ID, and castView then converts the view to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.item_cionrecored_title_tx, "field 'itemCionrecoredTitleTx'");
        target.itemCionrecoredTitleTx = finder.castView(view, R.id.item_cionrecored_title_tx, "field 'itemCionrecoredTitleTx'");
        view = finder.findRequiredView(source, R.id.item_cionrecored_time_tx, "field 'itemCionrecoredTimeTx'");
        target.itemCionrecoredTimeTx = finder.castView(view, R.id.item_cionrecored_time_tx, "field 'itemCionrecoredTimeTx'");
        view = finder.findRequiredView(source, R.id.item_cionrecored_cion_tx, "field 'itemCionrecoredCionTx'");
        target.itemCionrecoredCionTx = finder.castView(view, R.id.item_cionrecored_cion_tx, "field 'itemCionrecoredCionTx'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields means the holder no longer refers to the row's views.
        target.itemCionrecoredTitleTx = null;
        target.itemCionrecoredTimeTx = null;
        target.itemCionrecoredCionTx = null;
    }
}
