/*
 * Binds the order form's views to OrderFragment fields and hooks up its click handlers. inject
 * looks up each view by resource id in source, casts it to the field's declared type and assigns
 * it on target. Four of those views also get a DebouncingOnClickListener that forwards the click
 * to a method on target. reset nulls the same fields in the same order, so the two methods must
 * change together whenever a bound field is added to or removed from OrderFragment.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.widget.custom.FormOrderCreateView;

/**
 * T is bounded by OrderFragment, so every assignment below writes the package-private fields of
 * that class directly; the injector must stay in the same package for those writes to compile.
 */
public class OrderFragment$$ViewInjector<T extends OrderFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup goes through findRequiredView, which in ButterKnife throws when the id is absent
     * from source; the quoted description names the field in that error. One reused local holds
     * the current view so the listener for a view can be attached right after its field is set.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView casts the found view to the type of the field being assigned. A layout whose
        // view type does not match the declared field fails here when the form is first bound, not
        // later at use.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The description names both the field and the handler because this view serves two
        // bindings, the ivNav field and the onClick method.
        view = finder.findRequiredView(source, R.id.iv_nav, "field 'ivNav' and method 'onClick'");
        target.ivNav = finder.castView(view, R.id.iv_nav, "field 'ivNav'");
        // target is final so the anonymous listener can capture it. DebouncingOnClickListener
        // drops further clicks until the current one has been handled, and doClick passes the
        // clicked view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Clear and submit share onViewClicked, which tells them apart by view id, so both
        // listeners pass the clicked view through unchanged.
        view = finder.findRequiredView(source, R.id.btn_clear_form, "field 'btnClear' and method 'onViewClicked'");
        target.btnClear = finder.castView(view, R.id.btn_clear_form, "field 'btnClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_unpass_desc, "field 'tvUnpassDesc'");
        target.tvUnpassDesc = finder.castView(view, R.id.tv_unpass_desc, "field 'tvUnpassDesc'");
        view = finder.findRequiredView(source, R.id.c_line_src, "field 'cLineSrc'");
        target.cLineSrc = finder.castView(view, R.id.c_line_src, "field 'cLineSrc'");
        view = finder.findRequiredView(source, R.id.c_line_dest, "field 'cLineDest'");
        target.cLineDest = finder.castView(view, R.id.c_line_dest, "field 'cLineDest'");
        view = finder.findRequiredView(source, R.id.c_src_address, "field 'cSrcAddress'");
        target.cSrcAddress = finder.castView(view, R.id.c_src_address, "field 'cSrcAddress'");
        view = finder.findRequiredView(source, R.id.c_dest_address, "field 'cDestAddress'");
        target.cDestAddress = finder.castView(view, R.id.c_dest_address, "field 'cDestAddress'");
        view = finder.findRequiredView(source, R.id.c_mileage, "field 'cMileage'");
        target.cMileage = finder.castView(view, R.id.c_mileage, "field 'cMileage'");
        view = finder.findRequiredView(source, R.id.c_vehicle_type, "field 'cVehicleType'");
        target.cVehicleType = finder.castView(view, R.id.c_vehicle_type, "field 'cVehicleType'");
        view = finder.findRequiredView(source, R.id.c_vehicle_length, "field 'cVehicleLength'");
        target.cVehicleLength = finder.castView(view, R.id.c_vehicle_length, "field 'cVehicleLength'");
        view = finder.findRequiredView(source, R.id.c_sender_name, "field 'cSenderName'");
        target.cSenderName = finder.castView(view, R.id.c_sender_name, "field 'cSenderName'");
        view = finder.findRequiredView(source, R.id.c_sender_phone, "field 'cSenderPhone'");
        target.cSenderPhone = finder.castView(view, R.id.c_sender_phone, "field 'cSenderPhone'");
        view = finder.findRequiredView(source, R.id.c_receiver_name, "field 'cReceiverName'");
        target.cReceiverName = finder.castView(view, R.id.c_receiver_name, "field 'cReceiverName'");
        view = finder.findRequiredView(source, R.id.c_receiver_phone, "field 'cReceiverPhone'");
        target.cReceiverPhone = finder.castView(view, R.id.c_receiver_phone, "field 'cReceiverPhone'");
        view = finder.findRequiredView(source, R.id.switch_driver, "field 'switchDriver'");
        target.switchDriver = finder.castView(view, R.id.switch_driver, "field 'switchDriver'");
        view = finder.findRequiredView(source, R.id.ll_driver, "field 'llDriver'");
        target.llDriver = finder.castView(view, R.id.ll_driver, "field 'llDriver'");
        view = finder.findRequiredView(source, R.id.c_driver, "field 'cDriver'");
        target.cDriver = finder.castView(view, R.id.c_driver, "field 'cDriver'");
        view = finder.findRequiredView(source, R.id.c_driver_name, "field 'cDriverName'");
        target.cDriverName = finder.castView(view, R.id.c_driver_name, "field 'cDriverName'");
        view = finder.findRequiredView(source, R.id.c_driver_phone, "field 'cDriverPhone'");
        target.cDriverPhone = finder.castView(view, R.id.c_driver_phone, "field 'cDriverPhone'");
        view = finder.findRequiredView(source, R.id.c_choice_unit, "field 'cChoiceUnit'");
        target.cChoiceUnit = finder.castView(view, R.id.c_choice_unit, "field 'cChoiceUnit'");
        view = finder.findRequiredView(source, R.id.c_goods_count, "field 'cGoodsCount'");
        target.cGoodsCount = finder.castView(view, R.id.c_goods_count, "field 'cGoodsCount'");
        view = finder.findRequiredView(source, R.id.tv_label_price, "field 'tvLabelPrice'");
        target.tvLabelPrice = finder.castView(view, R.id.tv_label_price, "field 'tvLabelPrice'");
        view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
        target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.c_rule_pay, "field 'cRulePay'");
        target.cRulePay = finder.castView(view, R.id.c_rule_pay, "field 'cRulePay'");
        view = finder.findRequiredView(source, R.id.c_real_price, "field 'cRealPrice'");
        target.cRealPrice = finder.castView(view, R.id.c_real_price, "field 'cRealPrice'");
        view = finder.findRequiredView(source, R.id.c_oil_scale, "field 'cOilScale'");
        target.cOilScale = finder.castView(view, R.id.c_oil_scale, "field 'cOilScale'");
        view = finder.findRequiredView(source, R.id.c_attach_need, "field 'cAttachNeed'");
        target.cAttachNeed = finder.castView(view, R.id.c_attach_need, "field 'cAttachNeed'");
        // Submit goes to the same onViewClicked as the clear button. The debounce only filters
        // rapid taps; the fragment disables the button itself before submitting.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ll_type container is stored under the name llTypeLong; the fragment shows or hides
        // it when the order type changes.
        view = finder.findRequiredView(source, R.id.ll_type, "field 'llTypeLong'");
        target.llTypeLong = finder.castView(view, R.id.ll_type, "field 'llTypeLong'");
        view = finder.findRequiredView(source, R.id.c_order_type, "field 'cOrderType'");
        target.cOrderType = finder.castView(view, R.id.c_order_type, "field 'cOrderType'");
        // The view id c_start_time is stored in cSendTime, so searches for the field name will not
        // find the id.
        view = finder.findRequiredView(source, R.id.c_start_time, "field 'cSendTime'");
        target.cSendTime = finder.castView(view, R.id.c_start_time, "field 'cSendTime'");
        view = finder.findRequiredView(source, R.id.c_arrival_time, "field 'cArrivalTime'");
        target.cArrivalTime = finder.castView(view, R.id.c_arrival_time, "field 'cArrivalTime'");
        view = finder.findRequiredView(source, R.id.c_depart_time, "field 'cDepartTime'");
        target.cDepartTime = finder.castView(view, R.id.c_depart_time, "field 'cDepartTime'");
        view = finder.findRequiredView(source, R.id.c_transport_time, "field 'cTransportTime'");
        target.cTransportTime = finder.castView(view, R.id.c_transport_time, "field 'cTransportTime'");
        view = finder.findRequiredView(source, R.id.c_goods_type, "field 'cGoodsType'");
        target.cGoodsType = finder.castView(view, R.id.c_goods_type, "field 'cGoodsType'");
        // The switch_insurance view fills the field s_insurance, whose checked state decides
        // whether the fragment requests insurance details.
        view = finder.findRequiredView(source, R.id.switch_insurance, "field 's_insurance'");
        target.s_insurance = finder.castView(view, R.id.switch_insurance, "field 's_insurance'");
        // The protocol link calls doInsuranceProtocol, which takes no argument, so the clicked
        // view is dropped.
        view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'doInsuranceProtocol'");
        target.tv_protocol = finder.castView(view, R.id.tv_protocol, "field 'tv_protocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.doInsuranceProtocol();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_insurance, "field 'll_insurance'");
        target.ll_insurance = finder.castView(view, R.id.ll_insurance, "field 'll_insurance'");
        // Unlike its c_ neighbours, this view is cast to EditText, matching the declared type of
        // cInsuranceCount, whose text checkForm reads as the insured amount.
        view = finder.findRequiredView(source, R.id.c_insurance_count, "field 'cInsuranceCount'");
        target.cInsuranceCount = finder.castView(view, R.id.c_insurance_count, "field 'cInsuranceCount'");
        view = finder.findRequiredView(source, R.id.c_insurance_rate, "field 'cInsuranceRate'");
        target.cInsuranceRate = finder.castView(view, R.id.c_insurance_rate, "field 'cInsuranceRate'");
        view = finder.findRequiredView(source, R.id.c_insurance_payment, "field 'cInsurancePayment'");
        target.cInsurancePayment = finder.castView(view, R.id.c_insurance_payment, "field 'cInsurancePayment'");
        view = finder.findRequiredView(source, R.id.ll_insurance_switch, "field 'llInsuranceSwitch'");
        target.llInsuranceSwitch = finder.castView(view, R.id.ll_insurance_switch, "field 'llInsuranceSwitch'");
        view = finder.findRequiredView(source, R.id.rl_line, "field 'rlLine'");
        target.rlLine = finder.castView(view, R.id.rl_line, "field 'rlLine'");
        view = finder.findRequiredView(source, R.id.tv_insurance_price, "field 'tvInsurancePrice'");
        target.tvInsurancePrice = finder.castView(view, R.id.tv_insurance_price, "field 'tvInsurancePrice'");
        view = finder.findRequiredView(source, R.id.c_oil_type, "field 'cOilType'");
        target.cOilType = finder.castView(view, R.id.c_oil_type, "field 'cOilType'");
        view = finder.findRequiredView(source, R.id.c_bill_type, "field 'cBillType'");
        target.cBillType = finder.castView(view, R.id.c_bill_type, "field 'cBillType'");
        view = finder.findRequiredView(source, R.id.c_electronic_code, "field 'cElectronicCode'");
        target.cElectronicCode = finder.castView(view, R.id.c_electronic_code, "field 'cElectronicCode'");
    }

    /**
     * Clears every reference that inject set, in the same order, so the fragment stops holding
     * views after they are destroyed. Only the fields are cleared; click listeners stay attached
     * to the views themselves.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.ivNav = null;
        target.btnClear = null;
        target.tvUnpassDesc = null;
        target.cLineSrc = null;
        target.cLineDest = null;
        target.cSrcAddress = null;
        target.cDestAddress = null;
        target.cMileage = null;
        target.cVehicleType = null;
        target.cVehicleLength = null;
        target.cSenderName = null;
        target.cSenderPhone = null;
        target.cReceiverName = null;
        target.cReceiverPhone = null;
        target.switchDriver = null;
        target.llDriver = null;
        target.cDriver = null;
        target.cDriverName = null;
        target.cDriverPhone = null;
        target.cChoiceUnit = null;
        target.cGoodsCount = null;
        target.tvLabelPrice = null;
        target.etPrice = null;
        target.tvDesc = null;
        target.cRulePay = null;
        target.cRealPrice = null;
        target.cOilScale = null;
        target.cAttachNeed = null;
        target.btnSubmit = null;
        target.llTypeLong = null;
        target.cOrderType = null;
        target.cSendTime = null;
        target.cArrivalTime = null;
        target.cDepartTime = null;
        target.cTransportTime = null;
        target.cGoodsType = null;
        target.s_insurance = null;
        target.tv_protocol = null;
        target.ll_insurance = null;
        target.cInsuranceCount = null;
        target.cInsuranceRate = null;
        target.cInsurancePayment = null;
        target.llInsuranceSwitch = null;
        target.rlLine = null;
        target.tvInsurancePrice = null;
        target.cOilType = null;
        target.cBillType = null;
        target.cElectronicCode = null;
    }
}
