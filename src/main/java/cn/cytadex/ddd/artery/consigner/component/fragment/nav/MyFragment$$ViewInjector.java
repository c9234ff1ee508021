/*
 * Binds the views of MyFragment's layout to its fields and attaches their click listeners through
 * ButterKnife's injector interface. inject looks up each id with the Finder, casts it to the
 * field's type, stores it on the target and routes taps to the target's onViewClicked, and for
 * iv_nav also to onClick. reset later clears the stored view fields. inject needs a built view
 * hierarchy, because every lookup here is a required one.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.nav;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T is bounded by MyFragment so inject can assign its package-visible view fields and call its
 * click handlers directly.
 */
public class MyFragment$$ViewInjector<T extends MyFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the object the Finder searches, such as the fragment's root view. A lookup that
   * finds no view with the id fails, and the quoted description names the field or method that
   * needed it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar' and method 'onViewClicked'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    // Each listener captures target, so taps keep reaching the fragment's handlers; the debouncing
    // base class drops a repeat tap that arrives before the earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_auth, "field 'llAuth' and method 'onViewClicked'");
    target.llAuth = finder.castView(view, R.id.ll_auth, "field 'llAuth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_auth, "field 'tvAuth'");
    target.tvAuth = finder.castView(view, R.id.tv_auth, "field 'tvAuth'");
    view = finder.findRequiredView(source, R.id.tv_extension_pay, "field 'tvExtensionPay' and method 'onViewClicked'");
    target.tvExtensionPay = finder.castView(view, R.id.tv_extension_pay, "field 'tvExtensionPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // extension_line is stored as a plain View with no cast, since the fragment only changes its
    // visibility.
    view = finder.findRequiredView(source, R.id.extension_line, "field 'line'");
    target.line = view;
    // iv_nav gets one listener that calls both onViewClicked and onClick, and both of them post
    // DrawerEvent.OPEN. One tap therefore posts the event twice.
    view = finder.findRequiredView(source, R.id.iv_nav, "field 'ivNav', method 'onViewClicked', and method 'onClick'");
    target.ivNav = finder.castView(view, R.id.iv_nav, "field 'ivNav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
        target.onClick(p0);
      }
    });
    // tv_account and tv_reconciliation get a listener but no field, so reset has nothing of theirs
    // to clear.
    view = finder.findRequiredView(source, R.id.tv_account, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reconciliation, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the view fields set in inject; the listeners stay attached to the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.sdvAvatar = null;
    target.tvName = null;
    target.llAuth = null;
    target.tvAuth = null;
    target.tvExtensionPay = null;
    target.line = null;
    target.ivNav = null;
  }
}
