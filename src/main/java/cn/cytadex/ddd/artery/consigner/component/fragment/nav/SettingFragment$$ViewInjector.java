/*
 * Binds a SettingFragment's layout to its fields and click handlers through ButterKnife's Finder,
 * so inject can only run once the layout exists. Each lookup uses findRequiredView, so one missing
 * id stops the whole bind with an error built from the quoted description. Seven views are stored
 * in fields, and four more only receive a click listener. Each listener is a
 * DebouncingOnClickListener that calls the matching fragment method. reset later drops the stored
 * field references.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.nav;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class SettingFragment$$ViewInjector<T extends SettingFragment> implements ButterKnife.Injector<T> {
  /**
   * The single view variable is reused for each binding: find, cast into the field, then attach
   * the listener to that same view. Each listener must therefore follow its own lookup before the
   * variable is reassigned.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears only in the error raised when the id is missing or the cast
    // fails. It does not affect a successful bind.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    // rlTest gets both a field and a listener. The fragment hides this view after binding, but the
    // listener stays attached.
    view = finder.findRequiredView(source, R.id.rl_test, "field 'rlTest' and method 'doTest'");
    target.rlTest = finder.castView(view, R.id.rl_test, "field 'rlTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doTest();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'doClear'");
    target.rlClear = finder.castView(view, R.id.rl_clear, "field 'rlClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClear();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_audit_notice, "field 'rlNotice' and method 'doNotice'");
    target.rlNotice = finder.castView(view, R.id.rl_audit_notice, "field 'rlNotice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doNotice();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'doLogout'");
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doLogout();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_notice_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_notice_phone, "field 'tvPhone'");
    // The listener passes the clicked view p0 on to onClick, so the fragment's switch on the view
    // id receives iv_nav.
    view = finder.findRequiredView(source, R.id.iv_nav, "field 'ivNav' and method 'onClick'");
    target.ivNav = finder.castView(view, R.id.iv_nav, "field 'ivNav'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Only a listener is set here and no field is kept, so the fragment holds no reference to this
    // row.
    view = finder.findRequiredView(source, R.id.rl_update_password, "method 'doUpdatePassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doUpdatePassword();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_about, "method 'doAoutUs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doAoutUs();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_feedback, "method 'doFeedback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doFeedback();
        }
      });
    // The update row only triggers the version request. Its outcome is handled when the fragment
    // receives the CHECK_VERSION result.
    view = finder.findRequiredView(source, R.id.rl_update, "method 'doUpdate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doUpdate();
        }
      });
  }

  /**
   * Only the seven stored fields are nulled. Listeners already set on the views are left as they
   * are.
   */
  @Override public void reset(T target) {
    target.tvVersion = null;
    target.rlTest = null;
    target.rlClear = null;
    target.rlNotice = null;
    target.btnLogout = null;
    target.tvPhone = null;
    target.ivNav = null;
  }
}
