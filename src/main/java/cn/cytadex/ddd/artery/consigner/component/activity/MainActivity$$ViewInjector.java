/*
 * Binds MainActivity's frame container, three tab radio buttons and radio group to the activity's
 * fields. It also routes each radio button's checked-state changes to the matching activity
 * method. inject looks each view up in source, casts it and stores it on target. reset clears
 * those same fields so the activity no longer references the views.
 */
package cn.cytadex.ddd.artery.consigner.component.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;

public class MainActivity$$ViewInjector<T extends cn.cytadex.ddd.artery.consigner.component.activity.MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not found in
    // source. A layout missing any of these ids therefore stops injection at that view.
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
    // The listener is attached after the field is set. It calls target both when the button is
    // checked and when it is unchecked, passing the new state as p1, and the target method decides
    // which case to act on.
    view = finder.findRequiredView(source, R.id.rdo_create_order, "field 'rdoCreatOrder' and method 'doOrder'");
    target.rdoCreatOrder = finder.castView(view, R.id.rdo_create_order, "field 'rdoCreatOrder'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.doOrder(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rdo_invoice, "field 'rdoInvoice' and method 'doCurOrder'");
    target.rdoInvoice = finder.castView(view, R.id.rdo_invoice, "field 'rdoInvoice'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.doCurOrder(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rdo_my_account, "field 'rdoMyAccount' and method 'doMy'");
    target.rdoMyAccount = finder.castView(view, R.id.rdo_my_account, "field 'rdoMyAccount'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.doMy(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'rgTab'");
    target.rgTab = finder.castView(view, R.id.rg_tab, "field 'rgTab'");
  }

  /**
   * Only the fields are nulled; the checked-change listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.flContainer = null;
    target.rdoCreatOrder = null;
    target.rdoInvoice = null;
    target.rdoMyAccount = null;
    target.rgTab = null;
  }
}
