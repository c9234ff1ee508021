/*
 * Connects UploadPhotoActivity to its layout. inject finds each of the three row views (loading,
 * unloading and arrival photos), stores it in the matching field, and routes clicks on all three
 * through a debouncing listener to the single target.OnClick method. reset sets those fields back
 * to null.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

public class UploadPhotoActivity$$ViewInjector<T extends UploadPhotoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the row is missing from the layout,
    // so a layout/field mismatch fails during injection.
    view = finder.findRequiredView(source, R.id.rl_loading_photos, "field 'loading_photos' and method 'OnClick'");
    target.loading_photos = finder.castView(view, R.id.rl_loading_photos, "field 'loading_photos'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_unloading_photos, "field 'unloading_photos' and method 'OnClick'");
    target.unloading_photos = finder.castView(view, R.id.rl_unloading_photos, "field 'unloading_photos'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    // The field name keeps its leading underscore here, and it must match the field declared in
    // UploadPhotoActivity exactly.
    view = finder.findRequiredView(source, R.id.rl_arrival_photos, "field '_arrival_photos' and method 'OnClick'");
    target._arrival_photos = finder.castView(view, R.id.rl_arrival_photos, "field '_arrival_photos'");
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
   * After reset, OnClick must not run, because the row fields are null.
   */
  @Override public void reset(T target) {
    target.loading_photos = null;
    target.unloading_photos = null;
    target._arrival_photos = null;
  }
}
