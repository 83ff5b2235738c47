/*
 * Wires a system message row's four child views into SystemMessageAdapter.ViewHolder, failing at
 * bind time if any id is missing from the layout. unbind nulls all four fields.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class SystemMessageAdapter$ViewHolder$$ViewBinder<T extends SystemMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, R.id.tv_des, "field 'mTvDes'");
    // Only this view skips castView, because the field's declared type is plain View.
    view = finder.findRequiredView(source, R.id.flag_invite_code, "field 'mFlagInviteCode'");
    target.mFlagInviteCode = view;
  }

  @Override public void unbind(T target) {
    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvDes = null;
    target.mFlagInviteCode = null;
  }
}
