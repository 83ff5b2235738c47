/*
 * Wires the change-password screen's three password fields and its submit button into the activity
 * when bind runs, and routes taps on the button to the activity's onClick. unbind clears the same
 * four references.
 */
package com.melsanex.worthtake.ui.personal.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;

public class ModifyPasswordActivity$$ViewBinder<T extends com.melsanex.worthtake.ui.personal.login.ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks this id, so
    // each of these ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.modify_pw_old_et, "field 'modifyPwOldEt'");
    target.modifyPwOldEt = finder.castView(view, R.id.modify_pw_old_et, "field 'modifyPwOldEt'");
    view = finder.findRequiredView(source, R.id.modify_pw_new_et, "field 'modifyPwNewEt'");
    target.modifyPwNewEt = finder.castView(view, R.id.modify_pw_new_et, "field 'modifyPwNewEt'");
    view = finder.findRequiredView(source, R.id.modify_pw_new_confirm_et, "field 'modifyPwNewConfirmEt'");
    target.modifyPwNewConfirmEt = finder.castView(view, R.id.modify_pw_new_confirm_et, "field 'modifyPwNewConfirmEt'");
    view = finder.findRequiredView(source, R.id.modify_pw_bt, "field 'modifyPwBt' and method 'onClick'");
    target.modifyPwBt = finder.castView(view, R.id.modify_pw_bt, "field 'modifyPwBt'");
    // The debouncing listener ignores a tap that follows too closely on a previous one before
    // forwarding the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the button
    // view.
    target.modifyPwOldEt = null;
    target.modifyPwNewEt = null;
    target.modifyPwNewConfirmEt = null;
    target.modifyPwBt = null;
  }
}
