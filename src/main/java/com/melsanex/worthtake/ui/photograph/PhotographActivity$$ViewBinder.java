/*
 * Connects the photograph screen's layout views to the activity's fields and routes their clicks.
 * bind looks up each view by resource id in the given source, casts it to the field's type and
 * stores it on the target. The back, flash, shutter and camera-switch views also get a click
 * listener that forwards the clicked view to the target's onViewClicked. unbind clears every field
 * that bind set.
 */
package com.melsanex.worthtake.ui.photograph;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;
import com.melsanex.worthtake.widgets.camera.CameraSurfaceView;
import com.facebook.drawee.view.SimpleDraweeView;

public class PhotographActivity$$ViewBinder<T extends PhotographActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field and method in the error raised when the view is
    // absent or has the wrong type, because findRequiredView fails rather than return null; so
    // after bind every field here is non-null.
    view = finder.findRequiredView(source, R.id.photograph_top_preview_iv, "field 'photographTopPreviewIv'");
    target.photographTopPreviewIv = finder.castView(view, R.id.photograph_top_preview_iv, "field 'photographTopPreviewIv'");
    view = finder.findRequiredView(source, R.id.photograph_top_back_iv, "field 'photographTopBackIv' and method 'onViewClicked'");
    target.photographTopBackIv = finder.castView(view, R.id.photograph_top_back_iv, "field 'photographTopBackIv'");
    // DebouncingOnClickListener drops a repeat click that arrives while an earlier one is still
    // being handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photograph_top_rl, "field 'photographTopRl'");
    target.photographTopRl = finder.castView(view, R.id.photograph_top_rl, "field 'photographTopRl'");
    view = finder.findRequiredView(source, R.id.photograph_surfaceview, "field 'photographSurfaceview'");
    target.photographSurfaceview = finder.castView(view, R.id.photograph_surfaceview, "field 'photographSurfaceview'");
    // All four clickable views share the one handler, which tells them apart by the id of the view
    // passed in p0.
    view = finder.findRequiredView(source, R.id.photograph_light_iv, "field 'photographLightIv' and method 'onViewClicked'");
    target.photographLightIv = finder.castView(view, R.id.photograph_light_iv, "field 'photographLightIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photograph_takepic_iv, "field 'photographTakepicIv' and method 'onViewClicked'");
    target.photographTakepicIv = finder.castView(view, R.id.photograph_takepic_iv, "field 'photographTakepicIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photograph_change_iv, "field 'photographChangeIv' and method 'onViewClicked'");
    target.photographChangeIv = finder.castView(view, R.id.photograph_change_iv, "field 'photographChangeIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the seven fields drops the activity's references to the views. The click listeners
    // set in bind are not removed here.
    target.photographTopPreviewIv = null;
    target.photographTopBackIv = null;
    target.photographTopRl = null;
    target.photographSurfaceview = null;
    target.photographLightIv = null;
    target.photographTakepicIv = null;
    target.photographChangeIv = null;
  }
}
