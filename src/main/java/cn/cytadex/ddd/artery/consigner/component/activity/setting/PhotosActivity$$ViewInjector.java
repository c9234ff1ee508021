/*
 * Looks up the required grid view in PhotosActivity's layout and stores it in gvList, failing with
 * the quoted description if the id is absent; reset clears that field again.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class PhotosActivity$$ViewInjector<T extends PhotosActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_list, "field 'gvList'");
    target.gvList = finder.castView(view, R.id.gv_list, "field 'gvList'");
  }

  @Override public void reset(T target) {
    target.gvList = null;
  }
}
