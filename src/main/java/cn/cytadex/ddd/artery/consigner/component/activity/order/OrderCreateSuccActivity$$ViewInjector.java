/*
 * Binds the order-created screen's views and click handlers through ButterKnife. inject looks up
 * each required view by id, casts it into the activity's field, and wraps click callbacks in
 * DebouncingOnClickListener so repeated rapid clicks forward to the activity's handler methods
 * only once. reset sets the held view fields back to null. inject must run after the layout is
 * set, because findRequiredView fails when an id is absent from the source.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class OrderCreateSuccActivity$$ViewInjector<T extends OrderCreateSuccActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_wait, "field 'tvWait'");
    target.tvWait = finder.castView(view, R.id.tv_wait, "field 'tvWait'");
    // The description names both the field and the handler, so a missing btn_detail reports both
    // bindings in the failure message.
    view = finder.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onViewClicked'");
    target.btnDetail = finder.castView(view, R.id.btn_detail, "field 'btnDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'doPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doPhone();
      }
    });
    // Back and close are bound only to methods, so they have no field and reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'doBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "method 'doClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClose();
      }
    });
  }

  @Override public void reset(T target) {
    target.tvWait = null;
    target.btnDetail = null;
    target.tvPhone = null;
  }
}
