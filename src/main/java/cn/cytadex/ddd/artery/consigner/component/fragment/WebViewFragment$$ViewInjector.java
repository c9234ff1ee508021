/*
 * Binds the WebView with id wv_web into the fragment's wvWeb field on inject, and clears it on
 * reset. The finder fails at once if that view is missing or is not a WebView.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class WebViewFragment$$ViewInjector<T extends cn.cytadex.ddd.artery.consigner.component.fragment.WebViewFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.wv_web, "field 'wvWeb'");
    target.wvWeb = (WebView) finder.castView(view, R.id.wv_web, "field 'wvWeb'");
  }

  @Override public void reset(T target) {
    // Dropping the reference lets the fragment stop holding the old view once its view is torn
    // down.
    target.wvWeb = null;
  }
}
