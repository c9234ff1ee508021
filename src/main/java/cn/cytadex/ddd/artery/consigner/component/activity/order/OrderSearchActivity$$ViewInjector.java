/*
 * Binds the order search form through ButterKnife. inject finds each required view by id and casts
 * it into the matching field of the activity, and reset nulls those fields again. No click
 * handlers are attached here; the activity sets its own listener on btnSearch once the layout is
 * inflated. Two inputs are ItemEditView and two are plain EditText, so each cast must match the
 * field type declared in the activity.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.ItemEditView;

public class OrderSearchActivity$$ViewInjector<T extends OrderSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.c_plate_num, "field 'cPlateNum'");
    target.cPlateNum = finder.castView(view, R.id.c_plate_num, "field 'cPlateNum'");
    view = finder.findRequiredView(source, R.id.consignor_phone, "field 'etConsignorPhone'");
    target.etConsignorPhone = finder.castView(view, R.id.consignor_phone, "field 'etConsignorPhone'");
    view = finder.findRequiredView(source, R.id.consignee_phone, "field 'etConsigneePhone'");
    target.etConsigneePhone = finder.castView(view, R.id.consignee_phone, "field 'etConsigneePhone'");
    view = finder.findRequiredView(source, R.id.c_electronic_code, "field 'cElectrCode'");
    target.cElectrCode = finder.castView(view, R.id.c_electronic_code, "field 'cElectrCode'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
  }

  @Override public void reset(T target) {
    target.cPlateNum = null;
    target.etConsignorPhone = null;
    target.etConsigneePhone = null;
    target.cElectrCode = null;
    target.btnSearch = null;
  }
}
