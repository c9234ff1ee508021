/*
 * Wires TestLoadingActivity's three buttons. inject finds the required btn_show, btn_hide and
 * btn_loading views and gives each a debouncing click listener that calls doShow, doHide or
 * doLoading. The view variable is reused, so each listener is set before the next lookup
 * overwrites it. No view is stored in a field, which is why reset is empty.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class TestLoadingActivity$$ViewInjector<T extends TestLoadingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_show, "method 'doShow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doShow(
          );
        }
      }
    );
    view = finder.findRequiredView(source, R.id.btn_hide, "method 'doHide'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doHide(
          );
        }
      }
    );
    view = finder.findRequiredView(source, R.id.btn_loading, "method 'doLoading'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doLoading(
          );
        }
      }
    );
  }

  @Override public void reset(T target) {
  }
}
