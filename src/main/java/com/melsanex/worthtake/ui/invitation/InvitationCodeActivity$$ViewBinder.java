/*
 * Connects InvitationCodeActivity's views to its fields and clicks. bind looks up three TextViews
 * by id and stores them in the target's fields. It gives the share text and the back icon
 * debounced listeners, both of which call onViewClicked. findRequiredView throws if a listed id is
 * missing from the layout. unbind clears the three fields.
 */
package com.melsanex.worthtake.ui.invitation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;

public class InvitationCodeActivity$$ViewBinder<T extends InvitationCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invitation_code_tx, "field 'invitationCodeTx'");
    target.invitationCodeTx = finder.castView(view, R.id.invitation_code_tx, "field 'invitationCodeTx'");
    view = finder.findRequiredView(source, R.id.invitation_code_num_tx, "field 'invitationCodeNumTx'");
    target.invitationCodeNumTx = finder.castView(view, R.id.invitation_code_num_tx, "field 'invitationCodeNumTx'");
    view = finder.findRequiredView(source, R.id.invitation_tx, "field 'invitationTx' and method 'onViewClicked'");
    target.invitationTx = finder.castView(view, R.id.invitation_tx, "field 'invitationTx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field. It only gets a listener.
    view = finder.findRequiredView(source, R.id.invitation_bar_back_iv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listeners stay on the views.
    target.invitationCodeTx = null;
    target.invitationCodeNumTx = null;
    target.invitationTx = null;
  }
}
