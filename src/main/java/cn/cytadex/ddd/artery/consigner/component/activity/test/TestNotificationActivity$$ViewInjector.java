/*
 * Binds TestNotificationActivity's send button. One required lookup of btn_send both fills the
 * btnSend field and gets a debouncing click listener that calls doSend. reset nulls btnSend but
 * leaves the listener on the view.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class TestNotificationActivity$$ViewInjector<T extends TestNotificationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'doSend'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doSend(
          );
        }
      }
    );
  }

  @Override public void reset(T target) {
    target.btnSend = null;
  }
}
