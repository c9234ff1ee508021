/*
 * Binds the password form to its layout. inject fills the four view fields the form reads, failing
 * with the quoted description if an id is missing, and routes debounced submit clicks to doSubmit.
 * reset sets the same four fields back to null but leaves the click listener on the button.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

/**
 * Binds UpdatePasswordActivity's annotated fields and click handler to the views in its layout.
 */
public class UpdatePasswordActivity$$ViewInjector<T extends UpdatePasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'");
    target.etOldPassword = finder.castView(view, R.id.et_old_password, "field 'etOldPassword'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // et_password_repeat must also be in the layout, because doSubmit compares its text with
    // et_password before any request.
    view = finder.findRequiredView(source, R.id.et_password_repeat, "field 'etPasswordRepeat'");
    target.etPasswordRepeat = finder.castView(view, R.id.et_password_repeat, "field 'etPasswordRepeat'");
    // One lookup serves both the field and the click listener, so the description names both for
    // the missing-view error.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'doSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doSubmit();
        }
      });
  }

  @Override public void reset(T target) {
    target.etOldPassword = null;
    target.etPassword = null;
    target.etPasswordRepeat = null;
    target.btnSubmit = null;
  }
}
