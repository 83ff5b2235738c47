/*
 * Finds the experts RecyclerView of InviteTopsActivity in the source and stores it in the target's
 * invitTopsRv field. Unbind clears that field again.
 */
package com.melsanex.worthtake.ui.offerReward;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.melsanex.worthtake.R;

public class InviteTopsActivity$$ViewBinder<T extends InviteTopsActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invit_tops_rv, "field 'invitTopsRv'");
    target.invitTopsRv = finder.castView(view, R.id.invit_tops_rv, "field 'invitTopsRv'");
  }

  @Override
  public void unbind(T target) {
    target.invitTopsRv = null;
  }
}
