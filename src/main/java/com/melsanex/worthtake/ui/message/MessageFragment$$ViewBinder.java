/*
 * Binds the message screen's RecyclerView field by looking up its id in the source and casting it.
 * unbind sets the field back to null, and ButterKnife.unbind in onDestroyView triggers that.
 */
package com.melsanex.worthtake.ui.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.messageRecyclerview = finder.castView(finder.findRequiredView(source, R.id.message_recyclerview, "field 'messageRecyclerview'"), R.id.message_recyclerview, "field 'messageRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.messageRecyclerview = null;
  }
}
