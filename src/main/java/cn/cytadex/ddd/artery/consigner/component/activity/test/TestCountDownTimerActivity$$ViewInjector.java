/*
 * Binds TestCountDownTimerActivity's views. inject stores the required tv_count text view in
 * tvCount and hooks the start and stop buttons to doStart and doStop through debouncing click
 * listeners. The single view variable is reused for each lookup, so each listener is set right
 * after its own find. reset only nulls tvCount, because the buttons are not kept in fields.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class TestCountDownTimerActivity$$ViewInjector<T extends TestCountDownTimerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.btn_start, "method 'doStart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doStart(
          );
        }
      }
    );
    view = finder.findRequiredView(source, R.id.btn_stop, "method 'doStop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doStop(
          );
        }
      }
    );
  }

  @Override public void reset(T target) {
    target.tvCount = null;
  }
}
