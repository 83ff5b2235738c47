/*
 * Attaches the views of a HotTaskAdapter row holder by resource ID when ButterKnife.bind runs in
 * the holder's constructor, and detaches them all again in unbind.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

public class HotTaskAdapter$ViewHolder$$ViewBinder<T extends HotTaskAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with an error quoting the field name when the ID is missing. castView
        // then fits the view to the field's declared type, so the layout must supply a
        // ShapeImageView for the task image and a LinearLayout for the root.
        view = finder.findRequiredView(source, R.id.item_home_system_task_iv, "field 'mIvTaskImg'");
        target.mIvTaskImg = finder.castView(view, R.id.item_home_system_task_iv, "field 'mIvTaskImg'");
        view = finder.findRequiredView(source, R.id.item_home_system_task_title_tx, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.item_home_system_task_title_tx, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.item_home_system_taskrecored_tx, "field 'mTvRecord'");
        target.mTvRecord = finder.castView(view, R.id.item_home_system_taskrecored_tx, "field 'mTvRecord'");
        view = finder.findRequiredView(source, R.id.item_home_system_task_integral_tx, "field 'mTvCredits'");
        target.mTvCredits = finder.castView(view, R.id.item_home_system_task_integral_tx, "field 'mTvCredits'");
        view = finder.findRequiredView(source, R.id.item_system_root_ll, "field 'mItemSystemRootLl'");
        target.mItemSystemRootLl = finder.castView(view, R.id.item_system_root_ll, "field 'mItemSystemRootLl'");
        view = finder.findRequiredView(source, R.id.iv_red_packet, "field 'mIvRedPacket'");
        target.mIvRedPacket = finder.castView(view, R.id.iv_red_packet, "field 'mIvRedPacket'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row's views.
        target.mIvTaskImg = null;
        target.mTvTitle = null;
        target.mTvRecord = null;
        target.mTvCredits = null;
        target.mItemSystemRootLl = null;
        target.mIvRedPacket = null;
    }
}
