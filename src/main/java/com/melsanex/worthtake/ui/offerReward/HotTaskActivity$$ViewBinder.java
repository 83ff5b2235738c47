/*
 * Binds HotTaskActivity's grid view by its required resource id on bind and sets it back to null
 * on unbind.
 */
package com.melsanex.worthtake.ui.offerReward;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class HotTaskActivity$$ViewBinder<T extends HotTaskActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mGvContent = finder.castView(finder.findRequiredView(source, R.id.gv_content, "field 'mGvContent'"), R.id.gv_content, "field 'mGvContent'");
    }

    @Override
    public void unbind(T target) {
        target.mGvContent = null;
    }
}
