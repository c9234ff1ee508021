/*
 * Connects an OrderDetailActivity to the views of its inflated layout. inject looks up each layout
 * id through the supplied Finder, casts the view to the type of the matching field and stores it
 * on the target. For the nine views whose clicks the activity handles, it also attaches a listener
 * that forwards to the target's onViewClicked. reset undoes the field half of that work by setting
 * the same fields back to null. inject must run after the layout exists, and it writes the
 * target's fields directly, so they must stay visible within this package.
 */
package cn.cytadex.ddd.artery.consigner.component.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.cytadex.ddd.artery.consigner.R;

/**
 * The type parameter lets one binder serve OrderDetailActivity and any subclass, since it only
 * touches fields and the onViewClicked method declared on that base type.
 */
public class OrderDetailActivity$$ViewInjector<T extends OrderDetailActivity> implements ButterKnife.Injector<T>{
  /**
   * Each id is resolved from source, which the Finder searches. The quoted description is only the
   * text placed in the error when a required view cannot be found, so a layout missing one of
   * these ids fails here at binding time rather than later through a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below is attached to view right after
    // its own lookup and before view is reassigned, so moving a setOnClickListener call past the
    // next findRequiredView would put the listener on the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    // castView converts to the field's declared type, here SwipeRefreshLayout. If the layout puts
    // a different widget under this id, the cast fails during inject, not at first use.
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.sv_scroll, "field 'svScroll'");
    target.svScroll = finder.castView(view, R.id.sv_scroll, "field 'svScroll'");
    view = finder.findRequiredView(source, R.id.c_driver, "field 'cDriver'");
    target.cDriver = finder.castView(view, R.id.c_driver, "field 'cDriver'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_send_address, "field 'tvSendAddress'");
    target.tvSendAddress = finder.castView(view, R.id.tv_send_address, "field 'tvSendAddress'");
    view = finder.findRequiredView(source, R.id.tv_send_name_phone, "field 'tvSendNamePhone'");
    target.tvSendNamePhone = finder.castView(view, R.id.tv_send_name_phone, "field 'tvSendNamePhone'");
    view = finder.findRequiredView(source, R.id.tv_accept_address, "field 'tvAcceptAddress'");
    target.tvAcceptAddress = finder.castView(view, R.id.tv_accept_address, "field 'tvAcceptAddress'");
    view = finder.findRequiredView(source, R.id.tv_accept_name_phone, "field 'tvAcceptNamePhone'");
    target.tvAcceptNamePhone = finder.castView(view, R.id.tv_accept_name_phone, "field 'tvAcceptNamePhone'");
    view = finder.findRequiredView(source, R.id.c_attach_need, "field 'cAttachNeed'");
    target.cAttachNeed = finder.castView(view, R.id.c_attach_need, "field 'cAttachNeed'");
    view = finder.findRequiredView(source, R.id.c_vehicle_info, "field 'cVehicleInfo'");
    target.cVehicleInfo = finder.castView(view, R.id.c_vehicle_info, "field 'cVehicleInfo'");
    view = finder.findRequiredView(source, R.id.c_goods_count, "field 'cGoodsCount'");
    target.cGoodsCount = finder.castView(view, R.id.c_goods_count, "field 'cGoodsCount'");
    view = finder.findRequiredView(source, R.id.c_order_code, "field 'cOrderCode'");
    target.cOrderCode = finder.castView(view, R.id.c_order_code, "field 'cOrderCode'");
    // The description repeats the field name exactly as the activity spells it, and that spelling
    // is what an error message for this id will show.
    view = finder.findRequiredView(source, R.id.c_cancel_reason, "field 'cCanceleason'");
    target.cCanceleason = finder.castView(view, R.id.c_cancel_reason, "field 'cCanceleason'");
    view = finder.findRequiredView(source, R.id.c_order_price, "field 'cOrderPrice'");
    target.cOrderPrice = finder.castView(view, R.id.c_order_price, "field 'cOrderPrice'");
    view = finder.findRequiredView(source, R.id.c_rule_pay, "field 'cRulePay'");
    target.cRulePay = finder.castView(view, R.id.c_rule_pay, "field 'cRulePay'");
    view = finder.findRequiredView(source, R.id.c_order_real_price, "field 'cOrderRealPrice'");
    target.cOrderRealPrice = finder.castView(view, R.id.c_order_real_price, "field 'cOrderRealPrice'");
    view = finder.findRequiredView(source, R.id.ll_payment_info, "field 'llPaymentInfo'");
    target.llPaymentInfo = finder.castView(view, R.id.ll_payment_info, "field 'llPaymentInfo'");
    view = finder.findRequiredView(source, R.id.tv_pay_type_and_time, "field 'tvPayTypeAndTime'");
    target.tvPayTypeAndTime = finder.castView(view, R.id.tv_pay_type_and_time, "field 'tvPayTypeAndTime'");
    // The description names both the field and the click method because this view serves both, so
    // a missing view is reported against both bindings.
    view = finder.findRequiredView(source, R.id.rl_show_photos, "field 'rlShowPhotos' and method 'onViewClicked'");
    target.rlShowPhotos = finder.castView(view, R.id.rl_show_photos, "field 'rlShowPhotos'");
    // The library's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been handled on the main thread. This keeps a double tap from running the activity's
    // click branch twice, for example opening two dialogs or sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Every bound listener forwards to the same onViewClicked, which tells the views apart by
        // id. The view passed on must therefore be the clicked view p0, not the field.
        target.onViewClicked(p0);
      }
    });
    // This button is only stored on its field; no click handler is attached to it here.
    view = finder.findRequiredView(source, R.id.btn_update_price, "field 'btnUpdatePrice'");
    target.btnUpdatePrice = finder.castView(view, R.id.btn_update_price, "field 'btnUpdatePrice'");
    view = finder.findRequiredView(source, R.id.rl_order_operate, "field 'rlOrderOperate'");
    target.rlOrderOperate = finder.castView(view, R.id.rl_order_operate, "field 'rlOrderOperate'");
    view = finder.findRequiredView(source, R.id.c_title, "field 'cTitle'");
    target.cTitle = finder.castView(view, R.id.c_title, "field 'cTitle'");
    view = finder.findRequiredView(source, R.id.c_order_type, "field 'cOrderType'");
    target.cOrderType = finder.castView(view, R.id.c_order_type, "field 'cOrderType'");
    view = finder.findRequiredView(source, R.id.c_arrival_time, "field 'cArrivalTime'");
    target.cArrivalTime = finder.castView(view, R.id.c_arrival_time, "field 'cArrivalTime'");
    view = finder.findRequiredView(source, R.id.c_send_time, "field 'cSendTime'");
    target.cSendTime = finder.castView(view, R.id.c_send_time, "field 'cSendTime'");
    // This id does not follow the c_ prefix of the neighbouring rows, but it binds the
    // LinearLayout that the activity shows or hides as a whole through cTypeTime.
    view = finder.findRequiredView(source, R.id.type_time, "field 'cTypeTime'");
    target.cTypeTime = finder.castView(view, R.id.type_time, "field 'cTypeTime'");
    view = finder.findRequiredView(source, R.id.c_oil_scale, "field 'cOilScale'");
    target.cOilScale = finder.castView(view, R.id.c_oil_scale, "field 'cOilScale'");
    view = finder.findRequiredView(source, R.id.c_transport_time, "field 'cTransportTime'");
    target.cTransportTime = finder.castView(view, R.id.c_transport_time, "field 'cTransportTime'");
    view = finder.findRequiredView(source, R.id.c_goods_type, "field 'cGoodsType'");
    target.cGoodsType = finder.castView(view, R.id.c_goods_type, "field 'cGoodsType'");
    view = finder.findRequiredView(source, R.id.c_overdue_pay, "field 'cOverDuePay'");
    target.cOverDuePay = finder.castView(view, R.id.c_overdue_pay, "field 'cOverDuePay'");
    view = finder.findRequiredView(source, R.id.c_insurance_count, "field 'cInsuranceCount'");
    target.cInsuranceCount = finder.castView(view, R.id.c_insurance_count, "field 'cInsuranceCount'");
    view = finder.findRequiredView(source, R.id.c_insurance_rate, "field 'cInsuranceRate'");
    target.cInsuranceRate = finder.castView(view, R.id.c_insurance_rate, "field 'cInsuranceRate'");
    view = finder.findRequiredView(source, R.id.c_insurance_payment, "field 'cInsurancePayment'");
    target.cInsurancePayment = finder.castView(view, R.id.c_insurance_payment, "field 'cInsurancePayment'");
    view = finder.findRequiredView(source, R.id.ll_insurance, "field 'llInsurance'");
    target.llInsurance = finder.castView(view, R.id.ll_insurance, "field 'llInsurance'");
    // The previous and next arrows use the same forwarding as the buttons. The activity separates
    // them by id and loads the neighbouring order.
    view = finder.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = finder.castView(view, R.id.iv_last, "field 'ivLast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The whole ConstraintLayout container is made clickable, so a tap anywhere in the status
    // block reaches onViewClicked.
    view = finder.findRequiredView(source, R.id.con_order_status, "field 'conStatus' and method 'onViewClicked'");
    target.conStatus = finder.castView(view, R.id.con_order_status, "field 'conStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    // The action buttons bound from here on (finish, pay, insurance pay, complement and check
    // order) all forward clicks. Whether each one is visible is decided at run time by the
    // activity, not here.
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_insurance, "field 'btnPayInsurance' and method 'onViewClicked'");
    target.btnPayInsurance = finder.castView(view, R.id.btn_pay_insurance, "field 'btnPayInsurance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_complement_order, "field 'btnComplementOrder' and method 'onViewClicked'");
    target.btnComplementOrder = finder.castView(view, R.id.btn_complement_order, "field 'btnComplementOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status_time, "field 'tvStatusTime'");
    target.tvStatusTime = finder.castView(view, R.id.tv_status_time, "field 'tvStatusTime'");
    view = finder.findRequiredView(source, R.id.c_bill_type, "field 'cBillType'");
    target.cBillType = finder.castView(view, R.id.c_bill_type, "field 'cBillType'");
    view = finder.findRequiredView(source, R.id.c_electronic_code, "field 'cElectronicCode'");
    target.cElectronicCode = finder.castView(view, R.id.c_electronic_code, "field 'cElectronicCode'");
    // btnCheckOrder is the last bound view. Any new @InjectView field added to the activity needs
    // a matching lookup here and a null assignment in reset, or it stays null or keeps its view
    // after unbinding.
    view = finder.findRequiredView(source, R.id.btn_check_order, "field 'btnCheckOrder' and method 'onViewClicked'");
    target.btnCheckOrder = finder.castView(view, R.id.btn_check_order, "field 'btnCheckOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears, in the same order, every field that inject assigned, so the target stops referring to
   * the views after unbinding. The click listeners set in inject are not removed here and stay
   * attached to the views.
   */
  @Override public void reset(T target) {
    target.srlRefresh = null;
    target.svScroll = null;
    target.cDriver = null;
    target.tvOrderStatus = null;
    target.tvSendAddress = null;
    target.tvSendNamePhone = null;
    target.tvAcceptAddress = null;
    target.tvAcceptNamePhone = null;
    target.cAttachNeed = null;
    target.cVehicleInfo = null;
    target.cGoodsCount = null;
    target.cOrderCode = null;
    target.cCanceleason = null;
    target.cOrderPrice = null;
    target.cRulePay = null;
    target.cOrderRealPrice = null;
    target.llPaymentInfo = null;
    target.tvPayTypeAndTime = null;
    target.rlShowPhotos = null;
    target.btnUpdatePrice = null;
    target.rlOrderOperate = null;
    target.cTitle = null;
    target.cOrderType = null;
    target.cArrivalTime = null;
    target.cSendTime = null;
    target.cTypeTime = null;
    target.cOilScale = null;
    target.cTransportTime = null;
    target.cGoodsType = null;
    target.cOverDuePay = null;
    target.cInsuranceCount = null;
    target.cInsuranceRate = null;
    target.cInsurancePayment = null;
    target.llInsurance = null;
    target.ivLast = null;
    target.ivNext = null;
    target.conStatus = null;
    target.tvStatus = null;
    target.btnFinish = null;
    target.btnPay = null;
    target.btnPayInsurance = null;
    target.btnComplementOrder = null;
    target.tvStatusTime = null;
    target.cBillType = null;
    target.cElectronicCode = null;
    target.btnCheckOrder = null;
  }
}
