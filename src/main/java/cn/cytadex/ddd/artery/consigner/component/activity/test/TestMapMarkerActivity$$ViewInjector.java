/*
 * Sets TestMapMarkerActivity's map view field by id from its layout, failing with the quoted
 * description if it is absent; reset nulls it again.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.view.View;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class TestMapMarkerActivity$$ViewInjector<T extends TestMapMarkerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mv_map, "field 'mvMap'");
    target.mvMap = finder.castView(view, R.id.mv_map, "field 'mvMap'");
  }

  @Override public void reset(T target) {
    target.mvMap = null;
  }
}
