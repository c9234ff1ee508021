/*
 * Binds the close icon, text field and submit button of the receipt-authorisation dialog to the
 * dialog's package-private fields. inject looks each view up by id in the source and casts it to
 * the field's type, and reset sets the same three fields back to null.
 */
package cn.cytadex.ddd.artery.consigner.component.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class OrderReceiptAuthDialog$$ViewInjector<T extends OrderReceiptAuthDialog> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails on a missing id and names the quoted field, so a layout that lacks one
   * of these ids stops here.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = (View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override public void reset(T target) {
    target.ivClose = null;
    target.etContent = null;
    target.btnSubmit = null;
  }
}
