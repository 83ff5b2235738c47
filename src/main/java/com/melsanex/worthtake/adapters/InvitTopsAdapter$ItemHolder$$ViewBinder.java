/*
 * Attaches the views of an InvitTopsAdapter item holder by resource ID when ButterKnife.bind runs
 * in the holder's constructor, and clears them in unbind.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.widgets.LevelView;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

public class InvitTopsAdapter$ItemHolder$$ViewBinder<T extends InvitTopsAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required: a missing ID fails with an error quoting the field, and
        // castView then gives the view its field type, so the level view must be a LevelView. The
        // name view uses the same ID as in the friends item.
        view = finder.findRequiredView(source, R.id.item_invittops_head_iv, "field 'itemInvittopsHeadIv'");
        target.itemInvittopsHeadIv = finder.castView(view, R.id.item_invittops_head_iv, "field 'itemInvittopsHeadIv'");
        view = finder.findRequiredView(source, R.id.item_toplist_name_tv, "field 'itemToplistNameTv'");
        target.itemToplistNameTv = finder.castView(view, R.id.item_toplist_name_tv, "field 'itemToplistNameTv'");
        view = finder.findRequiredView(source, R.id.item_invittops_level_lv, "field 'itemInvittopsLevelLv'");
        target.itemInvittopsLevelLv = finder.castView(view, R.id.item_invittops_level_lv, "field 'itemInvittopsLevelLv'");
        view = finder.findRequiredView(source, R.id.item_invittops_number_tv, "field 'itemInvittopsNumberTv'");
        target.itemInvittopsNumberTv = finder.castView(view, R.id.item_invittops_number_tv, "field 'itemInvittopsNumberTv'");
        view = finder.findRequiredView(source, R.id.item_invittops_tv, "field 'itemInvittopsTv'");
        target.itemInvittopsTv = finder.castView(view, R.id.item_invittops_tv, "field 'itemInvittopsTv'");
        view = finder.findRequiredView(source, R.id.item_root_rl, "field 'itemRootRl'");
        target.itemRootRl = finder.castView(view, R.id.item_root_rl, "field 'itemRootRl'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the six fields releases the holder's references to the item's views.
        target.itemInvittopsHeadIv = null;
        target.itemToplistNameTv = null;
        target.itemInvittopsLevelLv = null;
        target.itemInvittopsNumberTv = null;
        target.itemInvittopsTv = null;
        target.itemRootRl = null;
    }
}
