/*
 * Holds one order as the server sends it: ids and codes, several status flags, sender and
 * receiver, source and destination addresses, goods, vehicle, driver and bank card, fees, times, a
 * transport plan, an OrderInsurance, and lists of OrderCheckList and OrderPhoto entries. Almost
 * every value is a String, whatever it holds, so numbers, times and codes need parsing before use;
 * only canUpdateStatus and canSubmitCheckStatus are primitive booleans. Setters store values as
 * given, and getters return them without copying, including the list and insurance references.
 * Order extends Bean, not Result, so it has no action or state of its own.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.Bean;
import cn.cytadex.ddd.artery.consigner.model.net.insurance.OrderInsurance;

import java.util.ArrayList;

/**
 * An order: its parties, places, goods, vehicle, driver, money and times, as the server sends them.
 */
public class Order extends Bean {

    /**
     * id is a String, while ListBean.orderId and OrderLoanList.id are ints, so linking records
     * across these classes needs Integer.parseInt or String.valueOf. Integer.parseInt throws
     * NumberFormatException on a null or non-numeric id.
     */
    private String id;
    private String orderCode;
    private String orderType;
    /**
     * The status fields are strings, so checks against a code must use equals. == compares
     * references and can fail even when the text matches, for example when a status built at
     * runtime is compared with a literal.
     */
    private String orderStatus;
    private String orderPayStatus;
    private String orderFlowStatus;
    private String orderChecked;
    private String orderPicType;
    private String checkStatus;
    private String confirmStatus;
    /**
     * isChecking is a String, not a boolean. Its getter is getIsChecking, so bean tools see a
     * property named isChecking rather than checking.
     */
    private String isChecking;
    /**
     * Primitive booleans default to false, so an order built without setting these flags reads as
     * one whose status cannot be updated and whose check status cannot be submitted.
     */
    private boolean canUpdateStatus;
    private boolean canSubmitCheckStatus;
    /**
     * beforeOrderId and afterOrderId are Strings like id. The class holds no reference to other
     * Order objects, so reaching the order behind either id takes a separate lookup.
     */
    private String beforeOrderId;
    private String afterOrderId;
    /**
     * electronicNumber and cancelReason are free strings stored as given; no check here ties
     * cancelReason to orderStatus.
     */
    private String electronicNumber;
    private String cancelReason;
    /**
     * A plain String on the order, separate from ResultState's stateMessage.
     */
    private String message;
    /**
     * Sender and receiver names and phones are stored as given. No format check happens here, so
     * an empty or null phone reaches callers unchanged.
     */
    private String senderName;
    private String senderPhone;
    private String receiverName;
    private String receiverPhone;
    /**
     * Each end has two address strings and one srcLonLat or destLonLat string. Unlike
     * LngLatDataResult, longitude and latitude share one field here, so splitting them depends on
     * the text that was set.
     */
    private String srcAddress;
    private String deliveryAddress;
    private String srcLonLat;
    private String destAddress;
    private String receivingAddress;
    private String destLonLat;
    /**
     * totalMileage is a String, so parse it before any sum: "12" + "3" joins to "123" rather than
     * giving 15.
     */
    private String totalMileage;
    private String goodsName;
    private String goodsNumber;
    /**
     * goodsTypeId holds as text what GoodsType.id holds as an int, so goods type 3 appears here as
     * "3".
     */
    private String goodsTypeId;
    private String goodsTypeName;
    private String goodsUnit;
    private String goodsUnitName;
    /**
     * vehicleTypeId, vehicleLengthId and vehicleLength share names and the String type with
     * VehicleListBean, so choosing a familiar vehicle can fill these fields directly.
     */
    private String vehicleTypeId;
    private String vehicleTypeName;
    private String vehicleLengthId;
    private String vehicleLength;
    /**
     * vehicleId and plateNumber match the fields of the same names in VehicleListBean and
     * SearchVehicleBean by name and String type, so they can be copied across unchanged.
     */
    private String driverId;
    private String driverName;
    private String driverPhone;
    private String driverHeadPic;
    private String vehicleId;
    private String plateNumber;
    /**
     * The bank name, code, card and cardholder use the same four names and String type as
     * VehicleListBean, so a vehicle's card details can be copied across field for field.
     */
    private String bankName;
    private String bankCode;
    private String bankCard;
    private String cardholder;
    /**
     * Every fee and price field is a String. For example, totalPrice "100.5" and oilFee "20" must
     * be parsed, such as with BigDecimal, to add up to 120.5; string + instead joins them into
     * "100.520".
     */
    private String totalPrice;
    private String expectFreight;
    private String carriageFee;
    private String finalPayment;
    private String depositPayment;
    private String consumeFee;
    private String oilFee;
    private String overdueFee;
    private String ruleFeePayment;
    /**
     * payType and cargoOwnerRateId are kept as text, and this class does not interpret their
     * values.
     */
    private String payType;
    private String cargoOwnerRateId;
    /**
     * All times here are Strings, unlike the millisecond longs in Recording, ListBean and
     * OrderLoanList. Comparing two of them as text gives time order only if both use the same
     * fixed-width format.
     */
    private String createTime;
    private String expectSenderTime;
    private String expectUserEnsureTime;
    private String transportTime;
    private String depositTime;
    private String payTime;
    private String checkTime;
    private String confirmTime;
    private String unloadPicTime;
    private String billingTime;
    private String invoiceTime;
    private String insurancePayTime;
    /**
     * The transport plan's id, status and creation time sit directly on the order as Strings, not
     * in a nested object like orderInsurance.
     */
    private String transportPlanId;
    private String transportPlanStatus;
    private String transportPlanCreateTime;
    /**
     * Null until set. getOrderInsurance returns this same object, so changes made through it alter
     * this order.
     */
    private OrderInsurance orderInsurance;
    /**
     * Both lists are null until set and are returned by reference, so check for null before
     * iterating; a missing list and an empty one are different states.
     */
    private ArrayList<OrderCheckList> orderCheckList;
    private ArrayList<OrderPhoto> orderPhotos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderPayStatus() {
        return orderPayStatus;
    }

    public void setOrderPayStatus(String orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

    public String getOrderFlowStatus() {
        return orderFlowStatus;
    }

    public void setOrderFlowStatus(String orderFlowStatus) {
        this.orderFlowStatus = orderFlowStatus;
    }

    public String getOrderChecked() {
        return orderChecked;
    }

    public void setOrderChecked(String orderChecked) {
        this.orderChecked = orderChecked;
    }

    public String getOrderPicType() {
        return orderPicType;
    }

    public void setOrderPicType(String orderPicType) {
        this.orderPicType = orderPicType;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getIsChecking() {
        return isChecking;
    }

    public void setIsChecking(String isChecking) {
        this.isChecking = isChecking;
    }

    /**
     * The is prefix follows the JavaBeans rule for boolean getters, so bean tools see the property
     * as canUpdateStatus.
     */
    public boolean isCanUpdateStatus() {
        return canUpdateStatus;
    }

    public void setCanUpdateStatus(boolean canUpdateStatus) {
        this.canUpdateStatus = canUpdateStatus;
    }

    public boolean isCanSubmitCheckStatus() {
        return canSubmitCheckStatus;
    }

    public void setCanSubmitCheckStatus(boolean canSubmitCheckStatus) {
        this.canSubmitCheckStatus = canSubmitCheckStatus;
    }

    public String getBeforeOrderId() {
        return beforeOrderId;
    }

    public void setBeforeOrderId(String beforeOrderId) {
        this.beforeOrderId = beforeOrderId;
    }

    public String getAfterOrderId() {
        return afterOrderId;
    }

    public void setAfterOrderId(String afterOrderId) {
        this.afterOrderId = afterOrderId;
    }

    public String getElectronicNumber() {
        return electronicNumber;
    }

    public void setElectronicNumber(String electronicNumber) {
        this.electronicNumber = electronicNumber;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getSrcAddress() {
        return srcAddress;
    }

    public void setSrcAddress(String srcAddress) {
        this.srcAddress = srcAddress;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getSrcLonLat() {
        return srcLonLat;
    }

    public void setSrcLonLat(String srcLonLat) {
        this.srcLonLat = srcLonLat;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getDestLonLat() {
        return destLonLat;
    }

    public void setDestLonLat(String destLonLat) {
        this.destLonLat = destLonLat;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getGoodsUnitName() {
        return goodsUnitName;
    }

    public void setGoodsUnitName(String goodsUnitName) {
        this.goodsUnitName = goodsUnitName;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getVehicleLengthId() {
        return vehicleLengthId;
    }

    public void setVehicleLengthId(String vehicleLengthId) {
        this.vehicleLengthId = vehicleLengthId;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriverHeadPic() {
        return driverHeadPic;
    }

    public void setDriverHeadPic(String driverHeadPic) {
        this.driverHeadPic = driverHeadPic;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getExpectFreight() {
        return expectFreight;
    }

    public void setExpectFreight(String expectFreight) {
        this.expectFreight = expectFreight;
    }

    public String getCarriageFee() {
        return carriageFee;
    }

    public void setCarriageFee(String carriageFee) {
        this.carriageFee = carriageFee;
    }

    public String getFinalPayment() {
        return finalPayment;
    }

    public void setFinalPayment(String finalPayment) {
        this.finalPayment = finalPayment;
    }

    public String getDepositPayment() {
        return depositPayment;
    }

    public void setDepositPayment(String depositPayment) {
        this.depositPayment = depositPayment;
    }

    public String getConsumeFee() {
        return consumeFee;
    }

    public void setConsumeFee(String consumeFee) {
        this.consumeFee = consumeFee;
    }

    public String getOilFee() {
        return oilFee;
    }

    public void setOilFee(String oilFee) {
        this.oilFee = oilFee;
    }

    public String getOverdueFee() {
        return overdueFee;
    }

    public void setOverdueFee(String overdueFee) {
        this.overdueFee = overdueFee;
    }

    public String getRuleFeePayment() {
        return ruleFeePayment;
    }

    public void setRuleFeePayment(String ruleFeePayment) {
        this.ruleFeePayment = ruleFeePayment;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCargoOwnerRateId() {
        return cargoOwnerRateId;
    }

    public void setCargoOwnerRateId(String cargoOwnerRateId) {
        this.cargoOwnerRateId = cargoOwnerRateId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpectSenderTime() {
        return expectSenderTime;
    }

    public void setExpectSenderTime(String expectSenderTime) {
        this.expectSenderTime = expectSenderTime;
    }

    public String getExpectUserEnsureTime() {
        return expectUserEnsureTime;
    }

    public void setExpectUserEnsureTime(String expectUserEnsureTime) {
        this.expectUserEnsureTime = expectUserEnsureTime;
    }

    public String getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(String transportTime) {
        this.transportTime = transportTime;
    }

    public String getDepositTime() {
        return depositTime;
    }

    public void setDepositTime(String depositTime) {
        this.depositTime = depositTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getUnloadPicTime() {
        return unloadPicTime;
    }

    public void setUnloadPicTime(String unloadPicTime) {
        this.unloadPicTime = unloadPicTime;
    }

    public String getBillingTime() {
        return billingTime;
    }

    public void setBillingTime(String billingTime) {
        this.billingTime = billingTime;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getInsurancePayTime() {
        return insurancePayTime;
    }

    public void setInsurancePayTime(String insurancePayTime) {
        this.insurancePayTime = insurancePayTime;
    }

    public String getTransportPlanId() {
        return transportPlanId;
    }

    public void setTransportPlanId(String transportPlanId) {
        this.transportPlanId = transportPlanId;
    }

    public String getTransportPlanStatus() {
        return transportPlanStatus;
    }

    public void setTransportPlanStatus(String transportPlanStatus) {
        this.transportPlanStatus = transportPlanStatus;
    }

    public String getTransportPlanCreateTime() {
        return transportPlanCreateTime;
    }

    public void setTransportPlanCreateTime(String transportPlanCreateTime) {
        this.transportPlanCreateTime = transportPlanCreateTime;
    }

    public OrderInsurance getOrderInsurance() {
        return orderInsurance;
    }

    public void setOrderInsurance(OrderInsurance orderInsurance) {
        this.orderInsurance = orderInsurance;
    }

    public ArrayList<OrderCheckList> getOrderCheckList() {
        return orderCheckList;
    }

    public void setOrderCheckList(ArrayList<OrderCheckList> orderCheckList) {
        this.orderCheckList = orderCheckList;
    }

    public ArrayList<OrderPhoto> getOrderPhotos() {
        return orderPhotos;
    }

    public void setOrderPhotos(ArrayList<OrderPhoto> orderPhotos) {
        this.orderPhotos = orderPhotos;
    }
}
