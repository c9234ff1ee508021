/*
 * Binds the single WebView of the familiar-driver page onto the activity's wvWeb field.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.driver;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class FamiliarDriverH5Activity$$ViewInjector<T extends FamiliarDriverH5Activity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_web, "field 'wvWeb'");
    target.wvWeb = finder.castView(view, R.id.wv_web, "field 'wvWeb'");
  }

  /**
   * Drops the WebView reference from the target.
   */
  @Override public void reset(T target) {
    target.wvWeb = null;
  }
}
