/*
 * Binds MainActiveDialog's two annotated fields to their views under ButterKnife's Injector
 * contract. inject looks up sdv_active and btn_close in the source, requiring each to exist and
 * casting it to the field's type. reset sets both fields back to null.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class MainActiveDialog$$ViewInjector<T extends MainActiveDialog>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_active, "field 'sdvActive'");
    target.sdvActive = (SimpleDraweeView) finder.castView(view, R.id.sdv_active, "field 'sdvActive'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = (Button) finder.castView(view, R.id.btn_close, "field 'btnClose'");
  }

  @Override public void reset(T target) {
    target.sdvActive = null;
    target.btnClose = null;
  }
}
