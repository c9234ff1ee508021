/*
 * Binds the fragment's five view fields from the source by resource id and routes taps on the nav
 * icon to the fragment's onClick through a debouncing listener; reset clears the same fields
 * again.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.nav;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class InvoiceFragment$$ViewInjector<T extends InvoiceFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error that findRequiredView raises when the id
    // is not found under source.
    view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
    target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.srl_refresh_header, "field 'refreshHeader'");
    target.refreshHeader = finder.castView(view, R.id.srl_refresh_header, "field 'refreshHeader'");
    view = finder.findRequiredView(source, R.id.srl_refresh_empty, "field 'refreshEmpty'");
    target.refreshEmpty = finder.castView(view, R.id.srl_refresh_empty, "field 'refreshEmpty'");
    // One view backs both a field and a click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.iv_nav, "field 'ivNav' and method 'onClick'");
    target.ivNav = finder.castView(view, R.id.iv_nav, "field 'ivNav'");
    // The debouncing listener drops a tap that arrives too soon after the previous one before it
    // reaches target.onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulling the fields stops the fragment from holding views that are no longer shown after reset.
   */
  @Override public void reset(T target) {
    target.llList = null;
    target.lvList = null;
    target.refreshHeader = null;
    target.refreshEmpty = null;
    target.ivNav = null;
  }
}
