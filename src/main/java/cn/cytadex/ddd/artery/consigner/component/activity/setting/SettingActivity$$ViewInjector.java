/*
 * Binds SettingActivity's view fields and connects each tappable row or button to its handler
 * method. Six views are stored in fields. Four of them, plus four more rows found only for their
 * click, get a debouncing listener that calls the matching method on the target. Every lookup is
 * required, so the layout must hold all ten ids or inject fails with the quoted description. reset
 * clears only the six fields and leaves the listeners on the views.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class SettingActivity$$ViewInjector<T extends SettingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    // rl_test is bound and given a listener here, although the activity hides it in onCreate.
    view = finder.findRequiredView(source, R.id.rl_test, "field 'rlTest' and method 'doTest'");
    target.rlTest = finder.castView(view, R.id.rl_test, "field 'rlTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doTest();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'doClear'");
    target.rlClear = finder.castView(view, R.id.rl_clear, "field 'rlClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClear();
      }
    });
    // The id rl_audit_notice feeds the field named rlNotice; the names differ, so a search by one
    // will not find the other.
    view = finder.findRequiredView(source, R.id.rl_audit_notice, "field 'rlNotice' and method 'doNotice'");
    target.rlNotice = finder.castView(view, R.id.rl_audit_notice, "field 'rlNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doNotice();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'doLogout'");
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogout();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_notice_phone, "field 'tvPhone'");
    // From here on, rows are found only to attach a click; the target keeps no field for them.
    view = finder.findRequiredView(source, R.id.rl_update_password, "method 'doUpdatePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUpdatePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about, "method 'doAoutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAoutUs();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "method 'doFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFeedback();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_update, "method 'doUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUpdate();
      }
    });
  }

  /**
   * The four rows bound only for clicks have no field to clear, and no listener is removed.
   */
  @Override public void reset(T target) {
    target.tvVersion = null;
    target.rlTest = null;
    target.rlClear = null;
    target.rlNotice = null;
    target.btnLogout = null;
    target.tvPhone = null;
  }
}
