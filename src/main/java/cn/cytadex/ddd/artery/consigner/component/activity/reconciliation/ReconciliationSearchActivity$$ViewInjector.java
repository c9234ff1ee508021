/*
 * Binds the views of ReconciliationSearchActivity. inject finds the start-date and end-date text
 * views and stores them in the activity's fields. It sends clicks on those two views and on the
 * search button to the one doSearch method, and reset clears the stored fields.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.reconciliation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class ReconciliationSearchActivity$$ViewInjector<T extends ReconciliationSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from source, so the
    // layout must hold all three ids.
    view = (View) finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'doSearch'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    // The debouncing listener drops clicks that come in quick succession before the first one has
    // been handled, so a double tap opens the date dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSearch(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'doSearch'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSearch(p0);
      }
    });
    // The button is not kept in a field; only its click is bound.
    view = (View) finder.findRequiredView(source, R.id.btn_search, "method 'doSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSearch(p0);
      }
    });
  }

  /**
   * Clearing the two fields is enough, because the button was never stored.
   */
  @Override public void reset(T target) {
    target.tvStartDate = null;
    target.tvEndDate = null;
  }
}
