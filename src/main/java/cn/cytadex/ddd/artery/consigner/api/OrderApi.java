/*
 * Builds order, payment, insurance and loan requests for the consigner side, and hands each one to
 * the inherited request method. Every public method starts from the map returned by
 * ApiController.getParams(). It then adds its arguments under the server's key names, which often
 * differ from the Java parameter names, and calls request with an action name and a third string
 * argument. The class declares no fields of its own; the constructor passes its context and
 * listener to BaseApi. Each call builds its own request, and this class needs no particular order
 * of calls.
 */
package cn.cytadex.ddd.artery.consigner.api;

import android.content.Context;
import android.text.TextUtils;

import cn.cytadex.ddd.artery.consigner.common.Constant;
import cn.cytadex.ddd.artery.consigner.component.storage.sp.UserSP;
import cn.cytadex.ddd.artery.consigner.net.IActionListener;

import java.util.HashMap;

/**
 * 车货匹配
 */
public class OrderApi extends BaseApi {

    /**
     * Passes the context and listener to BaseApi unchanged, so every request method below depends
     * on whatever BaseApi keeps from them.
     */
    public OrderApi(Context context, IActionListener listener) {
        super(context, listener);
    }

    /**
     * 主线路（废弃）
     */
    @Deprecated
    public void routeList() {
        // Sends only the base map from getParams under ROUTE_LIST; the method is marked
        // @Deprecated.
        HashMap<String, String> params = ApiController.getParams();
        request("ROUTE_LIST", params, "");
    }

    /**
     * 获取区县联动市
     */
    public void regionList() {
        // The lookup calls here and just below add no arguments of their own, so they differ only
        // in the action name passed to request.
        HashMap<String, String> params = ApiController.getParams();
        request("REGION_LIST", params, "");
    }

    /**
     * 车辆类型
     */
    public void vehicleTypeList() {
        HashMap<String, String> params = ApiController.getParams();
        request("VEHICLE_TYPE_LIST", params, "");
    }

    /**
     * 车辆车长
     */
    public void vehicleLengthList() {
        HashMap<String, String> params = ApiController.getParams();
        request("VEHICLE_LENGTH_LIST", params, "");
    }

    /**
     * 获取运费
     */
    public void cost(String orderFee) {
        // The fee string goes out exactly as given, with no parsing or formatting. A caller
        // passing "120.50" sends orderFee=120.50.
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderFee", orderFee);
        request("ORDER_FEE", params, "");
    }

    /**
     * 指定司机 查询司机
     */
    public void searchDriver(String plateNumber, String orderType) {
        // Both keys are put even when an argument is null or empty, because HashMap accepts null
        // values and nothing here checks them.
        HashMap<String, String> params = ApiController.getParams();
        params.put("plateNumber", plateNumber);
        params.put("orderType", orderType);
        request("SEARCH_DRIVER_LIST", params, "");
    }

    /**
     * 下单
     *
     * @param useTime  用车时间
     */
    public void orderCreate(String cscId, String pickUpPoint, String transferIds, String deliveryPoint,
                            String distance, String vehicleType, String mustVehicleLength,
                            String useTime, String senderName, String senderPhone, String receiverName, String receiverPhone,
                            String goodsName, String goodsQty, String measureUnit, String specifyVehicle,
                            String excuteFee, String msg, String contractNo, String deliveryAddress, String receivingAddress,
                            String cardholder, String accountBankName, String openBankCode, String bankCardNo,
                            String orderType, String expectSenderTime, String expectUserEnsureTime, String transportTime,
                            String goodsTypeId, String insuranceId, String premium, String cargoOwnerRateId,
                            String orderPicType, String electronicNumber) {
        // Several arguments are renamed on the way out: cscId becomes startCscId, transferIds
        // becomes endCscId, distance becomes routeMileage, excuteFee becomes carriageFee,
        // contractNo becomes ruleIds and premium becomes insuranceEntryFee. Keep this mapping in
        // step with orderUpdate and orderCheckUpdate, which copy it.
        HashMap<String, String> params = ApiController.getParams();
        params.put("startCscId", cscId);
        params.put("startPoint", pickUpPoint);
        params.put("endCscId", transferIds);
        params.put("endPoint", deliveryPoint);
        params.put("routeMileage", distance);
        params.put("vehicleTypeId", vehicleType);
        params.put("vehicleLengthId", mustVehicleLength);
        params.put("useTime", useTime);
        params.put("senderName", senderName);
        params.put("senderPhone", senderPhone);
        // TextUtils.isEmpty is true for both null and "", so a null receiverName is sent as ""
        // rather than as a null value. The other arguments get no such treatment.
        params.put("receiverName", TextUtils.isEmpty(receiverName) ? "" : receiverName);
        params.put("receiverPhone", receiverPhone);
        params.put("goodsName", goodsName);
        params.put("goodsNumber", goodsQty);
        params.put("goodsUnit", measureUnit);
        params.put("deliveryAddress", deliveryAddress);
        params.put("receivingAddress", receivingAddress);
        params.put("cardholder", cardholder);
        params.put("bankName", accountBankName);
        params.put("transportTime", transportTime);
        params.put("goodsTypeId", goodsTypeId);
        // The bank code gets the same null-to-empty treatment as receiverName, while bankCardNo on
        // the next line is put as given.
        params.put("bankCode", TextUtils.isEmpty(openBankCode) ? "" : openBankCode);
        params.put("bankCard", bankCardNo);// 银行卡号
        params.put("orderType", orderType);
        params.put("expectSenderTime", expectSenderTime);
        params.put("expectUserEnsureTime", expectUserEnsureTime);
        // vehicleId is added only when a vehicle was chosen. For example, specifyVehicle "" leaves
        // the key out entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(specifyVehicle)) {
            params.put("vehicleId", specifyVehicle);
        }
        params.put("carriageFee", excuteFee);
        params.put("message", msg);
        // platformId comes from Constant rather than from the caller, so every order created here
        // carries the same platform value.
        params.put("platformId", Constant.PLATFORM_ID); // 默认写3：代发货端
        // ruleIds is left out when contractNo is null or empty, in the same way as vehicleId.
        if (!TextUtils.isEmpty(contractNo)) {
            params.put("ruleIds", contractNo);
        }
        // Unlike the optional keys, the insurance fields are always put, even when the caller has
        // no insurance selected.
        params.put("insuranceId", insuranceId);
        params.put("insuranceEntryFee", premium);
        params.put("cargoOwnerRateId", cargoOwnerRateId);
        params.put("orderPicType", orderPicType);
        // The electronic waybill number is optional. An empty string omits the key, so a call with
        // electronicNumber "" and contractNo "R1" sends ruleIds but no electronicNumber.
        if (!TextUtils.isEmpty(electronicNumber)) {//电子货单号
            params.put("electronicNumber", electronicNumber);
        }
        // Only the action name separates this request from orderUpdate, apart from the extra
        // orderId that orderUpdate adds.
        request("ORDER_CREATE", params, "");
    }

    /**
     * 编辑
     *
     * @param useTime 用车时间
     */
    public void orderUpdate(String orderId, String cscId, String pickUpPoint, String transferIds, String deliveryPoint,
                            String distance, String vehicleType, String mustVehicleLength,
                            String useTime, String senderName, String senderPhone, String receiverName, String receiverPhone,
                            String goodsName, String goodsQty, String measureUnit, String specifyVehicle,
                            String excuteFee, String msg, String contractNo, String deliveryAddress, String receivingAddress,
                            String cardholder, String accountBankName, String openBankCode, String bankCardNo,
                            String orderType, String expectSenderTime, String expectUserEnsureTime, String transportTime,
                            String goodsTypeId, String insuranceId, String premium, String cargoOwnerRateId,
                            String orderPicType, String electronicNumber) {
        // The body matches orderCreate line for line, except for orderId; a new field added to one
        // should normally be added to the other.
        HashMap<String, String> params = ApiController.getParams();
        // orderId is put unconditionally, so a null id is sent as a null map value rather than
        // left out.
        params.put("orderId", orderId);
        params.put("startCscId", cscId);
        params.put("startPoint", pickUpPoint);
        params.put("endCscId", transferIds);
        params.put("endPoint", deliveryPoint);
        params.put("routeMileage", distance);
        params.put("vehicleTypeId", vehicleType);
        params.put("vehicleLengthId", mustVehicleLength);
        params.put("useTime", useTime);
        params.put("senderName", senderName);
        params.put("senderPhone", senderPhone);
        params.put("receiverName", TextUtils.isEmpty(receiverName) ? "" : receiverName);
        params.put("receiverPhone", receiverPhone);
        params.put("goodsName", goodsName);
        params.put("goodsNumber", goodsQty);
        params.put("goodsUnit", measureUnit);
        params.put("deliveryAddress", deliveryAddress);
        params.put("receivingAddress", receivingAddress);
        params.put("cardholder", cardholder);
        params.put("bankName", accountBankName);
        params.put("transportTime", transportTime);
        params.put("goodsTypeId", goodsTypeId);
        params.put("bankCode", TextUtils.isEmpty(openBankCode) ? "" : openBankCode);
        params.put("bankCard", bankCardNo); // 银行卡号
        params.put("orderType", orderType);
        params.put("expectSenderTime", expectSenderTime);
        params.put("expectUserEnsureTime", expectUserEnsureTime);
        if (!TextUtils.isEmpty(specifyVehicle)) {
            params.put("vehicleId", specifyVehicle);
        }
        params.put("carriageFee", excuteFee);
        params.put("message", msg);
        params.put("platformId", Constant.PLATFORM_ID); // 默认写3：代发货端
        if (!TextUtils.isEmpty(contractNo)) {
            params.put("ruleIds", contractNo);
        }
        params.put("insuranceId", insuranceId);
        params.put("insuranceEntryFee", premium);
        params.put("cargoOwnerRateId", cargoOwnerRateId);
        params.put("orderPicType", orderPicType);
        if (!TextUtils.isEmpty(electronicNumber)) {//电子货单号
            params.put("electronicNumber", electronicNumber);
        }
        // The same parameter set as ORDER_CREATE goes under a different action name.
        request("ORDER_UPDATE", params, "");
    }

    /**
     * 订单核对编辑
     *
     * @param orderId           审核通过的订单号
     * @param cscId             由几个区县拼成
     * @param pickUpPoint       装货点
     * @param transferIds       中转点
     * @param deliveryPoint     卸货点
     * @param distance          距离
     * @param vehicleType       车型ID
     * @param mustVehicleLength 必须车长
     * @param useTime           用车时间（开始时间）
     * @param senderName        发货人名称
     * @param senderPhone       发货人手机号（可以修改）
     * @param receiverName      收货人姓名
     * @param receiverPhone     收货人手机号（可以修改）
     * @param goodsName         货物名称
     * @param goodsQty          货物数量
     * @param measureUnit       数量单位
     * @param specifyVehicle    指定车辆（车辆id）
     * @param excuteFee         附加费用
     * @param msg               备注信息
     * @param contractNo        运输计划ID：合同编号（主合同00000000）
     * @param deliveryAddress   发货人地址
     * @param receivingAddress  收货人地址
     * @param cardholder        持卡人
     * @param accountBankName   开户银行名称
     * @param openBankCode      开户行代码
     * @param bankCardNo        银行卡号
     * @param orderType         1：平台, 2：货主，3：货主的司机
     * @param expectSenderTime  用车时间（宽口水泥）
     * @param expectUserEnsureTime  指定签收时间
     * @param transportTime     运输时间（开始时间）
     */
    public void orderCheckUpdate(String orderId, String cscId, String pickUpPoint, String transferIds, String deliveryPoint,
                            String distance, String vehicleType, String mustVehicleLength,
                            String useTime, String senderName, String senderPhone, String receiverName, String receiverPhone,
                            String goodsName, String goodsQty, String measureUnit, String specifyVehicle,
                            String excuteFee, String msg, String contractNo, String deliveryAddress, String receivingAddress,
                            String cardholder, String accountBankName, String openBankCode, String bankCardNo,
                            String orderType, String expectSenderTime, String expectUserEnsureTime, String transportTime,
                            String goodsTypeId, String cargoOwnerRateId,
                            String orderPicType, String electronicNumber) {
        // Follows orderCreate's mapping with orderId added, but the signature has no insuranceId
        // or premium. That means insuranceId and insuranceEntryFee never appear in this request.
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderId", orderId);
        params.put("startCscId", cscId);
        params.put("startPoint", pickUpPoint);
        params.put("endCscId", transferIds);
        params.put("endPoint", deliveryPoint);
        params.put("routeMileage", distance);
        params.put("vehicleTypeId", vehicleType);
        params.put("vehicleLengthId", mustVehicleLength);
        params.put("useTime", useTime);
        params.put("senderName", senderName);
        params.put("senderPhone", senderPhone);
        params.put("receiverName", TextUtils.isEmpty(receiverName) ? "" : receiverName);
        params.put("receiverPhone", receiverPhone);
        params.put("goodsName", goodsName);
        params.put("goodsNumber", goodsQty);
        params.put("goodsUnit", measureUnit);
        params.put("deliveryAddress", deliveryAddress);
        params.put("receivingAddress", receivingAddress);
        params.put("cardholder", cardholder);
        params.put("bankName", accountBankName);
        params.put("transportTime", transportTime);
        params.put("goodsTypeId", goodsTypeId);
        params.put("bankCode", TextUtils.isEmpty(openBankCode) ? "" : openBankCode);
        params.put("bankCard", bankCardNo); // 银行卡号
        params.put("orderType", orderType);
        params.put("expectSenderTime", expectSenderTime);
        params.put("expectUserEnsureTime", expectUserEnsureTime);
        if (!TextUtils.isEmpty(specifyVehicle)) {
            params.put("vehicleId", specifyVehicle);
        }
        params.put("carriageFee", excuteFee);
        params.put("message", msg);
        params.put("platformId", Constant.PLATFORM_ID); // 默认写3：代发货端
        if (!TextUtils.isEmpty(contractNo)) {
            params.put("ruleIds", contractNo);
        }

        // The blank line above is where the insurance keys sit in orderCreate and orderUpdate;
        // this variant goes straight from ruleIds to cargoOwnerRateId.
        params.put("cargoOwnerRateId", cargoOwnerRateId);
        params.put("orderPicType", orderPicType);
        if (!TextUtils.isEmpty(electronicNumber)) {//电子货单号
            params.put("electronicNumber", electronicNumber);
        }
        // The action name is ORDER_CHECK_UPDATE, kept separate from the plain ORDER_UPDATE
        // request.
        request("ORDER_CHECK_UPDATE", params, "");
    }

    /**
     * 订单详情
     */
    public void orderInfo(String orderCode, String transportPlanId) {
        // The transportPlanId argument is forwarded; every other filter is passed as "", so the
        // request carries orderId plus empty filters, and transportPlanId when it is non-empty.
        orderInfo(orderCode, "", "", "", "", transportPlanId);
    }

    /**
     * 订单详情
     *
     * @param status 状态完成 ed  状态进行中 ing  状态计划用车中：plan
     * @param senderPhone 发件人手机号
     */
    public void orderInfo(String orderCode, String status, String senderPhone, String receiverPhone,
                          String plateNumber) {
        // Passing "" as transportPlanId makes the six-argument overload skip that key, so this
        // form never sends transportPlanId.
        orderInfo(orderCode, status, senderPhone, receiverPhone, plateNumber, "");
    }

    /**
     * 订单详情
     *
     * @param status 状态完成 ed  状态进行中 ing  状态计划用车中：plan
     * @param senderPhone 发件人手机号
     */
    public void orderInfo(String orderCode, String status, String senderPhone, String receiverPhone,
                          String plateNumber, String transportPlanId) {
        // All filter keys are put even when empty. A call orderInfo("A1", "T9") therefore sends
        // orderId=A1, empty tabStatus, senderPhone, receiverPhone and plateNumber, and
        // transportPlanId=T9.
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderId", orderCode);
        params.put("tabStatus", status);
        params.put("senderPhone", senderPhone);
        params.put("receiverPhone", receiverPhone);
        params.put("plateNumber", plateNumber);
        // transportPlanId is the only optional key in the detail request.
        if (!TextUtils.isEmpty(transportPlanId)) {
            params.put("transportPlanId", transportPlanId);
        }
        request("ORDER_DETAIL", params, "");
    }

    /**
     * 订单列表
     *
     * @param status "ing"：进行中, "ed"：已完成, "plan"：计划用车中、“quo”：报价中
     */
    public void orderList(String lastRowId, String status, String senderPhone,
                          String receiverPhone, String plateNumber, String electronicNumber) {
        HashMap<String, String> params = ApiController.getParams();
        // The account is read from UserSP at call time instead of being passed in, so the value
        // depends on what UserSP holds when the list is requested.
        params.put("userAccount", UserSP.getUserPhone());
        // lastRowId is omitted when empty, so an empty or null value requests the list without a
        // row cursor. A later page passes the last row id received.
        if (!TextUtils.isEmpty(lastRowId)) {
            params.put("lastRowId", lastRowId);
        }
        params.put("tabStatus", status);
        params.put("senderPhone", senderPhone);
        params.put("receiverPhone", receiverPhone);
        params.put("plateNumber", plateNumber);
        //电子货单号
        if (!TextUtils.isEmpty(electronicNumber)) {
            params.put("electronicNumber", electronicNumber);
        }
        // The page size comes from Constant.PAGE_COUNT, so callers cannot change it through this
        // method.
        params.put("pageCount", Constant.PAGE_COUNT);
        // This is the only request in the class whose third argument is non-empty; it passes
        // "ORDER_LIST" where every other method passes "".
        request("ORDER_LIST", params, "ORDER_LIST");
    }

    /**
     * 未审核通过的订单列表
     *
     * @param status "ing"：进行中, "ed"：已完成, "plan"：计划用车中、“quo”：报价中
     */
    public void unpassOrderList(String lastRowId, String status, String senderPhone,
                                String receiverPhone, String plateNumber) {
        // Differs from orderList in three ways: it has no electronicNumber filter, it uses the
        // action UNPASS_ORDER_LIST, and its third argument is "".
        HashMap<String, String> params = ApiController.getParams();
        params.put("userAccount", UserSP.getUserPhone());
        if (!TextUtils.isEmpty(lastRowId)) {
            params.put("lastRowId", lastRowId);
        }
        params.put("tabStatus", status);
        params.put("senderPhone", senderPhone);
        params.put("receiverPhone", receiverPhone);
        params.put("plateNumber", plateNumber);
        params.put("pageCount", Constant.PAGE_COUNT);
        request("UNPASS_ORDER_LIST", params, "");
    }

    /**
     * 待审核列表
     */
    public void checkUnpassList(String lastRowId, String status) {
        HashMap<String, String> params = ApiController.getParams();
        // userAccount again comes from UserSP. Here both the cursor and the status are optional
        // and are left out when empty.
        params.put("userAccount", UserSP.getUserPhone());
        if (!TextUtils.isEmpty(lastRowId)) {
            params.put("lastRowId", lastRowId);
        }
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }
        // This uses the same fixed page size as the other order lists.
        params.put("pageCount", Constant.PAGE_COUNT);
        request("CHECK_UNPASS_ORDER", params, "");
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderCode, String cancleReason) {
        HashMap<String, String> params = ApiController.getParams();
        // The reason goes under the key cancleReason as spelled. Changing the spelling changes the
        // key that is sent.
        params.put("orderId", orderCode);
        params.put("cancleReason", cancleReason);
        request("CANCEL_ORDER", params, "");
    }

    // 订单状态修改
    // 货主发货
    public void send(String orderId) {
        // Only the order id is sent; the action name alone marks the shipment as sent.
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderId", orderId);
        request("ORDER_SEND", params, "");
    }

    // 货主已到货
    public void arrived(String orderId) {
        // Like send, this carries only orderId and relies on the action name ORDER_ARRIVED.
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderId", orderId);
        request("ORDER_ARRIVED", params, "");
    }

    /**
     * 定金确认后修改定金为实际定金金额
     */
    public void updateDownPayment(String orderId, String depositPayment, String consumeFee) {
        // Both amounts are forwarded as strings with no numeric checks. depositPayment and
        // consumeFee are always put together.
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderId", orderId);
        params.put("depositPayment", depositPayment);
        params.put("consumeFee", consumeFee);
        request("ORDER_UPDATE_DOWN_PAYMENT", params, "");
    }

    /**
     * 尾款支付确认后,修改尾款为实际支付金额
     */
    public void updateBalancePayment(String orderId, String finalPayment) {
        // Only the final payment amount is sent, as a string with no numeric checks.
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderId", orderId);
        params.put("finalPayment", finalPayment);
        request("ORDER_UPDATE_BALANCE_PAYMENT", params, "");
    }

    /**
     * 支付金额与方式确认
     */
    public void payPrice(String orderId) {
        // The request carries just the order id under ORDER_PAY_PRICE.
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderId", orderId);
        request("ORDER_PAY_PRICE", params, "");
    }

    /**
     * 生成支付参数 （废弃）
     */
    @Deprecated
    public void payParams(String orderCode, String payMethod, String orderInfo) {
        // This deprecated overload adds an orderInfo string and a fixed iosFlag literal, which the
        // two-argument overload below leaves out.
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderCode", orderCode);
        params.put("payMethod", payMethod);
        params.put("orderInfo", orderInfo);
        // The flag value is a constant literal, not taken from any argument.
        params.put("iosFlag", "3");
        request("ORDER_PAY_PARAMS", params, "");
    }

    /**
     * 生成支付参数
     */
    public void payParams(String orderCode, String payMethod) {
        // This uses the same ORDER_PAY_PARAMS action as the deprecated overload but sends only
        // orderCode and payMethod.
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderCode", orderCode);
        params.put("payMethod", payMethod);
        request("ORDER_PAY_PARAMS", params, "");
    }

    /**
     * 线下支付
     */
    public void offlinePay(String orderId) {
        // Only orderId is added for ORDER_OFFLINE_PAY.
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderId", orderId);
        request("ORDER_OFFLINE_PAY", params, "");
    }

    /**
     * 发货判断车辆状态
     */
    public void checkVehicleStatus(String plateNumber, String orderCode, String vehicleId, String orderType) {
        // plateNumber is always sent. orderCode (sent as orderId), vehicleId and orderType are
        // each added only when non-empty, so a call with only a plate sends that one key.
        HashMap<String, String> params = ApiController.getParams();
        params.put("plateNumber", plateNumber);
        if (!TextUtils.isEmpty(orderCode)) {
            params.put("orderId", orderCode);
        }
        if (!TextUtils.isEmpty(vehicleId)) {
            params.put("vehicleId", vehicleId);
        }
        if (!TextUtils.isEmpty(orderType)) {
            params.put("orderType", orderType);
        }
        request("CHECK_VEHICLE_STATUS", params, "");
    }

    /**
     * 订单装货上传装货照片
     */
    public void loadingPhotos(String orderCode, String quantityPics) {
        HashMap<String, String> params = ApiController.getParams();
        // The loading, unloading and arrival photo methods all put their pictures under the same
        // key, pics. Only the action name tells the three requests apart.
        params.put("orderId", orderCode);
        params.put("pics", quantityPics);
        request("ORDER_LOADING_PHOTOS", params, "");
    }

    /**
     * 订单卸货上传到货照片
     */
    public void unloadingPhotos(String orderCode, String unloadingPics) {
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderId", orderCode);
        // The unloading pictures reuse the pics key; the action ORDER_UNLOADING_PHOTOS identifies
        // them.
        params.put("pics", unloadingPics);
        request("ORDER_UNLOADING_PHOTOS", params, "");
    }

    /**
     * 订单已到货上传到货照片
     */
    public void arrivalPhotos(String orderCode, String pics) {
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderId", orderCode);
        // Same shape as the two methods above; only ORDER_ARRIVAL_PHOTOS differs.
        params.put("pics", pics);
        request("ORDER_ARRIVAL_PHOTOS", params, "");
    }

    /**
     * Sends only the base map under LAST_PLATENUMBER; it takes no arguments and adds no keys.
     */
    public void lastPlateNum() {
        HashMap<String, String> params = ApiController.getParams();
        request("LAST_PLATENUMBER", params, "");
    }

    /**
     * 订单重发
     */
    public void resendOrder(String id, String count) {
        HashMap<String, String> params = ApiController.getParams();
        // The keys here are plain id and count, not orderId as most order actions use.
        params.put("id", id);
        params.put("count", count);
        request("ORDER_RESEND", params, "");
    }

    /**
     * 货物类型列表
     */
    public void goodsTypeList() {
        // The goods type list request carries no arguments beyond the base map.
        HashMap<String, String> params = ApiController.getParams();
        request("GOODS_TYPE_LIST", params, "");
    }

    /**
     * 保险详情
     */
    public void insuranceDetail() {
        // insuranceDetail likewise adds nothing to the base map.
        HashMap<String, String> params = ApiController.getParams();
        request("INSURANCE_DETAIL", params, "");
    }

    /**
     * 保险计算
     */
    public void insuraceCompute(String insuranceId, String money) {
        HashMap<String, String> params = ApiController.getParams();
        // The amount goes under insuranceEntryFee, the same key that orderCreate fills from its
        // premium argument.
        params.put("insuranceId", insuranceId);
        params.put("insuranceEntryFee", money);
        request("INSURANCE_COMPUTE", params, "");
    }

    /**
     * 保费支付
     */
    public void insurancePay(String orderIds) {
        HashMap<String, String> params = ApiController.getParams();
        // orderIds is a single string put as given; this method does not split or check it.
        params.put("orderIds", orderIds);
        request("INSURANCE_PAY", params, "");
    }

    /**
     * 添加保险
     */
    public void addInsurance(String orderId, String insuranceId, String money) {
        HashMap<String, String> params = ApiController.getParams();
        // This sends the same two insurance keys as insuraceCompute, plus the order the insurance
        // is added to.
        params.put("orderId", orderId);
        params.put("insuranceId", insuranceId);
        params.put("insuranceEntryFee", money);
        request("ADD_INSURANCE", params, "");
    }

    /**
     * 保险支付信息
     */
    public void insurancePayInfo(String orderIds) {
        HashMap<String, String> params = ApiController.getParams();
        // This sends the same orderIds key as insurancePay, under a different action.
        params.put("orderIds", orderIds);
        request("INSURANCE_PAY_INFO", params, "");
    }

    /**
     * 运费贷款还款
     */
    public void loanOrderRepayment(String orderIds, String price) {
        HashMap<String, String> params = ApiController.getParams();
        // Both the ids and the price go out as given strings.
        params.put("orderIds", orderIds);
        params.put("price", price);
        request("LOAN_ORDER_REPAYMENT", params, "");
    }

    /**
     * 贷款信息
     */
    public void loanInfo() {
        // loanInfo sends only the base map.
        HashMap<String, String> params = ApiController.getParams();
        request("LOAN_INFO", params, "");
    }

    /**
     * 贷款明细
     */
    public void loanDetail(String lastRowId, String pageCount, String orderCode, String createTimeStart,
                           String createTimeEnd, String paymentStart, String paymentEnd, String status) {
        // Unlike the order lists, every key here is put unconditionally, including lastRowId, and
        // pageCount comes from the caller rather than from Constant. Empty filters are therefore
        // sent as empty or null values.
        HashMap<String, String> params = ApiController.getParams();
        params.put("lastRowId", lastRowId);
        params.put("pageCount", pageCount);
        params.put("orderCode", orderCode);
        params.put("createTimeStart", createTimeStart);
        params.put("createTimeEnd", createTimeEnd);
        params.put("paymentStart", paymentStart);
        params.put("paymentEnd", paymentEnd);
        params.put("status", status);
        request("LOAN_DETAIL", params, "");
    }

    /**
     * 运费贷款额度提升列表
     */
    public void OrderLoanList(String lastRowId, String pageCount, String orderCode, String priceStart, String priceEnd,
                              String status) {
        // Keys are renamed: orderCode becomes id, priceStart and priceEnd become amountStart and
        // amountEnd, and status becomes types.
        HashMap<String, String> params = ApiController.getParams();
        params.put("lastRowId", lastRowId);
        params.put("pageCount", pageCount);
        params.put("id", orderCode);
        params.put("amountStart", priceStart);
        params.put("amountEnd", priceEnd);
        params.put("types", status);
        request("ORDER_LOAN_LIST", params, "");
    }

    /**
     * 额度提升运费贷款
     */
    public void OrderLoanUsed(String orderIds) {
        // This uses the same orderIds key as the insurance and repayment calls.
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderIds", orderIds);
        request("ORDER_LOAN_USED", params, "");
    }

    /**
     * 补全运单，发布运单
     */
    public void orderComplement(String orderId, String goodsNumber, String goodsUnit, String message, String sendTime,
                                String vehicleId, String carriageFee, String uploadPic, String cargoOwnerRateId,
                                String electronicNumber) {
        HashMap<String, String> params = ApiController.getParams();
        // orderId, goodsNumber, goodsUnit and message are always put, whatever their values.
        params.put("orderId", orderId);
        params.put("goodsNumber", goodsNumber);
        params.put("goodsUnit", goodsUnit);
        params.put("message", message);
        // sendTime is optional and is left out when empty.
        if (!TextUtils.isEmpty(sendTime)) {
            params.put("sendTime", sendTime);
        }
        // Here vehicleId is put unconditionally, whereas orderCreate adds it only when non-empty.
        params.put("vehicleId", vehicleId);
        params.put("carriageFee", carriageFee);
        if (!TextUtils.isEmpty(uploadPic)) {
        }
        // cargoOwnerRateId is always sent, matching the order create and update methods.
        params.put("cargoOwnerRateId", cargoOwnerRateId);
        //电子货单号
        if (!TextUtils.isEmpty(electronicNumber)) {
            params.put("electronicNumber", electronicNumber);
        }
        // The request goes out under ORDER_COMPLEMENT.
        request("ORDER_COMPLEMENT", params, "");
    }

    /**
     * 确认订单
     */
    public void OrderConfirm(String orderIds) {
        // The ids are passed through as one string under orderIds.
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderIds", orderIds);
        request("ORDER_CONFIRM", params, "");
    }

    /**
     * 运输计划详情
     */
    public void transportPlanDetail(String transportPlanId) {
        HashMap<String, String> params = ApiController.getParams();
        // The plan id is put unconditionally here, whereas orderInfo adds it only when non-empty.
        params.put("transportPlanId", transportPlanId);
        request("TRANSPORT_PLAN_DETAIL", params, "");
    }

    /**
     * 获取费率，利率
     */
    public void rateList() {
        HashMap<String, String> params = ApiController.getParams();
        // rateList sends the base map only.
        request("RATE_LIST", params, "");
    }

    /**
     * 提交核对
     */
    public void submitCheck(String id) {
        HashMap<String, String> params = ApiController.getParams();
        // The key is plain id, as in resendOrder.
        params.put("id", id);
        request("SUBMIT_CHECK", params, "");
    }

    /**
     * 组织列表
     */
    public void unitList() {
        // unitList sends only the base map under UNIT_LIST.
        HashMap<String, String> params = ApiController.getParams();
        request("UNIT_LIST", params, "");
    }
}
