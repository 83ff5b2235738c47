/*
 * Connects the release-task fragment to its inflated layout. bind looks up each view by id, stores
 * eleven of them in the fragment's fields, and gives six of them a click listener that forwards to
 * the fragment's single onViewClicked, which tells them apart by view id. unbind clears the same
 * eleven fields, and the fragment's later null checks guard against that.
 */
package com.melsanex.worthtake.ui.release;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;

public class ReleaseTaskOneFragment$$ViewBinder<T extends ReleaseTaskOneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each step finds the view, then either casts and
    // assigns it, or attaches a listener to it, or both.
    View view;
    // findRequiredView throws an exception naming the quoted description when the id is not in the
    // layout. A missing or renamed id therefore fails at bind time rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.top_ad_iv, "field 'topAdIv'");
    // castView converts the view to the field's declared type. A layout view of the wrong class
    // fails here, again reported with the description.
    target.topAdIv = finder.castView(view, R.id.top_ad_iv, "field 'topAdIv'");
    view = finder.findRequiredView(source, R.id.release_one_tv, "field 'releaseOneTv' and method 'onViewClicked'");
    target.releaseOneTv = finder.castView(view, R.id.release_one_tv, "field 'releaseOneTv'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread post, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.release_one_rl, "field 'releaseOneRl' and method 'onViewClicked'");
    target.releaseOneRl = finder.castView(view, R.id.release_one_rl, "field 'releaseOneRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.release_one_clear_tag_iv, "field 'releaseOneClearTagIv'");
    target.releaseOneClearTagIv = finder.castView(view, R.id.release_one_clear_tag_iv, "field 'releaseOneClearTagIv'");
    view = finder.findRequiredView(source, R.id.release_one_blur_tag_iv, "field 'releaseOneBlurTagIv'");
    target.releaseOneBlurTagIv = finder.castView(view, R.id.release_one_blur_tag_iv, "field 'releaseOneBlurTagIv'");
    view = finder.findRequiredView(source, R.id.release_one_allblur_tag_iv, "field 'releaseOneAllblurTagIv'");
    target.releaseOneAllblurTagIv = finder.castView(view, R.id.release_one_allblur_tag_iv, "field 'releaseOneAllblurTagIv'");
    view = finder.findRequiredView(source, R.id.release_one_describe_et, "field 'releaseOneDescribeEt'");
    target.releaseOneDescribeEt = finder.castView(view, R.id.release_one_describe_et, "field 'releaseOneDescribeEt'");
    view = finder.findRequiredView(source, R.id.release_one_clear_iv, "field 'releaseOneClearIv'");
    target.releaseOneClearIv = finder.castView(view, R.id.release_one_clear_iv, "field 'releaseOneClearIv'");
    view = finder.findRequiredView(source, R.id.release_one_blur_iv, "field 'releaseOneBlurIv'");
    target.releaseOneBlurIv = finder.castView(view, R.id.release_one_blur_iv, "field 'releaseOneBlurIv'");
    view = finder.findRequiredView(source, R.id.release_one_allblur_iv, "field 'releaseOneAllblurIv'");
    target.releaseOneAllblurIv = finder.castView(view, R.id.release_one_allblur_iv, "field 'releaseOneAllblurIv'");
    view = finder.findRequiredView(source, R.id.release_one_sv, "field 'releaseOneSv'");
    target.releaseOneSv = finder.castView(view, R.id.release_one_sv, "field 'releaseOneSv'");
    // These four containers have no field. They are looked up only to receive the shared click
    // handler, which separates them by id.
    view = finder.findRequiredView(source, R.id.release_one_clear_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.release_one_blur_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.release_one_allblur_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.release_one_next_bt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listeners stay on the views and keep their
    // reference to the fragment for as long as the views exist.
    target.topAdIv = null;
    target.releaseOneTv = null;
    target.releaseOneRl = null;
    target.releaseOneClearTagIv = null;
    target.releaseOneBlurTagIv = null;
    target.releaseOneAllblurTagIv = null;
    target.releaseOneDescribeEt = null;
    target.releaseOneClearIv = null;
    target.releaseOneBlurIv = null;
    target.releaseOneAllblurIv = null;
    target.releaseOneSv = null;
  }
}
