/*
 * Connects the nine view fields of the adapter's row holder to views in an inflated row, and later
 * clears them. bind looks up each id in the source view through the finder, which fails when the
 * id is absent, casts the match to the field's type and stores it on the target. unbind sets the
 * same fields back to null so the holder keeps no view references.
 */
package com.melsanex.worthtake.ui.personal.others;

import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class OthersCenterAdapter$ViewHolder$$ViewBinder<T extends OthersCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name goes with each id only so that the error for a missing view can
        // name the field.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.iv_task_img, "field 'mIvTaskImg'");
        target.mIvTaskImg = finder.castView(view, R.id.iv_task_img, "field 'mIvTaskImg'");
        view = finder.findRequiredView(source, R.id.tv_browse, "field 'mTvBrowse'");
        target.mTvBrowse = finder.castView(view, R.id.tv_browse, "field 'mTvBrowse'");
        view = finder.findRequiredView(source, R.id.tv_record, "field 'mTvRecord'");
        target.mTvRecord = finder.castView(view, R.id.tv_record, "field 'mTvRecord'");
        view = finder.findRequiredView(source, R.id.tv_award, "field 'mTvAward'");
        target.mTvAward = finder.castView(view, R.id.tv_award, "field 'mTvAward'");
        view = finder.findRequiredView(source, R.id.iv_red_packet, "field 'mIvRedPacket'");
        target.mIvRedPacket = finder.castView(view, R.id.iv_red_packet, "field 'mIvRedPacket'");
    }

    @Override
    public void unbind(T target) {
        // This must clear the same fields that bind sets, or the row's views stay reachable after
        // unbinding.
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvTitle = null;
        target.mIvTaskImg = null;
        target.mTvBrowse = null;
        target.mTvRecord = null;
        target.mTvAward = null;
        target.mIvRedPacket = null;
    }

}
