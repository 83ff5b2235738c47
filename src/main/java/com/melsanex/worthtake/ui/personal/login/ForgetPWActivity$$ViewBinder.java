/*
 * Wires the password reset screen's views into its activity. bind looks up five required views by
 * id and casts each into the matching field of the target. It gives the code text view and the
 * submit button a debouncing listener that forwards to the activity's single onClick, which tells
 * them apart by view id. unbind clears the same five fields, so it must run only after bind.
 */
package com.melsanex.worthtake.ui.personal.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;

public class ForgetPWActivity$$ViewBinder<T extends ForgetPWActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description if the id is missing from the layout, so the
   * layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forget_pw_username_et, "field 'forgetPwUsernameEt'");
    target.forgetPwUsernameEt = finder.castView(view, R.id.forget_pw_username_et, "field 'forgetPwUsernameEt'");
    view = finder.findRequiredView(source, R.id.forget_pw_password_et, "field 'forgetPwPasswordEt'");
    target.forgetPwPasswordEt = finder.castView(view, R.id.forget_pw_password_et, "field 'forgetPwPasswordEt'");
    view = finder.findRequiredView(source, R.id.forget_pw_code_et, "field 'forgetPwCodeEt'");
    target.forgetPwCodeEt = finder.castView(view, R.id.forget_pw_code_et, "field 'forgetPwCodeEt'");
    view = finder.findRequiredView(source, R.id.forget_pw_code_time_tv, "field 'forgetPwCodeTimeTv' and method 'onClick'");
    target.forgetPwCodeTimeTv = finder.castView(view, R.id.forget_pw_code_time_tv, "field 'forgetPwCodeTimeTv'");
    // Both click listeners call the same target.onClick, so adding a clickable view here needs a
    // matching case in that method's switch.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.forget_pw_bt, "field 'forgetPwBt' and method 'onClick'");
    target.forgetPwBt = finder.castView(view, R.id.forget_pw_bt, "field 'forgetPwBt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets only the view fields back to null; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.forgetPwUsernameEt = null;
    target.forgetPwPasswordEt = null;
    target.forgetPwCodeEt = null;
    target.forgetPwCodeTimeTv = null;
    target.forgetPwBt = null;
  }
}
