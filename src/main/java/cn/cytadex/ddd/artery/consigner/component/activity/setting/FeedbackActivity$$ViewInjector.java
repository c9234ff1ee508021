/*
 * Binds FeedbackActivity's four view fields from its layout and sends taps on the submit button to
 * doSubmit. inject must run after the layout is set: every lookup is required and fails with the
 * quoted description when an id is absent. reset clears the fields again.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class FeedbackActivity$$ViewInjector<T extends FeedbackActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'doSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The same view found for btnSubmit gets the listener, and the debouncing base class keeps
    // rapid repeat taps from each reaching doSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSubmit();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set in inject stays on the view.
   */
  @Override public void reset(T target) {
    target.srlRefresh = null;
    target.lvList = null;
    target.etContent = null;
    target.btnSubmit = null;
  }
}
