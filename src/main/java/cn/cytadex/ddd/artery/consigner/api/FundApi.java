/*
 * Builds and sends the app's payment, invoice, reconciliation-statement and bank-card requests.
 * Every method follows the same path: it takes a base parameter map from
 * ApiController.getParams(), adds its own keys, and passes the map to the inherited request() with
 * an action key string. The class keeps no state of its own; the context and listener go to
 * BaseApi through the constructor. Methods can be called in any order, and each call builds its
 * own map.
 */
package cn.cytadex.ddd.artery.consigner.api;

import android.content.Context;
import android.text.TextUtils;

import cn.cytadex.ddd.artery.consigner.common.Constant;
import cn.cytadex.ddd.artery.consigner.net.IActionListener;

import java.util.HashMap;

/**
 * 支付类
 */
public class FundApi extends BaseApi {
    /**
     * Hands both arguments to BaseApi; every request() call below relies on what BaseApi does with
     * them.
     */
    public FundApi(Context context, IActionListener listener) {
        super(context, listener);
    }

    /**
     * 银联支付 生成订单签名参数
     *
     * @param orderCode     货运订单code码
     * @param payMethod     支付方式 unionpay:银联支付
     * @param merId         商户号码,银联商户号
     * @param ylBackUrl     返回url
     */
    public void payUnionParams(String orderCode,String payMethod,String merId,String ylBackUrl){
        // The shared base map comes first, so this method's keys are added on top of whatever
        // getParams() already holds. A key with the same name would replace the base entry.
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderCode", orderCode);
        params.put("payMethod", payMethod);
        params.put("merId", merId);
        params.put("ylBackUrl", ylBackUrl);
        // iosFlag is always the literal "1" here and in payChinaParams.
        params.put("iosFlag","1");
        request("ORDER_PAY_PARAMS", params, "");
    }

    /**
     * 中金支付 生成订单签名参数
     *
     * @param orderCode     货运订单code码
     * @param payMethod     支付方式
     * @param clientIp      客户端IP
     */
    public void payChinaParams(String orderCode,String payMethod,String clientIp){
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderCode", orderCode);
        params.put("payMethod", payMethod);
        params.put("clientIp", clientIp);
        params.put("iosFlag","1");
        // Same action key as payUnionParams. The two calls differ only in the keys they send:
        // merId and ylBackUrl there, clientIp here.
        request("ORDER_PAY_PARAMS", params, "");
    }
    /**
     * 获取发票抬头列表
     *
     * @param lastRowId     发票抬头id
     */
    public void invoiceList(String lastRowId){
        HashMap<String, String> params = ApiController.getParams();
        params.put("lastRowId", lastRowId);
        // Pages through the list: lastRowId marks where the next page starts, and the page size
        // always comes from Constant.PAGE_COUNT.
        params.put("pageCount", Constant.PAGE_COUNT);
        request("INVOICE_LIST", params, "");
    }

    /**
     * 获取申请发票信息
     *
     * @param orderIds     相关货运订单idList
     */
    public void invoiceApplyInfo(String orderIds){
        HashMap<String, String> params = ApiController.getParams();
        // orderIds is sent as one string, so several orders must already be joined into it by the
        // caller.
        params.put("orderIds", orderIds);
        request("INVOICE_APPLY_INFO", params, "");
    }

    /**
     * 获取发票详情
     *
     * @param id     发票id
     */
    public void invoiceDetail(String id){
        HashMap<String, String> params = ApiController.getParams();
        params.put("id", id);
        request("INVOICE_DETAIL", params, "");
    }

    /**
     * 申请发票
     *
     * @param orderIds     相关货运订单idList ,支持多个发票订单申请
     */
    public void invoiceApply(String orderIds){
        HashMap<String, String> params = ApiController.getParams();
        params.put("orderIds", orderIds);
        // Uses the same orderIds key as invoiceApplyInfo, but the action INVOICE_APPLY submits the
        // application instead of fetching its details.
        request("INVOICE_APPLY", params, "");
    }

    /**
     * 申请发票失败订单数目
     */
    public void invoiceUnpass(){
        HashMap<String, String> params = ApiController.getParams();
        // Sends only the base parameters, because this query takes no arguments.
        request("INVOICE_UNPASS", params, "");
    }

    /**
     * 获取支付信息
     *
     * @param depositPayment     定金
     * @param lossPrice     减免金额
     * @param orderFee     已结算货运详情
     * @param orderIds     货运订单list
     * @param cargoOwnerRateId     费率list
     */
    public void payInfo(String depositPayment,String lossPrice,String orderFee,String orderIds,String cargoOwnerRateId){
        HashMap<String, String> params = ApiController.getParams();
        // Each field is optional: a null or empty value leaves the key out of the map rather than
        // sending it blank. For example, with lossPrice "" and orderIds "12", only orderIds is
        // added to the map.
        if(!TextUtils.isEmpty(orderIds))
        params.put("orderIds", orderIds);
        if(!TextUtils.isEmpty(depositPayment))
        params.put("depositPayment", depositPayment);
        if(!TextUtils.isEmpty(lossPrice))
        params.put("lossPrice", lossPrice);
        if(!TextUtils.isEmpty(orderFee))
        params.put("orderFee", orderFee);
        if(!TextUtils.isEmpty(cargoOwnerRateId))
        params.put("cargoOwnerRateId", cargoOwnerRateId);
        request("PAY_INFO", params, "");
    }
    /**
     * 余额支付
     *
     * @param depositPayment     定金
     * @param lossPrice     减免金额
     * @param orderIds     货运订单list
     * @param lastComputeTime     最后计算时间
     * @param payType     支付类型
     * @param cardholder     持卡者
     * @param bankName     银行名称
     * @param bankCard     银行卡号
     * @param bankCode     支行编码
     * @param collectionType     银行卡类型 COMPANY：公司账户、COURIER：车主账户
     * @param bankCardType     银行卡类型 BUSINESS:对公 BUSINESS_CARD：对公银行卡 PERSONAL_CARD：个人银行卡
     * @param bankBranch     支行名称
     * @param cardholderIdCard     持卡者身份证
     * @param cardholderIdCardFrontPic     持卡者身份证正面照片
     */
    public void payCash(String depositPayment,String lossPrice,String orderIds,String lastComputeTime,String payType,
                        String cardholder,String bankName,String bankCard,String bankCode,String collectionType,String bankCardType,
                        String bankBranch,String cardholderIdCard,String cardholderIdCardFrontPic){
        // Follows the same skip-if-empty rule for all fourteen arguments, so this method itself
        // requires none of them. It adds every non-empty value unchanged, card number and ID-card
        // data included.
        HashMap<String, String> params = ApiController.getParams();
        if(!TextUtils.isEmpty(orderIds))
            params.put("orderIds", orderIds);
        if(!TextUtils.isEmpty(depositPayment))
            params.put("depositPayment", depositPayment);
        if(!TextUtils.isEmpty(lossPrice))
            params.put("lossPrice", lossPrice);
        if(!TextUtils.isEmpty(lastComputeTime))
            params.put("lastComputeTime", lastComputeTime);
        if(!TextUtils.isEmpty(payType))
            params.put("payType", payType);
        if(!TextUtils.isEmpty(cardholder))
            params.put("cardholder", cardholder);
        if(!TextUtils.isEmpty(bankName))
            params.put("bankName", bankName);
        if(!TextUtils.isEmpty(bankCard))
            params.put("bankCard", bankCard);
        if(!TextUtils.isEmpty(bankCode))
            params.put("bankCode", bankCode);
        if(!TextUtils.isEmpty(collectionType))
            params.put("collectionType", collectionType);
        if(!TextUtils.isEmpty(bankCardType))
            params.put("bankCardType", bankCardType);
        if(!TextUtils.isEmpty(bankBranch))
            params.put("bankBranch", bankBranch);
        if(!TextUtils.isEmpty(cardholderIdCard))
            params.put("cardholderIdCard", cardholderIdCard);
        if(!TextUtils.isEmpty(cardholderIdCardFrontPic))
            params.put("cardholderIdCardFrontPic", cardholderIdCardFrontPic);
        request("PAY_CASH", params, "");
    }

    /**
     * 获取对账单列表
     *
     * @param pageId     下一页开始ID
     * @param reconciliationStartTime     对账起始日期
     * @param reconciliationEndTime     对账结束日期
     * @param status     对账单状态 RECONCILIATION_UNDETERMINED:未确认 RECONCILIATION_CONFIRMED:已确认
     */
    public void reconciliationList(String pageId,String reconciliationStartTime,String reconciliationEndTime,String status){
        HashMap<String, String> params = ApiController.getParams();
        // pageId and pageCount are always put, even when pageId is null or empty, while the date
        // range and status filters are added only when non-empty.
        params.put("pageId", pageId);
        params.put("pageCount", Constant.PAGE_COUNT);
        if(!TextUtils.isEmpty(reconciliationStartTime))
            params.put("reconciliationStartTime", reconciliationStartTime);
        if(!TextUtils.isEmpty(reconciliationEndTime))
            params.put("reconciliationEndTime", reconciliationEndTime);
        if(!TextUtils.isEmpty(status))
            params.put("status", status);
        // This is the only call in the class that passes a non-empty third argument to request().
        // Every other method passes "".
        request("RECONCILIATION_LIST", params, "RECONCILIATION_LIST");
    }

    /**
     * 对账单详情
     *
     * @param reconciliationId     对账单详情ID
     * @param pageId     下一页开始ID
     * @param startTime     起始日期
     * @param endTime     结束日期
     * @param operType     查询类型 全部：ALL 运价单：BALANCE 充值：RECHARGE 提现：WITHDRAW_DEPOSIT 司机手动打款：DRIVER_HAND 保险：INSURANCE 违章罚款：CONTRAVENTION
     */
    public void reconciliationDetail(String reconciliationId,String pageId,String startTime,String endTime,String operType){
        HashMap<String, String> params = ApiController.getParams();
        // The statement id and page position are always sent, while the time range and operType
        // filter below are optional.
        params.put("reconciliationId", reconciliationId);
        params.put("pageId", pageId);
        params.put("pageCount", Constant.PAGE_COUNT);
        if(!TextUtils.isEmpty(startTime))
            params.put("startTime", startTime);
        if(!TextUtils.isEmpty(endTime))
            params.put("endTime", endTime);
        if(!TextUtils.isEmpty(operType))
            params.put("operType", operType);
        request("RECONCILIATION_DETIAL", params, "");
    }

    /**
     * 确认对账单
     *
     * @param reconciliationIds     对账单ID
     */
    public void reconciliationConfirm(String reconciliationIds){
        HashMap<String, String> params = ApiController.getParams();
        // Several statement ids go in this single string, matching the plural key name.
        params.put("reconciliationIds", reconciliationIds);
        request("RECONCILIATION_CONFIRM", params, "");
    }

    /**
     * 已经添加银行卡列表
     *
     * @param bankCard     银行卡号
     */
    public void driverBankList(String bankCard){
        HashMap<String, String> params = ApiController.getParams();
        // Unlike the optional fields elsewhere, bankCard is put without checking, so a null or
        // empty value is stored as is. HashMap accepts null values.
        params.put("bankCard", bankCard);
        request("DRIVER_BANK_LIST", params, "");
    }
}
