/*
 * Binds the search screen's start date, end date and type labels to BillSearchActivity's fields,
 * and routes clicks from both date labels, the type row and the search button to one onViewClicked
 * handler. Each listener passes the clicked view itself, so the handler can branch on its id.
 * Every click goes through DebouncingOnClickListener, which ignores repeats until the current
 * click has been handled. reset clears the three stored labels.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.reconciliation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class BillSearchActivity$$ViewInjector<T extends BillSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // The type row and the search button are not stored in fields. They only receive the shared
    // click listener.
    view = finder.findRequiredView(source, R.id.ll_select_type, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvType = null;
  }
}
