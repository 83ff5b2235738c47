/*
 * Connects HomeNewFragment's four bound views to the inflated layout and detaches them again. bind
 * looks up each view by its resource id as a required view and casts it into the target field. It
 * also gives the right-hand bar image a debouncing click listener that forwards to
 * target.onViewClicked. unbind sets the same four fields to null, so the fragment keeps no view
 * references after its view is gone.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;

public class HomeNewFragment$$ViewBinder<T extends HomeNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.pullRefreshRecyclerview = finder.castView(finder.findRequiredView(source, R.id.recycleview, "field 'pullRefreshRecyclerview'"), R.id.recycleview, "field 'pullRefreshRecyclerview'");
        target.homeBarLeftTv = finder.castView(finder.findRequiredView(source, R.id.home_bar_left_tv, "field 'homeBarLeftTv'"), R.id.home_bar_left_tv, "field 'homeBarLeftTv'");
        // The found view goes into a local because it is used twice: it is cast into the field and
        // it receives the click listener.
        view = finder.findRequiredView(source, R.id.home_bar_right_iv, "field 'homeBarRightIv' and method 'onViewClicked'");
        target.homeBarRightIv = finder.castView(view, R.id.home_bar_right_iv, "field 'homeBarRightIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.homeBarRl = finder.castView(finder.findRequiredView(source, R.id.home_bar_rl, "field 'homeBarRl'"), R.id.home_bar_rl, "field 'homeBarRl'");
    }

    @Override
    public void unbind(T target) {
        target.pullRefreshRecyclerview = null;
        target.homeBarLeftTv = null;
        target.homeBarRightIv = null;
        target.homeBarRl = null;
    }
}
