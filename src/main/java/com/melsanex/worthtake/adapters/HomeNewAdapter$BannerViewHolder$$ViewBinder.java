/*
 * Connects BannerViewHolder to its layout: bind looks up the slideShowView id in the source view,
 * casts it and stores it in the holder's field, and unbind sets that field back to null.
 */
package com.melsanex.worthtake.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class HomeNewAdapter$BannerViewHolder$$ViewBinder<T extends HomeNewAdapter.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slideShowView, "field 'slideShowView'");
    target.slideShowView = finder.castView(view, R.id.slideShowView, "field 'slideShowView'");
  }

  @Override
  public void unbind(T target) {
    target.slideShowView = null;
  }
}
