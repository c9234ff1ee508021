/*
 * Lets the user send an existing order again as a new order: the order passed through newInstance
 * fills the form that OrderFragment builds, and this class clears the time, contract and rate
 * fields so they must be entered anew. Typing an insurance amount triggers a compute request, and
 * submitting calls orderCreate. Both answers come back through onActionSucc and onActionFail,
 * matched by the result's action string. A successful create stores a snapshot of the form through
 * OrderSP, opens the success screen and posts refresh events.
 */
package cn.cytadex.ddd.artery.consigner.component.fragment.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.cytadex.ddd.artery.consigner.R;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderCreateSuccActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.OrderDetailActivity;
import cn.cytadex.ddd.artery.consigner.component.activity.order.SearchDriverActivity;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.OrderSP;
import cn.cytadex.ddd.artery.consigner.component.widget.dialog.RepeatOrderDialog;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderRefreshEvent;
import cn.cytadex.ddd.artery.consigner.eventbus.OrderSendAgainEditSuccEvent;
import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.ComputeResult;
import cn.cytadex.ddd.artery.consigner.model.net.order.Order;
import cn.cytadex.ddd.artery.consigner.model.net.order.OrderSendResult;
import cn.cytadex.ddd.artery.consigner.util.PrecentFormatUtil;
import cn.cytadex.ddd.artery.consigner.util.RegionUtil;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class OrderSendAgainFragment extends OrderFragment {

    /**
     * Repeat-order dialog, created only when order creation fails with the repeated-order state
     * code.
     */
    private RepeatOrderDialog mdialog;
    /**
     * The order to resend, taken from the arguments in onViewCreated; getOrder() returns it.
     */
    private Order mBundleOrder;

    public static final String TAG = OrderSendAgainFragment.class.getSimpleName();
    /**
     * Packs the order as a Serializable under the "ORDER" key, which onViewCreated reads back.
     */
    public static OrderSendAgainFragment newInstance(Order order) {
        OrderSendAgainFragment fragment = new OrderSendAgainFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ORDER", order);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read before super.onViewCreated, so getOrder() already has the order if the superclass
        // calls it during its setup.
        mBundleOrder = (Order) getArguments().getSerializable("ORDER");
        super.onViewCreated(view, savedInstanceState);
        orderItemEditHandle(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired on TAG in onResume and onPause, so each visible period is
        // tracked once.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    void init(){
        // Sets the inherited creation flag and turns the shared form into a send screen: no
        // navigation icon, no clear button, send-order title and button text.
        creatFlag = true;
        ivNav.setVisibility( View.INVISIBLE );
        btnClear.setVisibility( View.GONE );
        tvTitle.setText(R.string.order_send_again_title);
        btnSubmit.setText(R.string.btn_send_order);
    }

    @Override
    void searchDriver() {
        // The last argument is derived from the type label: a label equal to the long-type string
        // sends "0", any other label, short or empty, sends "1".
        SearchDriverActivity.start(getActivity(), mBundleOrder.getId(), mBundleOrder.getVehicleId(),cOrderType.getText().equals(getString(R.string.order_long_type))?"0":"1");
    }
    @Override
    Order getOrder() {
        return mBundleOrder;
    }

    @Override
    public void otherInfoHandle() {
        super.otherInfoHandle();
        // The type string picks the layout. Null leaves the type views untouched, empty hides the
        // type row, "0" shows the long-haul block with blank send and arrival times, and "1" shows
        // a blank transport-time field instead.
        mOrderType=mOrder.getOrderType();
        if(mOrderType!=null){
            if(TextUtils.isEmpty(mOrderType)){
                cOrderType.setVisibility(View.GONE);
            }else if("0".equals(mOrderType)){
                cOrderType.setText(getString(R.string.order_long_type));
                llTypeLong.setVisibility(View.VISIBLE);
                cTransportTime.setVisibility(View.GONE);
                cSendTime.setText("");
                cArrivalTime.setText("");
            }else if("1".equals(mOrderType)){
                cOrderType.setText(getString(R.string.order_short_type));
                llTypeLong.setVisibility(View.GONE);
                cTransportTime.setVisibility(View.VISIBLE);
                cTransportTime.setText("");
            }
        }
        // The electronic contract code and the owner rate id are reset so that values from the
        // copied order are not resubmitted.
        if(cElectronicCode.getVisibility()==View.VISIBLE){
            cElectronicCode.setText("");
        }
        mCargoOwnerRateId="";

        if(mUser!=null){
            // Insurance is offered only for long-haul ("0") orders and only when a user is loaded.
            if("0".equals(mOrderType)){
                rlLine.setVisibility(View.VISIBLE);
                llInsuranceSwitch.setVisibility(View.VISIBLE);
            }else{
                rlLine.setVisibility(View.GONE);
                llInsuranceSwitch.setVisibility(View.GONE);
            }
            // A watcher is added each time this method runs, and every added watcher reacts to
            // edits of the insurance amount.
            cInsuranceCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the amount blanks the rate and payment locally. Any other text asks
                    // the server to compute them, and the answer arrives in onActionSucc as
                    // INSURANCE_COMPUTE.
                    if(s.length()==0){
                        cInsuranceRate.setText("");
                        cInsurancePayment.setText("");
                    }else{
                        mOrderApi.insuraceCompute(insuranceId, s.toString());
                    }
                }
            });
        }
    }
    @Override
    void doSubmit() {
        String srcLonLat = RegionUtil.getLineCode(mRegionSrc);
        String srcAddress = RegionUtil.getLineName(mRegionSrc);
        String destLonLat = RegionUtil.getLineCode(mRegionDest);
        String destAddress = RegionUtil.getLineName(mRegionDest);
        String deliveryAddress = cSrcAddress.getText();
        String receivingAddress = cDestAddress.getText();
        String totalMileage = cMileage.getText();
        String vehicleTypeId = "";
        // A vehicle type chosen on the form wins; otherwise the selected driver's type id is used
        // if it is not empty, and the id stays "" if neither gives one.
        if (mVehicle == null){
            if (!TextUtils.isEmpty(mDriver.getVehicleTypeId())){
                vehicleTypeId = mDriver.getVehicleTypeId();
            }
        }else{
            vehicleTypeId = mVehicle.getId();
        }

        String vehicleLengthId="";
        // The vehicle length follows the same order of preference: the chosen length first, then
        // the driver's length id, then "".
        if (mVehicleLength == null){
            if (!TextUtils.isEmpty(mDriver.getVehicleLengthId())){
                vehicleLengthId = mDriver.getVehicleLengthId();
            }
        }else{
            vehicleLengthId = mVehicleLength.getId();
        }

        String senderName = cSenderName.getText();
        String senderPhone = cSenderPhone.getText();
        String receiverName = cReceiverName.getText();
        String receiverPhone = cReceiverPhone.getText();
        String goodsNumber = cGoodsCount.getText();
        String goodsUnit = mGoodsUnit;
        String selectVehicle = "";
        String totalPrice = etPrice.getText().toString();
        String message = cAttachNeed.getText();
        String rule = ruleId;

        String orderType = mOrderType;
        String  startTime=cSendTime.getText();
        String  arrivalTime=cArrivalTime.getText();
        String  transportTime=cTransportTime.getText();

        String billType=cElectronicCode.getText();//电子合同
        if(TextUtils.isEmpty(billType)){
            billType="";
        }
        /****保险****/
        String insuranceReduce = "";//保险金额

        // The amount typed is multiplied by 10000 before sending. For example, "5" becomes
        // "50000.0". Non-numeric text makes Double.valueOf throw.
        if(s_insurance.isChecked()){
            insuranceReduce=String.valueOf(Double.valueOf(cInsuranceCount.getText().toString())*10000.0);

        }else if(!s_insurance.isChecked()||llInsuranceSwitch.getVisibility() == View.GONE){
            insuranceReduce = "";
            insuranceId = "";
        }
        /****保险****/
        if(mDriver!=null&&switchDriver.isChecked()){
            selectVehicle=String.valueOf(mDriver.getVehicleId());
        }

        // The empty-string arguments fill request fields that this screen does not collect. The
        // result is delivered to onActionSucc or onActionFail with action ORDER_CREATE.
        mOrderApi.orderCreate(srcLonLat, srcAddress, destLonLat, destAddress, totalMileage, vehicleTypeId, vehicleLengthId,
                "", senderName, senderPhone, receiverName, receiverPhone, "", goodsNumber, goodsUnit, selectVehicle, totalPrice,
                message, rule, deliveryAddress, receivingAddress, "", "", "", "",
                orderType, startTime,arrivalTime, transportTime,mGoodsTypeId,insuranceId,insuranceReduce,mCargoOwnerRateId,mBillType,billType);

    }

    @Override
    public void onActionSucc(Result result) {
        super.onActionSucc(result);
        // Results can arrive after the fragment has detached, and the handling below needs the
        // activity, so they are dropped.
        if(getActivity()==null){
            return ;
        }
        String action = result.getAction();
        if ("ORDER_CREATE".equals(action)) {
            Order order = ((OrderSendResult) result).getData();
            String orderCode = order.getId();
            // The submit button is re-enabled on both success and failure of the create call.
            btnSubmit.setEnabled(true);
            // Builds a snapshot of what was just sent and stores it through OrderSP.setOrder.
            Order orderSP= new Order();
            orderSP.setSrcLonLat(RegionUtil.saveLineId(mRegionSrc));
            orderSP.setSrcAddress(RegionUtil.saveLineName(mRegionSrc));
            orderSP.setDestLonLat(RegionUtil.saveLineId(mRegionDest));
            orderSP.setDestAddress(RegionUtil.saveLineName(mRegionDest));

            String deliveryAddress=cSrcAddress.getText();
            String receivingAddress=cDestAddress.getText();
            if(TextUtils.isEmpty(deliveryAddress)){
                deliveryAddress="";
            }
            if(TextUtils.isEmpty(receivingAddress)){
                receivingAddress="";
            }
            orderSP.setDeliveryAddress(deliveryAddress);
            orderSP.setReceivingAddress(receivingAddress);
            orderSP.setTotalMileage(cMileage.getText());
            // With the driver switch on, the manual vehicle choices are dropped so that the saved
            // type and length come from the driver.
            if(switchDriver.isChecked()){
                mVehicleLength=null;
                mVehicle=null;
            }
            if (mVehicle == null){
                orderSP.setVehicleTypeId(mDriver.getVehicleTypeId());
                orderSP.setVehicleTypeName(mDriver.getVehicleType());
            }else{
                orderSP.setVehicleTypeId(mVehicle.getId());
                orderSP.setVehicleTypeName(mVehicle.getName());
            }

            if(mVehicleLength==null){
                // mDriver is cleared only after both type and length have been read.
                orderSP.setVehicleLengthId(mDriver.getVehicleLengthId());
                orderSP.setVehicleLength(mDriver.getVehicleLength());
            }else{
                mDriver=null;
                orderSP.setVehicleLengthId(mVehicleLength.getId());
                orderSP.setVehicleLength(mVehicleLength.getVehicleLength());
            }
            // A manual type or length clears mDriver, so the driver name, phone, plate and vehicle
            // id below are saved only when the vehicle came wholly from the driver.
            if(mVehicle!=null){
                mDriver=null;
            }

            orderSP.setSenderName(cSenderName.getText());
            orderSP.setSenderPhone(cSenderPhone.getText());
            orderSP.setReceiverName(cReceiverName.getText());
            orderSP.setReceiverPhone(cReceiverPhone.getText());
            orderSP.setGoodsNumber(cGoodsCount.getText());
            orderSP.setGoodsUnit(mGoodsUnit);
            orderSP.setGoodsTypeName(cGoodsType.getText());
            orderSP.setGoodsTypeId(mGoodsTypeId);
            if(mDriver!=null){
                orderSP.setVehicleId(String.valueOf(mDriver.getVehicleId()));
                orderSP.setDriverName(mDriver.getName());
                orderSP.setDriverPhone(mDriver.getDriverPhone());
                orderSP.setPlateNumber(mDriver.getPlateNumber());
            }
            orderSP.setTotalPrice(etPrice.getText().toString());
            orderSP.setMessage(mAttachNeed);
            orderSP.setDeliveryAddress(cSrcAddress.getText());
            orderSP.setReceivingAddress(cDestAddress.getText());
            orderSP.setReceivingAddress(cDestAddress.getText());
            OrderSP.setOrder(orderSP);

            // Passes the payment from the last insurance compute. It is empty if none was run.
            OrderCreateSuccActivity.start(getActivity(), orderCode,insurancePayment);
            // Posts two events, one for the resend edit and one for order lists.
            EventBus.getDefault().post(new OrderSendAgainEditSuccEvent());
            EventBus.getDefault().post(new OrderRefreshEvent());
        }else if ("INSURANCE_COMPUTE".equals(action)) {
            // Keeps the compute result in computeBean and the payment in insurancePayment, which
            // the success screen receives after a later create.
            computeBean = ((ComputeResult) result).getData();
            if (computeBean != null) {
                insurancePayment=String.valueOf(computeBean.getInsurancePayment());
                // The rate is shown as a percentage formatted by PrecentFormatUtil.
                cInsuranceRate.setText(PrecentFormatUtil.getPercent(String.valueOf(computeBean.getInsuranceRate())));
                cInsurancePayment.setText(insurancePayment);
            }
        }
    }

    @Override
    public void onActionFail(Result result) {
        if(getActivity()==null){
            return ;
        }
        String action = result.getAction();
        // Only create failures reach super.onActionFail. Failures of other actions, such as the
        // insurance compute, are ignored here.
        if ("ORDER_CREATE".equals(action)) {
            super.onActionFail(result);
            btnSubmit.setEnabled(true);
            //重复下单
            if(result.getState().getStateCode().equals("4028")){
                Order order = ((OrderSendResult) result).getData();
                //order 对象不为空
                if(order!=null){
                    final String orderId = order.getId();
                    mdialog = new RepeatOrderDialog(getActivity());
                    mdialog.setOnIntentDetailListener(new RepeatOrderDialog.OnIntentDetailListener() {
                        @Override
                        public void onIntent() {
                            // Opens the detail screen of the order the server reported as already
                            // existing, passing an empty second argument.
                            OrderDetailActivity.start(OrderSendAgainFragment.this.getActivity(), orderId,"");
                        }
                    });
                    mdialog.showDialog(order.getOrderCode());
                }
            }

        }
    }
}
