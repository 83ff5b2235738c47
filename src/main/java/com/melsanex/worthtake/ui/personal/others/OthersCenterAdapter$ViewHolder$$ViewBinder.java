package com.melsanex.worthtake.ui.personal.others;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;

public class OthersCenterAdapter$ViewHolder$$ViewBinder<T extends OthersCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field \'mIvAvatar\'");
        target.mIvAvatar = (ShapeImageView) finder.castView(view, R.id.iv_avatar, "field \'mIvAvatar\'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field \'mTvName\'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field \'mTvName\'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field \'mTvTime\'");
        target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field \'mTvTime\'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field \'mTvTitle\'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field \'mTvTitle\'");
        view = (View) finder.findRequiredView(source, R.id.iv_task_img, "field \'mIvTaskImg\'");
        target.mIvTaskImg = (ShapeImageView) finder.castView(view, R.id.iv_task_img, "field \'mIvTaskImg\'");
        view = (View) finder.findRequiredView(source, R.id.tv_browse, "field \'mTvBrowse\'");
        target.mTvBrowse = (TextView) finder.castView(view, R.id.tv_browse, "field \'mTvBrowse\'");
        view = (View) finder.findRequiredView(source, R.id.tv_record, "field \'mTvRecord\'");
        target.mTvRecord = (TextView) finder.castView(view, R.id.tv_record, "field \'mTvRecord\'");
        view = (View) finder.findRequiredView(source, R.id.tv_award, "field \'mTvAward\'");
        target.mTvAward = (TextView) finder.castView(view, R.id.tv_award, "field \'mTvAward\'");
        view = (View) finder.findRequiredView(source, R.id.iv_red_packet, "field \'mIvRedPacket\'");
        target.mIvRedPacket = (ImageView) finder.castView(view, R.id.iv_red_packet, "field \'mIvRedPacket\'");
    }

    /**
     * Nulls every bound field so the holder no longer holds the row's views after unbinding. The
     * fields must match those set in bind.
     */
    @Override
    public void unbind(T target) {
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
