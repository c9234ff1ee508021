/*
 * Wires a click on the btn_send view to TestOrderWaitActivity.doSend. findRequiredView fails if
 * that view is missing, and reset has nothing to clear because no field is bound.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class TestOrderWaitActivity$$ViewInjector<T extends TestOrderWaitActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_send, "method 'doSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSend();
      }
    });
  }

  @Override public void reset(T target) {
  }
}
