/*
 * Runs the order-publishing tab. `init` and the sign-in event fill the sender fields, lock the
 * bill type and request lookup lists. `doSubmit` gathers the form into one `orderCreate` call, and
 * `onActionSucc` and `onActionFail` receive the replies by action name. Typing an insurance amount
 * requests a premium computation, whose INSURANCE_COMPUTE reply fills the rate and payment fields,
 * and `viewCreated` asks for the invoice-unpass reason shown by the INVOICE_UNPASS branch. After a
 * successful creation the entered route, vehicle, people, goods and price are stored through
 * `OrderSP`, and `getOrder` returns that stored order.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.App;
import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.common.BizzType;
import cn.cytadex.ddd.artery.consigner.component.activity.account.SignInActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderCreateSuccActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderDetailActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.SearchDriverActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.OrderSP;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.RepeatOrderDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.SignInEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.VehicleListEvent;
import cn.cytadex.ddd.artery.consigner.model.InvoiceUnpassResult;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.ComputeResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderSendResult;
import cn.cytadex.ddd.artery.consigner.util.CalendarUtil;
import cn.cytadex.ddd.artery.consigner.util.LogUtil;
import cn.cytadex.ddd.artery.consigner.util.PrecentFormatUtil;
import cn.cytadex.ddd.artery.consigner.util.RegionUtil;
import cn.cytadex.ddd.artery.consigner.util.ToastUtil;

import com.umeng.analytics.MobclickAgent;

/**
 * 发布订单
 */
public class TabOrderCreateFragment extends OrderFragment {
    /**
     * Page name reported to `MobclickAgent` in `onResume` and `onPause`, so both calls use the
     * same value and stay paired.
     */
    public static final String TAG = TabOrderCreateFragment.class.getSimpleName();
    /**
     * Dialog built anew on each order-creation failure with state code 4028; the field holds the
     * most recent one.
     */
    private RepeatOrderDialog mdialog;

    /**
     * The arguments bundle is empty; this page reads the signed-in user, `App.mVehicleListEvent`
     * and `OrderSP`, not arguments.
     */
    public static TabOrderCreateFragment newInstance() {
        TabOrderCreateFragment fragment = new TabOrderCreateFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * With no signed-in user the sign-in screen is started, but the rest of `init` still runs, so
     * a pending vehicle-list event is still consumed.
     */
    @Override
    void init() {
        ivNav.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.title_order_create);
        btnSubmit.setText(R.string.submit_order);
        creatFlag = true;
        if (mUser == null) {
            SignInActivity.start(getActivity());
        }
        if (mUser != null) {
            cSenderName.setText(mUser.getName());
            cSenderPhone.setText(mUser.getUserAccount());
        }
        if (mUser != null) {
            // The watcher is attached only when a user exists at init. A user who signs in later
            // gets it when HomeActivity rebuilds this page's view on SignInEvent.
            cInsuranceCount.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                        int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                        int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty amount requests no computation, so the shown rate and payment are
                    // cleared instead of being left stale.
                    if (s.length() == 0) {
                        cInsuranceRate.setText("");
                        cInsurancePayment.setText("");
                    } else {
                        try {
                            // The typed amount is multiplied by 10000 and sent as the string form
                            // of the double, so typing 1.5 sends "15000.0"; the reply comes back
                            // as INSURANCE_COMPUTE in `onActionSucc`.
                            mOrderApi.insuraceCompute(insuranceId, String
                                    .valueOf(Double.valueOf(s.toString()) * 10000));
                        } catch (NumberFormatException e) {
                            // A partial number is not sent until it parses.
                        }
                    }
                }
            });
        }
        // A vehicle-list event parked on `App` is applied once: its order type sets the label and
        // `mOrderType`, `onEvent` handles the rest, and nulling the `App` field keeps a later
        // `init` from applying it again.
        VehicleListEvent mVehicleListEvent = App.mVehicleListEvent;
        if (mVehicleListEvent != null) {
            cOrderType.setText(BizzType.OrderType.getDesc(mVehicleListEvent
                    .getOrderType()));
            mOrderType = mVehicleListEvent.getOrderType();
            onEvent(mVehicleListEvent);
            App.mVehicleListEvent = null;
        }
    }

    /**
     * Passes "0" when the order-type label equals the `order_long_type` string and "1" for any
     * other label, with empty strings for the first two values.
     */
    @Override
    void searchDriver() {
        SearchDriverActivity.start(
                getActivity(),
                "",
                "",
                cOrderType.getText().equals(getString(R.string.order_long_type)) ? "0"
                        : "1");
    }

    /**
     * Supplies the order that `onActionSucc` stored through `OrderSP` after the last successful
     * creation.
     */
    @Override
    Order getOrder() {
        Order order = OrderSP.getOrder();
        return order;
    }

    /**
     * Besides the base setup, requests the invoice-unpass reason, handled in the INVOICE_UNPASS
     * branch of `onActionSucc`; `onEvent` calls this again after sign-in.
     */
    @Override
    public void viewCreated() {
        super.viewCreated();
        mFundApi.invoiceUnpass();
    }

    /**
     * Reads the form, checks the transport time for order type "1", and sends one `orderCreate`
     * request; its outcome arrives under ORDER_CREATE in `onActionSucc` or `onActionFail`, each of
     * which re-enables `btnSubmit`.
     */
    @Override
    void doSubmit() {
        String srcAddressId = RegionUtil.getLineCode(mRegionSrc);
        String srcAddress = RegionUtil.getLineName(mRegionSrc);
        String destAddressId = RegionUtil.getLineCode(mRegionDest);
        String destAddress = RegionUtil.getLineName(mRegionDest);
        String srcDetailAddress = cSrcAddress.getText();
        String destDetailAdress = cDestAddress.getText();
        String mileage = cMileage.getText();
        // Vehicle type and length follow one rule: an explicit selection wins, otherwise the
        // selected driver's value is used, and an empty driver value becomes an empty string.
        String vehicleTypeId;
        if (mVehicle == null) {
            if (!TextUtils.isEmpty(mDriver.getVehicleTypeId())) {
                vehicleTypeId = mDriver.getVehicleTypeId();
            } else {
                vehicleTypeId = "";
            }
        } else {
            vehicleTypeId = mVehicle.getId();
        }
        String vehicleLengthId;
        if (mVehicleLength == null) {
            if (!TextUtils.isEmpty(mDriver.getVehicleLengthId())) {
                vehicleLengthId = mDriver.getVehicleLengthId();
            } else {
                vehicleLengthId = "";
            }
        } else {
            vehicleLengthId = mVehicleLength.getId();
        }
        String senderName = cSenderName.getText();
        String senderPhone = cSenderPhone.getText();
        String receiverName = cReceiverName.getText();
        String receiverPhone = cReceiverPhone.getText();
        String goodsNumber = cGoodsCount.getText();
        String goodsUnit = mGoodsUnit;
        String vehicleId = "";
        String totalPrice = etPrice.getText().toString();
        String message = cAttachNeed.getText();
        String rule = ruleId;

        String orderType = mOrderType;
        String startTime = cSendTime.getText();
        String arrivalTime = cArrivalTime.getText();
        String transportTime = cTransportTime.getText();

        // With insurance on, the amount is scaled by 10000 as in the text watcher, so 2 becomes
        // "20000.0"; otherwise both the count and `insuranceId` are cleared so no insurance is
        // sent.
        String insuranceCount = "";
        if (s_insurance.isChecked()) {
            insuranceCount = String.valueOf(Double.valueOf(cInsuranceCount
                    .getText().toString()) * 10000);
        } else if (!s_insurance.isChecked()
                || llInsuranceSwitch.getVisibility() == View.GONE) {
            insuranceCount = "";
            insuranceId = "";
        }

        // The driver's vehicle id is sent only when a driver is set and the driver switch is on;
        // otherwise `vehicleId` stays empty.
        if (mDriver != null && switchDriver.isChecked()) {
            vehicleId = String.valueOf(mDriver.getVehicleId());
        }

        // For order type "1" a transport time is required, and `CalendarUtil.isDateBigger` must
        // rank it above the current formatted date; either failure shows a toast and returns
        // before any request is made.
        if (!TextUtils.isEmpty(mOrderType) && "1".equals(mOrderType)) {
            if (TextUtils.isEmpty(cTransportTime.getText())) {
                ToastUtil.shortToast(getActivity(),
                        R.string.input_transport_please_toast);
                return;
            } else {
                LogUtil.e("timeNow", CalendarUtil.getCurFormatDate());
                if (!CalendarUtil.isDateBigger(cTransportTime.getText(),
                        CalendarUtil.getCurFormatDate())) {
                    ToastUtil
                            .shortToast(getActivity(), R.string.time_invalid_toast);
                    return;
                }
            }
        }
        // An empty electronic bill number is sent as an empty string.
        String electronicNum = cElectronicCode.getText();
        if (TextUtils.isEmpty(electronicNum)) {
            electronicNum = "";
        }
        // The literal empty strings fill positions this page leaves blank when creating an order.
        mOrderApi
                .orderCreate(srcAddressId, srcAddress, destAddressId,
                        destAddress, mileage, vehicleTypeId, vehicleLengthId,
                        "", senderName, senderPhone, receiverName,
                        receiverPhone, "", goodsNumber, goodsUnit, vehicleId,
                        totalPrice, message, rule, srcDetailAddress,
                        destDetailAdress, "", "", "", "", orderType, startTime,
                        arrivalTime, transportTime, mGoodsTypeId, insuranceId,
                        insuranceCount, mCargoOwnerRateId, mBillType,
                        electronicNum);
    }

    /**
     * Refreshes the page for the user stored after sign-in: sender fields, the region, vehicle
     * type, vehicle length and rate lists, and the bill type. A bill type of "0" or "1" locks the
     * selector to that value and stores it in `mBillType`, while other values leave it editable.
     * `viewCreated` runs even when no user is stored.
     */
    public void onEvent(SignInEvent event) {
        mUser = UserSP.getUser();
        // 发货人信息自动填充
        if (mUser != null) {
            cSenderName.setText(mUser.getName());
            cSenderPhone.setText(mUser.getUserAccount());
            mOrderApi.regionList();
            mOrderApi.vehicleTypeList();
            mOrderApi.vehicleLengthList();
            mOrderApi.rateList();
            String orderType = mUser.getOrderPicType();
            if (!TextUtils.isEmpty(orderType)) {
                // 0:纸质 1：电子
                if (orderType.equals("0")) {
                    cBillType.setEnable(false);
                    cBillType.setText(R.string.paper_bill);
                    mBillType = orderType;
                } else if (orderType.equals("1")) {
                    cBillType.setEnable(false);
                    cBillType.setText(R.string.electronic_bill);
                    // Only the electronic bill shows the electronic code field, whose text
                    // `doSubmit` sends.
                    cElectronicCode.setVisibility(View.VISIBLE);
                    mBillType = orderType;
                }
            }
        }
        viewCreated();
    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);

        // The reply can arrive after the fragment has lost its activity; without one, nothing
        // below can start screens or read resources, so only the base handling runs.
        if (getActivity() == null) {
            return;
        }
        final String action = result.getAction();
        if ("ORDER_CREATE".equals(action)) {
            Order order = ((OrderSendResult) result).getData();
            String orderCode = order.getId();
            // The payment from the last INSURANCE_COMPUTE reply reaches the success screen only
            // when insurance is on; otherwise an empty string is passed.
            String insurance = "";
            if (s_insurance.isChecked()) {
                insurance = insurancePayment;
            }
            OrderCreateSuccActivity.start(getActivity(), orderCode, insurance);
            // Re-enabled here and in `onActionFail` so another order can be submitted.
            btnSubmit.setEnabled(true);
            // 发布成功后填入缓存
            Order orderSP = new Order();
            orderSP.setSrcLonLat(RegionUtil.saveLineId(mRegionSrc));
            orderSP.setSrcAddress(RegionUtil.saveLineName(mRegionSrc));
            orderSP.setDestLonLat(RegionUtil.saveLineId(mRegionDest));
            orderSP.setDestAddress(RegionUtil.saveLineName(mRegionDest));
            String srcDetailAddress = cSrcAddress.getText();
            String destDetailAddress = cDestAddress.getText();
            if (TextUtils.isEmpty(srcDetailAddress)) {
                srcDetailAddress = "";
            }
            if (TextUtils.isEmpty(destDetailAddress)) {
                destDetailAddress = "";
            }
            orderSP.setDeliveryAddress(srcDetailAddress);
            orderSP.setReceivingAddress(destDetailAddress);
            orderSP.setTotalMileage(cMileage.getText());
            // These steps change the fragment's own vehicle fields, not only the cache. With the
            // driver switch on, the explicit type and length are dropped so the driver's values
            // are cached. Any surviving explicit type or length clears `mDriver`, so the driver's
            // name, phone, plate and vehicle id are cached only when both came from the driver.
            if (switchDriver.isChecked()) {
                mVehicleLength = null;
                mVehicle = null;
            }
            if (mVehicle == null) {
                orderSP.setVehicleTypeId(mDriver.getVehicleTypeId());
                orderSP.setVehicleTypeName(mDriver.getVehicleType());
            } else {
                orderSP.setVehicleTypeId(mVehicle.getId());
                orderSP.setVehicleTypeName(mVehicle.getName());
            }
            if (mVehicleLength == null) {
                orderSP.setVehicleLengthId(mDriver.getVehicleLengthId());
                orderSP.setVehicleLength(mDriver.getVehicleLength());
            } else {
                mDriver = null;
                orderSP.setVehicleLengthId(mVehicleLength.getId());
                orderSP.setVehicleLength(mVehicleLength.getVehicleLength());
            }
            if (mVehicle != null) {
                mDriver = null;
            }
            orderSP.setSenderName(cSenderName.getText());
            orderSP.setSenderPhone(cSenderPhone.getText());
            orderSP.setReceiverName(cReceiverName.getText());
            orderSP.setReceiverPhone(cReceiverPhone.getText());
            orderSP.setGoodsTypeName(cGoodsType.getText());
            orderSP.setGoodsTypeId(mGoodsTypeId);
            if (mDriver != null) {
                orderSP.setVehicleId(String.valueOf(mDriver.getVehicleId()));
                orderSP.setDriverName(mDriver.getName());
                orderSP.setDriverPhone(cDriverPhone.getText());
                orderSP.setPlateNumber(mDriver.getPlateNumber());
            }
            // The detail addresses are set again here from the raw field text, replacing the
            // values set above.
            orderSP.setTotalPrice(etPrice.getText().toString());
            orderSP.setMessage(mAttachNeed);
            orderSP.setDeliveryAddress(cSrcAddress.getText());
            orderSP.setReceivingAddress(cDestAddress.getText());
            orderSP.setReceivingAddress(cDestAddress.getText());
            OrderSP.setOrder(orderSP);

        } else if ("INVOICE_UNPASS".equals(action)) {
            String data = ((InvoiceUnpassResult) result).getData();
            // With no user nothing changes. A user status other than "3" goes to `showTag`, and
            // only status "3" shows the reason text, or hides it when the reply carries none.
            if (mUser != null) {
                if (!"3".equals(mUser.getUserStatus())) {
                    showTag(mUser.getUserStatus());
                } else {
                    if (!TextUtils.isEmpty(data)) {
                        tvUnpassDesc.setVisibility(View.VISIBLE);
                        tvUnpassDesc.setText(String.format(
                                getString(R.string.invoice_unpass_reason_ph),
                                data));
                    } else {
                        tvUnpassDesc.setVisibility(View.GONE);
                    }
                }
            }
        } else if ("INSURANCE_COMPUTE".equals(action)) {
            // 计算保费
            computeBean = ((ComputeResult) result).getData();
            // A null payload leaves the previous rate and payment shown. `insurancePayment` is
            // kept in a field because the ORDER_CREATE branch passes it to the success screen.
            if (computeBean != null) {
                insurancePayment = String.valueOf(computeBean
                        .getInsurancePayment());
                cInsuranceRate.setText(PrecentFormatUtil
                        .getPercent(String.valueOf(computeBean
                                .getInsuranceRate())));
                cInsurancePayment.setText(insurancePayment);
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        // Only ORDER_CREATE failures are handled and passed to `super.onActionFail`; failures of
        // any other action are ignored here.
        if (getActivity() == null) {
            return;
        }
        final String action = result.getAction();
        if ("ORDER_CREATE".equals(action)) {
            super.onActionFail(result);
            btnSubmit.setEnabled(true);
            // State code 4028 with an order in the payload shows a dialog with that order's code,
            // and the dialog's detail action opens `OrderDetailActivity` with the order's id.
            if (result.getState().getStateCode().equals("4028")) {
                Order order = ((OrderSendResult) result).getData();
                if (order != null) {
                    final String orderId = order.getId();
                    mdialog = new RepeatOrderDialog(getActivity());
                    mdialog.setOnIntentDetailListener(new RepeatOrderDialog.OnIntentDetailListener() {

                        @Override
                        public void onIntent() {
                            OrderDetailActivity.start(getActivity(), orderId,
                                    "");
                        }
                    });
                    mdialog.showDialog(order.getOrderCode());
                }
            }
        }
    }
}
