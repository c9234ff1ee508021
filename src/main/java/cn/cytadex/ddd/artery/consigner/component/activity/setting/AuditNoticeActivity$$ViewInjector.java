/*
 * Binds the five views of the check-notice phone screen to the activity's fields: the title bar,
 * the phone and SMS code entry fields, the account phone text and the send-code button. inject
 * fills these fields and reset clears them.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.TitleView;

/**
 * Injector for cn.cytadex.ddd.artery.consigner.component.activity.setting.AuditNoticeActivity
 * <p/>
 * Generated code from Butter Knife. Do not modify!
 */
public class AuditNoticeActivity$$ViewInjector<T extends cn.cytadex.ddd.artery.consigner.component.activity.setting.AuditNoticeActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is fetched with findRequiredView, which names the quoted field if the id is absent,
   * and castView gives it the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c_title, "field 'cTitle'");
    target.cTitle = finder.castView(view, R.id.c_title, "field 'cTitle'");
    view = finder.findRequiredView(source, R.id.c_phone, "field 'cPhone'");
    target.cPhone = finder.castView(view, R.id.c_phone, "field 'cPhone'");
    view = finder.findRequiredView(source, R.id.tv_consigner_phone, "field 'tvConsignPhone'");
    target.tvConsignPhone = finder.castView(view, R.id.tv_consigner_phone, "field 'tvConsignPhone'");
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnCode'");
    target.btnCode = finder.castView(view, R.id.btn_send_code, "field 'btnCode'");
    view = finder.findRequiredView(source, R.id.c_sms_code, "field 'cSmsCode'");
    target.cSmsCode = finder.castView(view, R.id.c_sms_code, "field 'cSmsCode'");
  }

  /**
   * Nulls all five fields, so the target holds no view references after reset.
   */
  @Override public void reset(T target) {
    target.cTitle = null;
    target.cPhone = null;
    target.tvConsignPhone = null;
    target.btnCode = null;
    target.cSmsCode = null;
  }
}
