/*
 * Connects SignInActivity to its layout. inject looks up each required view by id and stores the
 * phone field, the password field and the submit button in the activity. It also wires the submit
 * button, the sign-up link and the forgot-password link to doSubmit, doSignUp and
 * doForgetPassword. reset undoes only the three field assignments.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

/**
 * Binds SignInActivity's annotated fields and click handlers to the views in its layout.
 */
public class SignInActivity$$ViewInjector<T extends SignInActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops injection with the quoted description when the id is absent from the
    // layout, so a renamed or removed view fails here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'doSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The view found for the field also gets the listener. The debouncing listener drops clicks
    // that land in quick succession, so one double tap does not start doSubmit twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doSubmit();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sign_up, "method 'doSignUp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doSignUp();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "method 'doForgetPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doForgetPassword();
        }
      });
  }

  /**
   * The listeners set in inject are not removed here, and tv_sign_up and tv_forget_password have
   * no field to clear.
   */
  @Override public void reset(T target) {
    target.etPhone = null;
    target.etPassword = null;
    target.btnSubmit = null;
  }
}
