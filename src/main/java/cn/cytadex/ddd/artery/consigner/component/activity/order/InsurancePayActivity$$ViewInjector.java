/*
 * Binds the insurance payment screen's views to the fields of an InsurancePayActivity and wires a
 * click on the protocol text. inject looks up each required view by id, casts it to the field's
 * type and assigns it. reset clears those same fields to null.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.FormOrderCreateView;

public class InsurancePayActivity$$ViewInjector<T extends InsurancePayActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c_insurance_count, "field 'cInsuranceCount'");
    target.cInsuranceCount = finder.castView(view, R.id.c_insurance_count, "field 'cInsuranceCount'");
    view = finder.findRequiredView(source, R.id.c_insurance_rate, "field 'cInsuranceRate'");
    target.cInsuranceRate = finder.castView(view, R.id.c_insurance_rate, "field 'cInsuranceRate'");
    view = finder.findRequiredView(source, R.id.c_insurance_payment, "field 'cInsurancePayment'");
    target.cInsurancePayment = finder.castView(view, R.id.c_insurance_payment, "field 'cInsurancePayment'");
    // The description names both the field and the click method, so ButterKnife's missing-view
    // error points at both bindings that depend on this one view.
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'doInsuranceProtocol'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    // The debouncing listener sends taps on the protocol text to doInsuranceProtocol. The target
    // is captured as final so the anonymous listener can call it later.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doInsuranceProtocol();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  /**
   * Nulls exactly the five fields that inject assigned, so the activity keeps no view references
   * after unbinding; the click listener set in inject is left on the view.
   */
  @Override public void reset(T target) {
    target.cInsuranceCount = null;
    target.cInsuranceRate = null;
    target.cInsurancePayment = null;
    target.tvProtocol = null;
    target.btnSubmit = null;
  }
}
