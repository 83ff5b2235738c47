/*
 * Wires a task row's child views into the fields of MyTaskByStatusAdapter.ViewHolder. bind looks
 * up each of the nine ids in the row view, casts the view to the field's type and assigns it.
 * unbind sets the same nine fields back to null so the holder no longer references the views.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class MyTaskByStatusAdapter$ViewHolder$$ViewBinder<T extends MyTaskByStatusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a row layout lacking any of these ids makes binding fail
   * at once, naming the quoted field in the error, instead of leaving a null field for
   * onBindViewHolder to hit later.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_record, "field 'mTvRecord'");
    target.mTvRecord = finder.castView(view, R.id.tv_record, "field 'mTvRecord'");
    view = finder.findRequiredView(source, R.id.tv_browse, "field 'mTvBrowse'");
    target.mTvBrowse = finder.castView(view, R.id.tv_browse, "field 'mTvBrowse'");
    view = finder.findRequiredView(source, R.id.tv_award, "field 'mTvAward'");
    target.mTvAward = finder.castView(view, R.id.tv_award, "field 'mTvAward'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_btn_left, "field 'mIvBtnLeft'");
    target.mIvBtnLeft = finder.castView(view, R.id.iv_btn_left, "field 'mIvBtnLeft'");
    view = finder.findRequiredView(source, R.id.iv_btn_right, "field 'mIvBtnRight'");
    target.mIvBtnRight = finder.castView(view, R.id.iv_btn_right, "field 'mIvBtnRight'");
    // The image view's id is shapeImageView while the field is mIvPhoto; renaming either side must
    // keep this pairing.
    view = finder.findRequiredView(source, R.id.shapeImageView, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.shapeImageView, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.iv_red_packet, "field 'mIvRedPacket'");
    target.mIvRedPacket = finder.castView(view, R.id.iv_red_packet, "field 'mIvRedPacket'");
  }

  @Override public void unbind(T target) {
    target.mTvTime = null;
    target.mTvRecord = null;
    target.mTvBrowse = null;
    target.mTvAward = null;
    target.mTvTitle = null;
    target.mIvBtnLeft = null;
    target.mIvBtnRight = null;
    target.mIvPhoto = null;
    target.mIvRedPacket = null;
  }
}
