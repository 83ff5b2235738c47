/*
 * Wires one ranked list row into a TopListAdapter.ItemHolder. bind finds the avatar, name, level,
 * rank number and root layout views by id in source, casts each to its field's type and stores it.
 * unbind sets the five fields back to null. The ItemHolder constructor triggers bind, so the
 * fields are set before onBindViewHolder fills them with entries from the fourth onward.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.widgets.LevelView;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

public class TopListAdapter$ItemHolder$$ViewBinder<T extends TopListAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_toplist_head_iv, "field 'itemToplistHeadIv'");
        target.itemToplistHeadIv = finder.castView(view, R.id.item_toplist_head_iv, "field 'itemToplistHeadIv'");
        view = finder.findRequiredView(source, R.id.item_toplist_name_tv, "field 'itemToplistNameTv'");
        target.itemToplistNameTv = finder.castView(view, R.id.item_toplist_name_tv, "field 'itemToplistNameTv'");
        // This view is cast to the app's LevelView because onBindViewHolder calls setLevel on it,
        // so a plain view under this id fails the cast here.
        view = finder.findRequiredView(source, R.id.item_toplist_level_lv, "field 'itemToplistLevelLv'");
        target.itemToplistLevelLv = finder.castView(view, R.id.item_toplist_level_lv, "field 'itemToplistLevelLv'");
        view = finder.findRequiredView(source, R.id.item_toplist_number_tv, "field 'itemToplistNumberTv'");
        target.itemToplistNumberTv = finder.castView(view, R.id.item_toplist_number_tv, "field 'itemToplistNumberTv'");
        view = finder.findRequiredView(source, R.id.item_root_rl, "field 'itemRootRl'");
        target.itemRootRl = finder.castView(view, R.id.item_root_rl, "field 'itemRootRl'");
    }

    @Override
    public void unbind(T target) {
        target.itemToplistHeadIv = null;
        target.itemToplistNameTv = null;
        target.itemToplistLevelLv = null;
        target.itemToplistNumberTv = null;
        target.itemRootRl = null;
    }
}
