/*
 * Wires the login screen's views into its activity. bind looks up four required views by id and
 * casts each into the target's fields. The forgot-password text and the login button each get a
 * debouncing listener that calls the activity's onClick, which switches on the view id. unbind
 * clears the four fields again.
 */
package com.melsanex.worthtake.ui.personal.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from the inflated
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_username_et, "field 'loginUsernameEt'");
    target.loginUsernameEt = finder.castView(view, R.id.login_username_et, "field 'loginUsernameEt'");
    view = finder.findRequiredView(source, R.id.login_password_et, "field 'loginPasswordEt'");
    target.loginPasswordEt = finder.castView(view, R.id.login_password_et, "field 'loginPasswordEt'");
    // The forgot-password text and the login button share one handler, so every id given a
    // listener here needs a case in LoginActivity.onClick.
    view = finder.findRequiredView(source, R.id.login_forgetpw_tv, "field 'loginForgetpwTv' and method 'onClick'");
    target.loginForgetpwTv = finder.castView(view, R.id.login_forgetpw_tv, "field 'loginForgetpwTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'onClick'");
    target.loginBt = finder.castView(view, R.id.login_bt, "field 'loginBt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are reset to null; the views and their listeners are left unchanged.
   */
  @Override public void unbind(T target) {
    target.loginUsernameEt = null;
    target.loginPasswordEt = null;
    target.loginForgetpwTv = null;
    target.loginBt = null;
  }
}
