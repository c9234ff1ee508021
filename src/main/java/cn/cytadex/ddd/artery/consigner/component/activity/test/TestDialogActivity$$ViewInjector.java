/*
 * Binds TestDialogActivity's button. inject finds the required view with id btn, casts it and
 * stores it in the btn field, and reset sets that field back to null.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class TestDialogActivity$$ViewInjector<T extends TestDialogActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
  }

  @Override public void reset(T target) {
    target.btn = null;
  }
}
