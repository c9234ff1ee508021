/*
 * Binds ForgetPasswordActivity's six annotated fields to views looked up by id in the source, and
 * wires the send-code and submit buttons to the activity's handlers. reset clears the same six
 * fields. inject must run after a layout containing all six ids has been set, because every lookup
 * here is required.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class ForgetPasswordActivity$$ViewInjector<T extends ForgetPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing, so
    // every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'doSendCode'");
    target.btnSendCode = finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, so a rapid double tap runs doSendCode only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doSendCode();
        }
      });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_password_repeat, "field 'etPasswordRepeat'");
    target.etPasswordRepeat = finder.castView(view, R.id.et_password_repeat, "field 'etPasswordRepeat'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'doSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The tapped view p0 is passed on, so doSubmit disables the exact button that was clicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doSubmit(p0);
        }
      });
  }

  /**
   * Only the fields are nulled. The click listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.etPhone = null;
    target.etVerifyCode = null;
    target.btnSendCode = null;
    target.etPassword = null;
    target.etPasswordRepeat = null;
    target.btnSubmit = null;
  }
}
