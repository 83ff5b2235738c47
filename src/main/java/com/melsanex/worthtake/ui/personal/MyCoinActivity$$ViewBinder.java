/*
 * Connects MyCoinActivity's four view fields to the views in its layout. bind looks each one up by
 * resource id and casts it to the field's type, and unbind sets the same four fields back to null.
 * The fields are assigned directly, so they cannot be private in MyCoinActivity.
 */
package com.melsanex.worthtake.ui.personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.widgets.MyTabLayout;

public class MyCoinActivity$$ViewBinder<T extends MyCoinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, naming the quoted field in the
    // message, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.tb, "field 'mTb'");
    target.mTb = finder.castView(view, R.id.tb, "field 'mTb'");
    view = finder.findRequiredView(source, R.id.vp_contains, "field 'mVpContains'");
    target.mVpContains = finder.castView(view, R.id.vp_contains, "field 'mVpContains'");
    view = finder.findRequiredView(source, R.id.tv_my_coin, "field 'mTvMyCoin'");
    target.mTvMyCoin = finder.castView(view, R.id.tv_my_coin, "field 'mTvMyCoin'");
    view = finder.findRequiredView(source, R.id.tv_my_credits, "field 'mTvMyCredits'");
    target.mTvMyCredits = finder.castView(view, R.id.tv_my_credits, "field 'mTvMyCredits'");
  }

  @Override
  public void unbind(T target) {
    target.mTb = null;
    target.mVpContains = null;
    target.mTvMyCoin = null;
    target.mTvMyCredits = null;
  }
}
