/*
 * Binds SignUpActivity's five annotated fields to views looked up by id, and wires three clicks:
 * the send-code button, the submit button, and a terms view that gets a listener but no field.
 * reset nulls the five fields only. Every lookup is required, so the layout must contain all six
 * ids before inject runs.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class SignUpActivity$$ViewInjector<T extends SignUpActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    // The et_password id is stored in the field etPasswrod. The quoted name and the activity's
    // field must keep this exact spelling.
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPasswrod'");
    target.etPasswrod = finder.castView(view, R.id.et_password, "field 'etPasswrod'");
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'doSendCode'");
    target.btnSendCode = finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doSendCode();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'doSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Unlike ForgetPassword's submit wiring, the clicked view is dropped here. doSubmit
          // takes no argument and disables btnSubmit itself.
          target.doSubmit();
        }
      });
    // This lookup is required as well, so a layout without tv_terms_rules makes inject fail even
    // though no field holds the view.
    view = finder.findRequiredView(source, R.id.tv_terms_rules, "method 'doTermsRules'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doTermsRules();
        }
      });
  }

  /**
   * There is no entry for the terms view because it has no field. All listeners remain on their
   * views.
   */
  @Override public void reset(T target) {
    target.etPhone = null;
    target.etVerifyCode = null;
    target.etPasswrod = null;
    target.btnSendCode = null;
    target.btnSubmit = null;
  }
}
