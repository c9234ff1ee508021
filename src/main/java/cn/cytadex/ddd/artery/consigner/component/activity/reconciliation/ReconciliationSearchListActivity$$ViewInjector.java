/*
 * Binds the reconciliation list screen's list view and its two pull-to-refresh layouts to the
 * activity's fields; inject fills them from source, and reset clears them.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.reconciliation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

/**
 * Injector for cn.cytadex.ddd.artery.consigner.component.activity.reconciliation.ReconciliationSearchListActivity
 * <p/>
 * Generated code from Butter Knife. Do not modify!
 */
public class ReconciliationSearchListActivity$$ViewInjector<T extends cn.cytadex.ddd.artery.consigner.component.activity.reconciliation.ReconciliationSearchListActivity> implements ButterKnife.Injector<T> {
  /**
   * Each id is looked up with findRequiredView, which reports the quoted field name if the view is
   * missing, and then castView converts the view to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh_header, "field 'refreshHeader'");
    target.refreshHeader = finder.castView(view, R.id.srl_refresh_header, "field 'refreshHeader'");
    view = finder.findRequiredView(source, R.id.srl_refresh_empty, "field 'refreshEmpty'");
    target.refreshEmpty = finder.castView(view, R.id.srl_refresh_empty, "field 'refreshEmpty'");
  }

  /**
   * Sets the same three fields back to null, so the target drops its view references.
   */
  @Override public void reset(T target) {
    target.lvList = null;
    target.refreshHeader = null;
    target.refreshEmpty = null;
  }
}
