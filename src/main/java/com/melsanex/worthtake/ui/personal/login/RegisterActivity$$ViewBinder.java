package com.melsanex.worthtake.ui.personal.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsanex.worthtake.R;
import com.melsanex.worthwatch.baselibs.widget.MyCleanEditText;

public class RegisterActivity$$ViewBinder<T extends com.melsanex.worthtake.ui.personal.login.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.register_username_et, "field 'registerUsernameEt'");
    target.registerUsernameEt = (MyCleanEditText) finder.castView(view, R.id.register_username_et, "field 'registerUsernameEt'");
    view = (View) finder.findRequiredView(source, R.id.register_password_et, "field 'registerPasswordEt'");
    target.registerPasswordEt = (MyCleanEditText) finder.castView(view, R.id.register_password_et, "field 'registerPasswordEt'");
    view = (View) finder.findRequiredView(source, R.id.register_code_et, "field 'registerCodeEt'");
    target.registerCodeEt = (MyCleanEditText) finder.castView(view, R.id.register_code_et, "field 'registerCodeEt'");
    view = (View) finder.findRequiredView(source, R.id.register_code_time_tv, "field 'registerCodeTimeTv' and method 'onClick'");
    target.registerCodeTimeTv = (TextView) finder.castView(view, R.id.register_code_time_tv, "field 'registerCodeTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.register_bt, "field 'registerBt' and method 'onClick'");
    target.registerBt = (Button) finder.castView(view, R.id.register_bt, "field 'registerBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.register_agreement_tv, "field 'registerAgreementTv' and method 'onClick'");
    target.registerAgreementTv = (TextView) finder.castView(view, R.id.register_agreement_tv, "field 'registerAgreementTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.register_inCode_et, "field 'registerInCodeEt'");
    target.registerInCodeEt = (MyCleanEditText) finder.castView(view, R.id.register_inCode_et, "field 'registerInCodeEt'");
  }

  @Override
  public void unbind(T target) {
    target.registerUsernameEt = null;
    target.registerPasswordEt = null;
    target.registerCodeEt = null;
    target.registerCodeTimeTv = null;
    target.registerBt = null;
    target.registerAgreementTv = null;
    target.registerInCodeEt = null;
  }
}
