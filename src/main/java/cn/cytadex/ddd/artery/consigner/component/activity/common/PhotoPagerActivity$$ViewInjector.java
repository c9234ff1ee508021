/*
 * Binds the photo viewer's gallery and page-indicator views from the source onto the activity's
 * fields; both views are required.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.photopager.LargeImageGallery;

public class PhotoPagerActivity$$ViewInjector<T extends PhotoPagerActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c_lig, "field 'cLig'");
    target.cLig = finder.castView(view, R.id.c_lig, "field 'cLig'");
    view = finder.findRequiredView(source, R.id.tv_indicator, "field 'tvIndicator'");
    target.tvIndicator = finder.castView(view, R.id.tv_indicator, "field 'tvIndicator'");
  }

  /**
   * Drops both view references from the target.
   */
  @Override public void reset(T target) {
    target.cLig = null;
    target.tvIndicator = null;
  }
}
