/*
 * Looks up the list and empty-state text in the fragment's layout by id, fails if either is
 * absent, and clears both fields again on unbind.
 */
package com.melsanex.worthtake.ui.personal.others;

import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class OthersCenterReleaseFragment$$ViewBinder<T extends OthersCenterReleaseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_content, "field 'mPtrRv'");
        target.mPtrRv = finder.castView(view, R.id.rv_content, "field 'mPtrRv'");
        view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
        target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
    }

    @Override
    public void unbind(T target) {
        // Called through ButterKnife.unbind from onDestroyView, so neither field holds the old
        // view.
        target.mPtrRv = null;
        target.mTvNoData = null;
    }

}
