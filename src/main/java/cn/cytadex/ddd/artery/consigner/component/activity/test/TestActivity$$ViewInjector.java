/*
 * Binds TestActivity's list view. inject looks up the required lv_test view in the source and
 * stores it in lvTest after casting it, and reset clears that field again.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class TestActivity$$ViewInjector<T extends TestActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_test, "field 'lvTest'");
    target.lvTest = finder.castView(view, R.id.lv_test, "field 'lvTest'");
  }

  @Override public void reset(T target) {
    target.lvTest = null;
  }
}
