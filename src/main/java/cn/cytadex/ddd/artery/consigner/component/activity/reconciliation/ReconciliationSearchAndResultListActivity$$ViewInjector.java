/*
 * Binds the reconciliation result screen: inject finds the required list view and the
 * swipe-refresh layout by id and stores them in the activity's fields.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.reconciliation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class ReconciliationSearchAndResultListActivity$$ViewInjector<T extends ReconciliationSearchAndResultListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.<ListView>castView(view, R.id.lv_list, "field 'lvList'");
    view = (View) finder.findRequiredView(source, R.id.srl_refresh_header, "field 'refreshHeader'");
    target.refreshHeader = finder.<SwipeRefreshLayout>castView(view, R.id.srl_refresh_header, "field 'refreshHeader'");
  }

  /**
   * Clears both fields so the activity no longer holds the views after unbinding.
   */
  @Override public void reset(T target) {
    target.lvList = null;
    target.refreshHeader = null;
  }
}
