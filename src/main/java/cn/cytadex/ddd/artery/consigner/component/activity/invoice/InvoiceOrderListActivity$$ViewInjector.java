/*
 * Binds lvList and tvEmpty of an InvoiceOrderListActivity by resource id; inject throws if either
 * id is missing from source, and reset clears both references.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.invoice;

import android.view.View;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class InvoiceOrderListActivity$$ViewInjector<T extends InvoiceOrderListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void reset(T target) {
    target.lvList = null;
    target.tvEmpty = null;
  }
}
