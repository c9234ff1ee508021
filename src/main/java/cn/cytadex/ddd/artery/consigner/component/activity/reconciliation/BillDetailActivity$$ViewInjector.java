/*
 * Binds the bill detail screen's title, refresh layout, list and submit bar to the activity's
 * fields, and routes taps on the submit button to doSubmit. Each view is looked up by id in the
 * source and cast to its field's type. The description string names the field or method for the
 * error raised when a required view is missing. reset clears the same four fields.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.reconciliation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class BillDetailActivity$$ViewInjector<T extends BillDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c_title, "field 'cTitle'");
    target.cTitle = finder.castView(view, R.id.c_title, "field 'cTitle'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'llSubmit'");
    target.llSubmit = finder.castView(view, R.id.ll_submit, "field 'llSubmit'");
    // The button is not stored in a field, so only its listener is set. DebouncingOnClickListener
    // drops further taps until the current click has been handled, so one burst of taps opens one
    // confirm dialog.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'doSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.doSubmit();
      }
    });
  }

  /**
   * Only the four view fields are cleared. The click listener stays on the button view.
   */
  @Override public void reset(T target) {
    target.cTitle = null;
    target.srlRefresh = null;
    target.lvList = null;
    target.llSubmit = null;
  }
}
