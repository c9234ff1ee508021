/*
 * Connects ShowPhotoActivity to its layout: inject finds each of the seven view ids in source,
 * casts it to the type of the matching field and stores it, and reset sets every one of those
 * fields back to null. Four of the views (the credential area, the photo preview, and the cancel
 * and confirm buttons) also get click listeners that all call the single target.OnClick method,
 * which tells them apart by view id.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ShowPhotoActivity$$ViewInjector<T extends ShowPhotoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the given field when the id is missing from
    // the layout, so a layout/field mismatch fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.c_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.c_title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.ll_credential, "field 'credential' and method 'OnClick'");
    target.credential = finder.castView(view, R.id.ll_credential, "field 'credential'");
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a double tap
    // does not open the picker or send the photo twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_credential_hint, "field 'credential_hint'");
    target.credential_hint = finder.castView(view, R.id.tv_credential_hint, "field 'credential_hint'");
    view = finder.findRequiredView(source, R.id.sdv_credential, "field 'sdv_credential' and method 'OnClick'");
    target.sdv_credential = finder.castView(view, R.id.sdv_credential, "field 'sdv_credential'");
    // The preview image is clickable too, so tapping a shown photo goes through the same
    // check-then-pick path as the empty credential area.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    // The operate bar gets no listener; only its cancel and confirm buttons react to taps.
    view = finder.findRequiredView(source, R.id.l_operate_photo, "field 'l_operate_photo'");
    target.l_operate_photo = finder.castView(view, R.id.l_operate_photo, "field 'l_operate_photo'");
    view = finder.findRequiredView(source, R.id.operate_photo_cancel, "field 'cancel' and method 'OnClick'");
    target.cancel = finder.castView(view, R.id.operate_photo_cancel, "field 'cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.operate_photo_confirm, "field 'confirm' and method 'OnClick'");
    target.confirm = finder.castView(view, R.id.operate_photo_confirm, "field 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Clearing the fields drops the activity's references to the views; OnClick must not run after
   * this, since the fields it uses are now null.
   */
  @Override public void reset(T target) {
    target.titleView = null;
    target.credential = null;
    target.credential_hint = null;
    target.sdv_credential = null;
    target.l_operate_photo = null;
    target.cancel = null;
    target.confirm = null;
  }
}
