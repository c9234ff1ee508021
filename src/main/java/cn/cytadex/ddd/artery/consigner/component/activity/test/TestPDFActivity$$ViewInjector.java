/*
 * Looks up the title bar, web view and progress bar of TestPDFActivity by resource id, casts each
 * to its field's type and assigns it. findRequiredView throws when an id is absent from source.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.test;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;

public class TestPDFActivity$$ViewInjector<T extends TestPDFActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c_title, "field 'cTitle'");
    target.cTitle = finder.castView(view, R.id.c_title, "field 'cTitle'");
    view = finder.findRequiredView(source, R.id.wv_web, "field 'wvWeb'");
    target.wvWeb = finder.castView(view, R.id.wv_web, "field 'wvWeb'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'pbProgress'");
    target.pbProgress = finder.castView(view, R.id.pb_progress, "field 'pbProgress'");
  }

  /**
   * Clears the same three fields so the activity keeps no references to its old views.
   */
  @Override public void reset(T target) {
    target.cTitle = null;
    target.wvWeb = null;
    target.pbProgress = null;
  }
}
