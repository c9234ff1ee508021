/*
 * Wires TestAlipayActivity's pay button. inject finds the required btn_pay view and gives it a
 * debouncing click listener that calls doAlipay. reset has nothing to clear because no view is
 * stored in a field.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class TestAlipayActivity$$ViewInjector<T extends TestAlipayActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'doAlipay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doAlipay(
          );
        }
      }
    );
  }

  @Override public void reset(T target) {
  }
}
