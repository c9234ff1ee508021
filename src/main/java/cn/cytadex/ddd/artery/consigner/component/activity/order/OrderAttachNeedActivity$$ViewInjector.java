/*
 * Binds the title bar and the message input of OrderAttachNeedActivity by id in inject, and clears
 * both fields in reset.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;

public class OrderAttachNeedActivity$$ViewInjector<T extends OrderAttachNeedActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c_title, "field 'cTitle'");
    target.cTitle = finder.castView(view, R.id.c_title, "field 'cTitle'");
    view = finder.findRequiredView(source, R.id.et_message, "field 'etMessage'");
    target.etMessage = finder.castView(view, R.id.et_message, "field 'etMessage'");
  }

  /**
   * Clears the two fields assigned in inject, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void reset(T target) {
    target.cTitle = null;
    target.etMessage = null;
  }
}
