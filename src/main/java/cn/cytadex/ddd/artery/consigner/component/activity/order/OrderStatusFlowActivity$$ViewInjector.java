/*
 * Binds the single WebView of the order status screen through ButterKnife: inject looks it up by
 * wv_web and casts it into wvWeb, and reset sets that field back to null.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class OrderStatusFlowActivity$$ViewInjector<T extends OrderStatusFlowActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_web, "field 'wvWeb'");
    target.wvWeb = finder.castView(view, R.id.wv_web, "field 'wvWeb'");
  }

  @Override public void reset(T target) {
    target.wvWeb = null;
  }
}
