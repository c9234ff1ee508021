/*
 * Binds five view fields of AllExtensionPayActivity. inject looks up each view by id in source
 * through the ButterKnife finder and casts it into the matching field of target. reset nulls the
 * same fields. The quoted field name is the description the finder is given for that view.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;

public class AllExtensionPayActivity$$ViewInjector<T extends AllExtensionPayActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c_title, "field 'cTitle'");
    target.cTitle = finder.castView(view, R.id.c_title, "field 'cTitle'");
    view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
    target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh_header, "field 'refreshHeader'");
    target.refreshHeader = finder.castView(view, R.id.srl_refresh_header, "field 'refreshHeader'");
    view = finder.findRequiredView(source, R.id.srl_refresh_empty, "field 'refreshEmpty'");
    target.refreshEmpty = finder.castView(view, R.id.srl_refresh_empty, "field 'refreshEmpty'");
  }

  /**
   * Clears exactly the five fields set by inject, so the activity stops holding these views after
   * unbinding.
   */
  @Override public void reset(T target) {
    target.cTitle = null;
    target.llList = null;
    target.lvList = null;
    target.refreshHeader = null;
    target.refreshEmpty = null;
  }
}
