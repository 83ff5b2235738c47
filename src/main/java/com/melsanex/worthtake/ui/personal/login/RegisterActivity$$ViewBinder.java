/*
 * Binds the registration screen's four input fields, its code-request text, its submit button and
 * its agreement text to the activity. Taps on the last three go to the activity's single onClick,
 * which tells them apart by view id. unbind sets all seven references back to null.
 */
package com.melsanex.worthtake.ui.personal.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;

public class RegisterActivity$$ViewBinder<T extends com.melsanex.worthtake.ui.personal.login.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_username_et, "field 'registerUsernameEt'");
    target.registerUsernameEt = finder.castView(view, R.id.register_username_et, "field 'registerUsernameEt'");
    view = finder.findRequiredView(source, R.id.register_password_et, "field 'registerPasswordEt'");
    target.registerPasswordEt = finder.castView(view, R.id.register_password_et, "field 'registerPasswordEt'");
    view = finder.findRequiredView(source, R.id.register_code_et, "field 'registerCodeEt'");
    target.registerCodeEt = finder.castView(view, R.id.register_code_et, "field 'registerCodeEt'");
    // This text view is both a field and a click target; the activity later relabels it and
    // re-enables it after failed requests.
    view = finder.findRequiredView(source, R.id.register_code_time_tv, "field 'registerCodeTimeTv' and method 'onClick'");
    target.registerCodeTimeTv = finder.castView(view, R.id.register_code_time_tv, "field 'registerCodeTimeTv'");
    // Each of the three listeners is its own debouncing instance that forwards the tapped view, so
    // onClick gets the view whose id it switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_bt, "field 'registerBt' and method 'onClick'");
    target.registerBt = finder.castView(view, R.id.register_bt, "field 'registerBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_agreement_tv, "field 'registerAgreementTv' and method 'onClick'");
    target.registerAgreementTv = finder.castView(view, R.id.register_agreement_tv, "field 'registerAgreementTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The invitation-code field is looked up last but is required like the others, so a layout
    // without this id fails at bind time.
    view = finder.findRequiredView(source, R.id.register_inCode_et, "field 'registerInCodeEt'");
    target.registerInCodeEt = finder.castView(view, R.id.register_inCode_et, "field 'registerInCodeEt'");
  }

  @Override
  public void unbind(T target) {
    // Clearing only the fields leaves the three click listeners attached to their views.
    target.registerUsernameEt = null;
    target.registerPasswordEt = null;
    target.registerCodeEt = null;
    target.registerCodeTimeTv = null;
    target.registerBt = null;
    target.registerAgreementTv = null;
    target.registerInCodeEt = null;
  }
}
