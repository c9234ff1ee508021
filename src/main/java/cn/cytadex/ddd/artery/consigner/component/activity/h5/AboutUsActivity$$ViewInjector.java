/*
 * Binds AboutUsActivity's title bar and web view by id for use in onCreate, failing with the
 * quoted description when either id is missing, and nulls both fields in reset.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.h5;

import android.view.View;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class AboutUsActivity$$ViewInjector<T extends AboutUsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c_title, "field 'cTitle'");
    target.cTitle = finder.castView(view, R.id.c_title, "field 'cTitle'");
    view = finder.findRequiredView(source, R.id.wv_web, "field 'wvWeb'");
    target.wvWeb = finder.castView(view, R.id.wv_web, "field 'wvWeb'");
  }

  @Override public void reset(T target) {
    target.cTitle = null;
    target.wvWeb = null;
  }
}
