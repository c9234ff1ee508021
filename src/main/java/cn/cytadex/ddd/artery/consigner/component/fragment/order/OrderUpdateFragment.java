/*
 * Edits an existing order on top of the shared order form in OrderFragment, filling the inherited
 * widgets and fields (mOrder, mOrderApi, etFlag, computeBean and others) instead of starting
 * blank. The order arrives serialized in the arguments and is read before the base view setup.
 * init sets the insurance section from order status "8", whether insurance exists and whether it
 * is paid. otherInfoHandle fills order-specific values and then unlocks only the fields named in
 * the latest check entry. doSubmit validates a returned order with isModify and sends either
 * orderCheckUpdate or orderUpdate; onActionSucc and onActionFail handle replies and post EventBus
 * refresh events.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.component.activity.order.SearchDriverActivity;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderCheckUpdateEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderRefreshEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderUpdateEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.ComputeResult;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.OrderInsurance;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderCheckList;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.EmptyUtils;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.NumberFormatUtil;
import cn.cytadex.ddd.artery.consigner.util.PrecentFormatUtil;
import cn.cytadex.ddd.artery.consigner.util.PriceUtil;
import cn.cytadex.ddd.artery.consigner.util.RegionUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Update-mode form. It reuses every widget of OrderFragment but changes the title, the submit
 * label, the insurance handling and the submit request.
 */
public class OrderUpdateFragment extends OrderFragment {

    /**
     * Page name given to MobclickAgent in onResume and onPause, so the analytics page start and
     * end calls always use the same key.
     */
    public final static String TAG = OrderUpdateFragment.class.getSimpleName();
    /**
     * Order handed in through newInstance. It supplies the order id, vehicle id, original carriage
     * fee and insurance for init, searchDriver and doSubmit, and getOrder returns it to the base
     * class.
     */
    private Order mBundleOrder;
    /**
     * Insurance attached to the order, or null. When null, init hides the insurance section and
     * doSubmit sends an empty insurance id; otherwise its id is used for premium compute requests
     * and for the update.
     */
    private OrderInsurance orderInsurance;
    /**
     * Two-decimal format for the insured amount after dividing the stored entry fee by 10000: a
     * stored "150000" shows as "15.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Puts the order in the arguments under the key "ORDER" as a Serializable, so it is restored
     * with the fragment and read back in onViewCreated.
     */
    public static OrderUpdateFragment newInstance(Order order) {
        OrderUpdateFragment fragment = new OrderUpdateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ORDER", order);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read before super.onViewCreated, so any setup the base class performs inside that call
        // already has mBundleOrder. getArguments() is null if the fragment was not made through
        // newInstance, and this line then throws.
        mBundleOrder = (Order) getArguments().getSerializable("ORDER");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so each visible period of this screen is recorded once
        // under TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    void init() {
        creatFlag = false;
        ivNav.setVisibility(View.INVISIBLE);
        btnClear.setVisibility(View.GONE);
        tvTitle.setText(R.string.order_update_title);
        btnSubmit.setText(R.string.update_order);
        if (mBundleOrder != null) {
            // The switch is checked before any listener is attached below, so this call does not
            // trigger insuranceDetail.
            s_insurance.setChecked(true);
            orderInsurance = mBundleOrder.getOrderInsurance();
            // equals is called on the status itself, so a null status throws here.
            if (mBundleOrder.getOrderStatus().equals("8")) {
                if (orderInsurance != null) {
                    llInsuranceSwitch.setVisibility(View.VISIBLE);
                    rlLine.setVisibility(View.VISIBLE);
                    ll_insurance.setVisibility(View.VISIBLE);
                    s_insurance.setClickable(true);
                    // A non-null pay time means the premium is already paid, so the switch and
                    // amount field are locked and only the stored values are shown.
                    if (mBundleOrder.getInsurancePayTime() != null) {
                        // 如果保险已生效 设置不可点击的颜色
                        s_insurance.setEnabled(false);
                        cInsuranceCount.setFocusable(false);
                        cInsuranceCount.setFocusableInTouchMode(false);
                        // 赋值
                        cInsuranceCount.setText(String.valueOf(df.format(Double.valueOf(orderInsurance.getInsuranceEntryFee()) / 10000)));
                        cInsuranceRate.setText(PrecentFormatUtil.getPercent(orderInsurance.getInsuranceRate()));
                        cInsurancePayment.setText(orderInsurance.getInsurancePayment());
                        // 设置提示的颜色
                        tvInsurancePrice.setTextColor(getResources().getColor(R.color.order_create_hint));
                        // 设置不能改变的文本颜色
                        cInsuranceCount.setTextColor(getResources().getColor(R.color.order_create_hint));
                        // For check status "0" the same locked state is applied again, with the
                        // switch clickable but disabled.
                        if (mBundleOrder.getCheckStatus().equals("0")) {
                            // 设置不可改变状态
                            cInsuranceCount.setFocusable(false);
                            cInsuranceCount.setFocusableInTouchMode(false);
                            // 设置保价金额颜色
                            tvInsurancePrice.setTextColor(getResources().getColor(R.color.order_create_hint));
                            cInsuranceCount.setTextColor(getResources().getColor(R.color.order_create_hint));
                            s_insurance.setClickable(true);
                            s_insurance.setEnabled(false);
                        }
                    } else {
                        s_insurance.setEnabled(true);
                        cInsuranceCount.setText(String.valueOf(df.format(Double.valueOf(orderInsurance.getInsuranceEntryFee()) / 10000)));
                        cInsuranceRate.setText(PrecentFormatUtil.getPercent(orderInsurance.getInsuranceRate()));
                        cInsurancePayment.setText(orderInsurance.getInsurancePayment());
                        cInsuranceCount.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Clearing the field blanks rate and premium locally and sends no
                                // request.
                                if (s.length() == 0) {
                                    cInsuranceRate.setText("");
                                    cInsurancePayment.setText("");
                                } else {
                                    try {
                                        // The typed amount is multiplied back by 10000 before
                                        // sending; typing "5" sends "50000.0". The reply arrives
                                        // in onActionSucc under INSURANCE_COMPUTE, which fills
                                        // rate and premium.
                                        mOrderApi.insuraceCompute(orderInsurance.getInsuranceId(), String.valueOf(Double
                                                .valueOf(s.toString()) * 10000));
                                    } catch (NumberFormatException e) {
                                        // A partial number is not sent until it parses.
                                    }
                                }
                            }
                        });
                        // Checking the switch reveals the section and requests insurance details.
                        // Unchecking only hides it and keeps the typed values, but doSubmit then
                        // sends an empty insurance id and amount because it tests isChecked.
                        s_insurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                if (isChecked) {
                                    ll_insurance.setVisibility(View.VISIBLE);
                                    // 请求保险信息
                                    mOrderApi.insuranceDetail();
                                } else {
                                    ll_insurance.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                } else {
                    // 保险详情为空的情况下隐藏
                    ll_insurance.setVisibility(View.GONE);
                    llInsuranceSwitch.setVisibility(View.GONE);
                    rlLine.setVisibility(View.GONE);
                }
            } else {
                // Orders not in status "8" cannot change insurance: the amount field loses focus
                // and click handling, and the switch row is disabled.
                if (orderInsurance != null) {
                    cInsuranceCount.setFocusable(false);
                    cInsuranceCount.setFocusableInTouchMode(false);
                    cInsuranceCount.setOnClickListener(null);
                    llInsuranceSwitch.setClickable(true);
                    llInsuranceSwitch.setEnabled(false);
                    // 赋值
                    cInsuranceCount.setText(String.valueOf(df.format(Double.valueOf(orderInsurance.getInsuranceEntryFee()) / 10000)));
                    cInsurancePayment.setText(orderInsurance.getInsurancePayment());
                    cInsuranceRate.setText(PrecentFormatUtil.getPercent(orderInsurance.getInsuranceRate()));
                    // 设置提示颜色
                    tvInsurancePrice.setTextColor(getResources().getColor(R.color.order_create_hint));
                    // 设置不能改变的文本颜色
                    cInsuranceCount.setTextColor(getResources().getColor(R.color.order_create_hint));
                } else {
                    // With no insurance on a non-"8" order, the switch, divider and section are
                    // all hidden.
                    ll_insurance.setVisibility(View.GONE);
                    llInsuranceSwitch.setVisibility(View.GONE);
                    rlLine.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    void searchDriver() {
        SearchDriverActivity.start(getActivity(), mBundleOrder.getId(), mBundleOrder.getVehicleId(),
                cOrderType.getText().equals(getString(R.string.order_long_type)) ? "0" : "1");
    }

    /**
     * Hands the bundled order to the base class instead of building one from the form.
     */
    @Override
    Order getOrder() {
        return mBundleOrder;
    }

    @Override
    public void otherInfoHandle() {
        super.otherInfoHandle();

        // Keeps the create time in the shared field; it is read again below only inside the
        // non-null type branch.
        mCreateTime = mOrder.getCreateTime();
        String createTime = null;
        mOrderType = mOrder.getOrderType();
        // A null type skips the whole block, an empty type hides the type view, and only "0"
        // (long) and "1" (short) fill times.
        if (mOrderType != null) {
            createTime = mOrder.getCreateTime();
            if (TextUtils.isEmpty(mOrderType)) {
                cOrderType.setVisibility(View.GONE);
            } else if ("0".equals(mOrderType)) {
                cOrderType.setText(getString(R.string.order_long_type));
                llTypeLong.setVisibility(View.VISIBLE);
                cTransportTime.setVisibility(View.GONE);
                cSendTime.setText(CalendarUtil.formatTime(mOrder.getExpectSenderTime()));
                cArrivalTime.setText(CalendarUtil.formatTime(mOrder.getExpectUserEnsureTime()));
            } else if ("1".equals(mOrderType)) {
                cOrderType.setText(getString(R.string.order_short_type));
                llTypeLong.setVisibility(View.GONE);
                cTransportTime.setVisibility(View.VISIBLE);
                // 调度基准时间
                if (!TextUtils.isEmpty(createTime)) {
                    mBaseTransportTime = CalendarUtil.getDate(createTime);
                }
                mTransportTime = CalendarUtil.formatDate(createTime);
                // The visible transport time comes from the order's transport time, not from the
                // create time used for mTransportTime.
                cTransportTime.setText(CalendarUtil.formatDate(mOrder.getTransportTime()));
            }
        }

        ArrayList<OrderCheckList> orderCheckList = mOrder.getOrderCheckList();
        if (!EmptyUtils.isEmpty(orderCheckList)) {
            // The last check-list entry is taken as the latest check. Its reason is shown only
            // when the order is returned ("1"), its check status is "0" and the reason is
            // non-empty.
            String checkReason = orderCheckList.get(orderCheckList.size() - 1).getReason();
            String orderChecked = mOrder.getOrderChecked();
            String checkStatus = mOrder.getCheckStatus();
            if ("1".equals(orderChecked) && "0".equals(checkStatus) && !TextUtils.isEmpty(checkReason)) {
                tvUnpassDesc.setVisibility(View.VISIBLE);
                tvUnpassDesc.setText(String.format(getString(R.string.order_unpass_reason_ph), checkReason));
            } else {
                tvUnpassDesc.setVisibility(View.GONE);
            }
        }

        String rulePay = mOrder.getRuleFeePayment();
        // 油位比例
        cOilType.setText(NumberFormatUtil.getPercent(mOrder.getOilFee()));
        // parseDouble throws on non-numeric text. Zero or negative amounts hide the rule payment
        // row.
        if (!TextUtils.isEmpty(rulePay) && Double.parseDouble(rulePay) > 0) {
            // 规则付款金额
            cRulePay.setText(PriceUtil.formatPayPrice(rulePay));
            cRulePay.setVisibility(View.VISIBLE);
        } else {
            cRulePay.setVisibility(View.GONE);
        }
        // 实付运费
        cRealPrice.setText(PriceUtil.formatPayPrice(mOrder.getFinalPayment()));
        String orderPicType = mOrder.getOrderPicType();
        // Without a bill type, cBillType keeps whatever text it already had.
        if (!TextUtils.isEmpty(orderPicType)) {
            // 回单类型
            cBillType.setText(BizzType.BillType.getDesc(orderPicType));
        }
        
        String electronicCode = mOrder.getElectronicNumber();
        // The electronic number row is only made visible here; an empty number leaves it in its
        // layout state.
        if (!TextUtils.isEmpty(electronicCode)) {
            cElectronicCode.setVisibility(View.VISIBLE);
            cElectronicCode.setText(electronicCode);
        }
        
        enableUnpassItem();
    }

    /**
     * Unlocks each field whose code appears in the comma-separated modifyField of the latest check
     * entry; "1,17,23" unlocks sender name, total freight and transport time. Codes 14, 15, 16 and
     * any unknown code do nothing, and split does not trim, so " 17" matches no case. With no
     * check list or an empty field nothing changes.
     */
    public void enableUnpassItem() {
        ArrayList<OrderCheckList> orderCheckList = mOrder.getOrderCheckList();
        if (!EmptyUtils.isEmpty(orderCheckList)) {
            String modifyField = orderCheckList.get(orderCheckList.size() - 1).getModifyField();
            if (!TextUtils.isEmpty(modifyField)) {
                String[] split = modifyField.split(",");
                String code;
                for (int i = 0, len = split.length; i < len; i++) {
                    code = split[i];
                    switch (code) {
                        case "1":// 发货人
                            cSenderName.setEnable(true);
                            break;
                        case "2": // 发件人手机
                            cSenderPhone.setEnable(true);
                            break;
                        case "3": // 收货人
                            cReceiverName.setEnable(true);
                            break;
                        case "4":// 收件人手机
                            cReceiverPhone.setEnable(true);
                            break;
                        case "6": // 货物数量
                            cGoodsCount.setEnable(true);
                            break;
                        case "7": // 包装单位

                            // A packaging unit change also unlocks the goods count, since the two
                            // are edited together.
                            cChoiceUnit.setEnable(true);
                            cGoodsCount.setEnable(true);
                            break;
                        case "8": // 始发地
                            cLineSrc.setEnable(true);
                            break;
                        case "9": // 目的地
                            cLineDest.setEnable(true);
                            break;
                        case "10": // 里程
                            cMileage.setEnable(true);
                            break;
                        case "12": // 特殊要求
                            cAttachNeed.setEnable(true);
                            break;
                        case "13": // 司机
                            // Only driver selection is unlocked; the manual driver switch and the
                            // driver, phone and vehicle entry fields are forced off.
                            cDriver.setEnable(true);
                            switchDriver.setEnabled(false);
                            cDriverName.setEnable(false);
                            cDriverPhone.setEnable(false);
                            cVehicleType.setEnable(false);
                            cVehicleLength.setEnable(false);
                            break;

                        case "17": // 总运费
                            etPrice.setEnabled(true);
                            // Clearing etFlag makes doSubmit send the edited etPrice text instead
                            // of the order's original carriage fee.
                            etFlag = false;
                            etPrice.setTextColor(getResources().getColor(R.color.order_create_label));
                            tvLabelPrice.setTextColor(getResources().getColor(R.color.order_create_label));
                            break;
                        case "18": // 订单类型
                            cOrderType.setEnable(true);
                            break;
                        case "19": // 发车时间
                            cSendTime.setEnable(true);
                            break;
                        case "20": // 到货时间
                            cArrivalTime.setEnable(true);
                            break;
                        case "21": // 发货地址详情
                            cSrcAddress.setEnable(true);
                            break;
                        case "22": // 收货地址详情
                            cDestAddress.setEnable(true);
                            break;
                        case "23": // 发车时间
                            cTransportTime.setEnable(true);
                            break;
                        case "24": // 货物类型
                            cGoodsType.setEnable(true);
                            break;
                        case "27": // 油位比例
                            cOilType.setEnable(true);
                            break;
                        case "28":
                            cElectronicCode.setEnable(true);
                            break;
                        case "14": // 司机姓名
                            break;
                        case "15": // 司机电话
                            break;
                        case "16": // 车牌
                            break;
                    }
                }
            }
        }
    }

    /**
     * Checks that every field listed in the latest modifyField was changed. It returns false with
     * no check list or an empty field. Otherwise the first listed field still equal to its
     * original sets an error toast and false. Example: "1,2" with an unchanged sender name reports
     * code 1 and never checks 2. Codes with no case, including 14 to 16, always pass.
     */
    public boolean isModify() {
        boolean isModify = true;
        ArrayList<OrderCheckList> orderCheckList = mOrder.getOrderCheckList();
        if (EmptyUtils.isEmpty(orderCheckList)) {
            isModify = false;
        } else {
            String modifyField = orderCheckList.get(orderCheckList.size() - 1).getModifyField();
            if (TextUtils.isEmpty(modifyField)) {
                isModify = false;
            } else {
                String errorInfo = "";
                String[] split = modifyField.split(",");
                String code;
                String oldContent;
                for (int i = 0, len = split.length; i < len; i++) {
                    // Stopping at the top of the next pass means only the first unchanged field is
                    // reported and, where supported, focused.
                    if (!TextUtils.isEmpty(errorInfo)) {
                        break;
                    }
                    code = split[i];
                    switch (code) {
                        case "1":// 发货人
                            oldContent = mOrder.getSenderName();
                            if (cSenderName.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_1_toast);
                                isModify = false;
                                cSenderName.requestFoces();
                            }
                            break;
                        case "2": // 发件人手机
                            oldContent = mOrder.getSenderPhone();
                            if (cSenderPhone.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_2_toast);
                                isModify = false;
                                cSenderPhone.requestFoces();
                            }
                            break;
                        case "3": // 收货人
                            oldContent = mOrder.getReceiverName();
                            if (cReceiverName.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_3_toast);
                                isModify = false;
                                cReceiverName.requestFoces();
                            }
                            break;
                        case "4":// 收件人手机
                            oldContent = mOrder.getReceiverPhone();
                            if (cReceiverPhone.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_4_toast);
                                isModify = false;
                                cReceiverPhone.requestFoces();
                            }
                            break;
                        case "6": // 货物数量
                            oldContent = mOrder.getGoodsNumber();
                            if (cGoodsCount.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_6_toast);
                                isModify = false;
                            }
                            break;
                        case "7": // 包装单位
                            // Packaging unit is compared by description, so two codes with the
                            // same description count as unchanged.
                            oldContent = BizzType.GoodsUnit.getDesc(mOrder.getGoodsUnit());
                            if (BizzType.GoodsUnit.getDesc(mGoodsUnit).equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_7_toast);
                                isModify = false;
                            }
                            break;
                        case "8": // 始发地
                            oldContent = mOrder.getSrcAddress();
                            if (cLineSrc.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_8_toast);
                                isModify = false;
                            }
                            break;
                        case "9": // 目的地
                            oldContent = mOrder.getDestAddress();
                            if (cLineDest.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_9_toast);
                                isModify = false;
                            }
                            break;
                        case "10": // 里程
                            oldContent = mOrder.getTotalMileage();
                            if (cMileage.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_10_toast);
                                isModify = false;
                                cMileage.requestFoces();
                            }
                            break;
                        case "12": // 特殊要求
                            oldContent = mOrder.getMessage();
                            if ((cAttachNeed.getText()).equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_12_toast);
                                isModify = false;
                            }
                            break;
                        case "13": // 车牌号
                            oldContent = mOrder.getPlateNumber();
                            if (cDriver.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_13_toast);
                                isModify = false;
                            }
                            break;

                        case "17": // 总运费
                            // The original fee goes through the same price format as the display,
                            // so an untouched field compares equal to it.
                            oldContent = PriceUtil.formatPayPrice(mOrder.getCarriageFee());
                            if (etPrice.getText().toString().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_17_toast);
                                isModify = false;
                                etPrice.requestFocus();
                            }
                            break;
                        case "18": // 订单类型
                            oldContent = BizzType.OrderType.getDesc(mOrder.getOrderType());
                            if (cOrderType.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_18_toast);
                                isModify = false;
                            }
                            break;
                        case "19": // 发车时间
                            oldContent = CalendarUtil.formatTime(mOrder.getExpectSenderTime());
                            if (cSendTime.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_19_toast);
                                isModify = false;
                            }
                            break;
                        case "20": // 到货时间
                            oldContent = CalendarUtil.formatTime(mOrder.getExpectUserEnsureTime());
                            if (cArrivalTime.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_20_toast);
                                isModify = false;
                            }
                            break;
                        case "21": // 发货地址详情
                            oldContent = mOrder.getDeliveryAddress();
                            if (cSrcAddress.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_21_toast);
                                isModify = false;
                                cSrcAddress.requestFoces();
                            }
                            break;
                        case "22": // 收货地址详情
                            oldContent = mOrder.getReceivingAddress();
                            if (cDestAddress.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_22_toast);
                                isModify = false;
                                cDestAddress.requestFoces();
                            }
                            break;
                        case "23": // 发车时间
                            oldContent = CalendarUtil.formatDate(mOrder.getTransportTime());
                            if (cTransportTime.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_23_toast);
                                isModify = false;
                            }
                            break;
                        case "24": // 货物类型
                            oldContent = mOrder.getGoodsTypeName();
                            if (cGoodsType.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_24_toast);
                                isModify = false;
                            }
                            break;

                        case "27": // 油位比例
                            // Oil ratio is compared by rate id, not by the shown percentage; the
                            // message uses the order_unpass_25 text.
                            oldContent = mOrder.getCargoOwnerRateId();
                            if (mCargoOwnerRateId.equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_25_toast);
                                isModify = false;
                            }
                            break;
                        case "28":
                            oldContent = mOrder.getElectronicNumber();
                            if (cElectronicCode.getText().equals(oldContent)) {
                                errorInfo = getString(R.string.order_unpass_28_toast);
                                isModify = false;
                                cElectronicCode.requestFoces();
                            }
                            break;
                        case "14": // 司机姓名
                            break;
                        case "15": // 司机电话
                            break;
                        case "16": // 车牌
                            break;
                    }
                }
                // At most one toast is shown per call, for the first unchanged field found.
                if (!TextUtils.isEmpty(errorInfo)) {
                    ToastUtil.shortToast(getActivity(), errorInfo);
                }
            }
        }

        // True only when the list is non-empty, modifyField is set and no listed field matched its
        // original value.
        return isModify;
    }

    /**
     * Builds a text of original and new values for each listed code by formatting that code's
     * resource string with old then new. It returns "" with no check list or field. Codes 14 to 16
     * and unknown codes add nothing, and entries are joined with no separator beyond what the
     * format strings contain.
     */
    public String handleModifyContent() {
        StringBuffer sb = new StringBuffer();
        ArrayList<OrderCheckList> orderCheckList = mOrder.getOrderCheckList();
        if (EmptyUtils.isEmpty(orderCheckList))
            return sb.toString();
        String modifyField = orderCheckList.get(orderCheckList.size() - 1).getModifyField();
        if (TextUtils.isEmpty(modifyField)) {
            return sb.toString();
        }
        String[] split = modifyField.split(",");
        String code;
        String oldContent;
        String newContent;
        for (int i = 0, len = split.length; i < len; i++) {
            code = split[i];
            switch (code) {
                case "1":// 发货人
                    oldContent = mOrder.getSenderName();
                    newContent = cSenderName.getText();
                    sb.append(String.format(getString(R.string.order_unpass_1), oldContent, newContent));
                    break;
                case "2": // 发件人手机
                    oldContent = mOrder.getSenderPhone();
                    newContent = cSenderPhone.getText();
                    sb.append(String.format(getString(R.string.order_unpass_2), oldContent, newContent));
                    break;
                case "3": // 收货人
                    oldContent = mOrder.getReceiverName();
                    newContent = cReceiverName.getText();
                    sb.append(String.format(getString(R.string.order_unpass_3), oldContent, newContent));
                    break;
                case "4":// 收件人手机
                    oldContent = mOrder.getReceiverPhone();
                    newContent = cReceiverPhone.getText();
                    sb.append(String.format(getString(R.string.order_unpass_4), oldContent, newContent));
                    break;
                case "6": // 货物数量
                    oldContent = mOrder.getGoodsNumber();
                    newContent = cGoodsCount.getText();
                    sb.append(String.format(getString(R.string.order_unpass_6), oldContent, newContent));
                    break;
                case "7": // 包装单位
                    oldContent = BizzType.GoodsUnit.getDesc(mOrder.getGoodsUnit());
                    newContent = BizzType.GoodsUnit.getDesc(mGoodsUnit);
                    sb.append(String.format(getString(R.string.order_unpass_7), oldContent, newContent));
                    break;
                case "8": // 始发地
                    oldContent = mOrder.getSrcAddress();
                    newContent = cLineSrc.getText();
                    sb.append(String.format(getString(R.string.order_unpass_8), oldContent, newContent));
                    break;
                case "9": // 目的地
                    oldContent = mOrder.getDestAddress();
                    newContent = cLineDest.getText();
                    sb.append(String.format(getString(R.string.order_unpass_9), oldContent, newContent));
                    break;
                case "10": // 里程
                    oldContent = mOrder.getTotalMileage();
                    newContent = cMileage.getText();
                    sb.append(String.format(getString(R.string.order_unpass_10), oldContent, newContent));
                    break;
                case "12": // 特殊要求
                    oldContent = mOrder.getMessage();
                    newContent = cAttachNeed.getText();
                    sb.append(String.format(getString(R.string.order_unpass_12), oldContent, newContent));
                    break;
                case "13": // 车牌号
                    oldContent = mOrder.getPlateNumber();
                    newContent = cDriver.getText();
                    sb.append(String.format(getString(R.string.order_unpass_13), oldContent, newContent));
                    break;

                case "17": // 总运费
                    oldContent = PriceUtil.formatPayPrice(mOrder.getCarriageFee());
                    newContent = etPrice.getText().toString();
                    sb.append(String.format(getString(R.string.order_unpass_17), oldContent, newContent));
                    break;
                case "18": // 订单类型
                    oldContent = BizzType.OrderType.getDesc(mOrder.getOrderType());
                    newContent = cOrderType.getText();
                    sb.append(String.format(getString(R.string.order_unpass_18), oldContent, newContent));
                    break;
                case "19": // 发车时间
                    oldContent = CalendarUtil.formatTime(mOrder.getExpectSenderTime());
                    newContent = cSendTime.getText();
                    sb.append(String.format(getString(R.string.order_unpass_19), oldContent, newContent));
                    break;
                case "20": // 到货时间
                    oldContent = CalendarUtil.formatTime(mOrder.getExpectUserEnsureTime());
                    newContent = cArrivalTime.getText();
                    sb.append(String.format(getString(R.string.order_unpass_20), oldContent, newContent));
                    break;
                case "21": // 发货地址详情
                    oldContent = mOrder.getDeliveryAddress();
                    newContent = cSrcAddress.getText();
                    sb.append(String.format(getString(R.string.order_unpass_21), oldContent, newContent));
                    break;
                case "22": // 收货地址详情
                    oldContent = mOrder.getReceivingAddress();
                    newContent = cDestAddress.getText();
                    sb.append(String.format(getString(R.string.order_unpass_22), oldContent, newContent));
                    break;
                case "23": // 发车时间
                    oldContent = CalendarUtil.formatDate(mOrder.getTransportTime());
                    newContent = cTransportTime.getText();
                    sb.append(String.format(getString(R.string.order_unpass_23), oldContent, newContent));
                    break;
                case "24": // 货物类型
                    oldContent = mOrder.getGoodsTypeName();
                    newContent = cGoodsType.getText();
                    sb.append(String.format(getString(R.string.order_unpass_24), oldContent, newContent));
                    break;

                case "27": // 油位比例
                    // Here oil ratio is shown as old and new percentages from the oil fee, while
                    // isModify compares rate ids for the same code.
                    oldContent = mOrder.getOilFee();
                    newContent = mOilType.getOilFee();
                    sb.append(String.format(getString(R.string.order_unpass_25), NumberFormatUtil.getPercent(oldContent),
                            NumberFormatUtil.getPercent(newContent)));
                    break;
                case "28":
                    oldContent = mOrder.getElectronicNumber();
                    newContent = cElectronicCode.getText();
                    sb.append(String.format(getString(R.string.order_unpass_28), oldContent, newContent));
                    break;
                case "14": // 司机姓名
                    break;
                case "15": // 司机电话
                    break;
                case "16": // 车牌
                    break;
            }
        }

        return sb.toString();
    }

    @Override
    void doSubmit() {
        String srcAddressId = RegionUtil.getLineCode(mRegionSrc);
        String srcAddress = RegionUtil.getLineName(mRegionSrc);
        String destAddressId = RegionUtil.getLineCode(mRegionDest);
        String destAddress = RegionUtil.getLineName(mRegionDest);
        String srcDetailAddress = cSrcAddress.getText();
        String destDetailAdress = cDestAddress.getText();
        String mileage = cMileage.getText();
        String vehicleType;
        if (mVehicle == null) {
            if (!TextUtils.isEmpty(mDriver.getVehicleTypeId())) {
                vehicleType = mDriver.getVehicleTypeId();
            } else {
                vehicleType = "";
            }
        } else {
            vehicleType = mVehicle.getId();
        }
        String vehicleLength;
        if (mVehicleLength == null) {
            if (!TextUtils.isEmpty(mDriver.getVehicleLengthId())) {
                vehicleLength = mDriver.getVehicleLengthId();
            } else {
                vehicleLength = "";
            }
        } else {
            vehicleLength = mVehicleLength.getId();
        }
        String senderName = cSenderName.getText();
        String senderPhone = cSenderPhone.getText();
        String receiverName = cReceiverName.getText();
        String receiverPhone = cReceiverPhone.getText();
        String goodsNumber = cGoodsCount.getText();
        String goodsUnit = mGoodsUnit;
        String plateNumberOld = "";
        String price;
        // When the price field was never unlocked, the original carriage fee is sent unchanged
        // rather than the displayed text.
        if (etFlag) {
            price = mBundleOrder.getCarriageFee();
        } else {
            price = etPrice.getText().toString();
        }
        String attachNeed = cAttachNeed.getText();
        String ruleId = this.ruleId;
        String orderType = mOrderType;
        String expectSenderTime = cSendTime.getText();
        String expectUserEnsureTime = cArrivalTime.getText();
        String transportTime = cTransportTime.getText();
        String electronicNumber = cElectronicCode.getText();
        if (TextUtils.isEmpty(electronicNumber)) {
            electronicNumber = "";
        }
        // The old plate is sent only when a driver is set and the driver switch is on; otherwise
        // it stays "".
        if (mDriver != null && switchDriver.isChecked()) {
            plateNumberOld = String.valueOf(mDriver.getVehicleId());
        }
        String orderChecked = mOrder.getOrderChecked();
        String checkStatus = mOrder.getCheckStatus();
        // 保险费
        String insuranceId = "";
        // Insurance id is sent only when the switch is on and the order has insurance.
        if (s_insurance.isChecked() && orderInsurance != null) {
            insuranceId = orderInsurance.getInsuranceId();
        }
        String IncountAmount = "";
        // The amount goes back to stored units: "5.00" becomes "50000.0". Text that is not a
        // number throws NumberFormatException here.
        if (s_insurance.isChecked() && !TextUtils.isEmpty(cInsuranceCount.getText().toString())) {
            IncountAmount = String.valueOf(Double.valueOf(cInsuranceCount.getText().toString()) * 10000);
        }
        //回单类型
        String billType = mOrder.getOrderPicType();
        //被退回的订单未做修改时不提交
        if ("1".equals(orderChecked) && "0".equals(checkStatus) && !isModify()) {
            // No request is sent, so the button is re-enabled here; isModify has already shown
            // why.
            btnSubmit.setEnabled(true);
        } else if ("1".equals(orderChecked)) {// 订单被退回
            mOrderApi.orderCheckUpdate(mBundleOrder.getId(), srcAddressId, srcAddress, destAddressId, destAddress,
                    mileage, vehicleType, vehicleLength, "", senderName, senderPhone,
                    receiverName, receiverPhone, "", goodsNumber, goodsUnit, plateNumberOld, price,
                    attachNeed, ruleId, srcDetailAddress, destDetailAdress, "", "", "", "", orderType, expectSenderTime,
                    expectUserEnsureTime, transportTime, mGoodsTypeId, mCargoOwnerRateId, billType, electronicNumber);
        } else {//正常订单
            // A normal order goes through orderUpdate, the only request that carries insuranceId
            // and IncountAmount.
            mOrderApi.orderUpdate(mBundleOrder.getId(), srcAddressId, srcAddress, destAddressId, destAddress,
                    mileage, vehicleType, vehicleLength, "", senderName, senderPhone,
                    receiverName, receiverPhone, "", goodsNumber, goodsUnit, plateNumberOld, price,
                    attachNeed, ruleId, srcDetailAddress, destDetailAdress, "", "", "", "", orderType, expectSenderTime,
                    expectUserEnsureTime, transportTime, mGoodsTypeId, insuranceId, IncountAmount, mCargoOwnerRateId, billType, electronicNumber);
        }

    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        if (getActivity() == null)
            return;
        String action = result.getAction();
        if ("ORDER_UPDATE".equals(action)) { // 修改订单返回
            btnSubmit.setEnabled(true);
            EventBus.getDefault().post(new OrderRefreshEvent());
            EventBus.getDefault().post(new OrderUpdateEvent());
            ToastUtil.shortToast(getActivity(), R.string.order_update_succ_toast);
        } else if ("ORDER_CHECK_UPDATE".equals(action)) { // 修改被退回的订单返回
            btnSubmit.setEnabled(true);
            EventBus.getDefault().post(new OrderRefreshEvent());
            EventBus.getDefault().post(new OrderCheckUpdateEvent());
            ToastUtil.shortToast(getActivity(), R.string.order_update_succ_toast);
        } else if ("INSURANCE_COMPUTE".equals(action)) {
            // 保险费
            computeBean = ((ComputeResult) result).getData();
            if (computeBean != null) {
                cInsuranceRate.setText(PrecentFormatUtil.getPercent(String.valueOf(computeBean.getInsuranceRate())));
                cInsurancePayment.setText(String.valueOf(computeBean.getInsurancePayment()));
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        if (getActivity() == null)
            return;
        String action = result.getAction();
        if ("ORDER_UPDATE".equals(action)) {
            super.onActionFail(result);
            btnSubmit.setEnabled(true);
            ToastUtil.shortToast(getActivity(), result.getState().getStateMessage());
        } else if ("ORDER_CHECK_UPDATE".equals(action)) {
            super.onActionFail(result);
            btnSubmit.setEnabled(true);
            ToastUtil.shortToast(getActivity(), result.getState().getStateMessage());
        }
        // Logged for every failed action, including those that show no toast.
        LogUtil.e(this, "Action:" + action + "errorMessage" + result.getState().getStateMessage());

    }
}
