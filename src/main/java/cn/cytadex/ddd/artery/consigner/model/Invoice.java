/*
 * Serializable holder for one invoice request: the buyer's billing details, money amounts,
 * timestamps, status and the orders it covers. Every scalar field, including amounts, counts and
 * times, is a String that is never parsed or validated, so callers convert values themselves.
 * Values go in and out only through the paired getters and setters, and no field is derived from
 * another. The order list is shared by reference with whoever set or read it, and toString renders
 * every field for logging.
 */
package cn.cytadex.ddd.artery.consigner.model;

import cn.cytadex.ddd.artery.consigner.model.net.order.Order;

import java.util.ArrayList;

/**
 * Extends Bean only to become Serializable. Serializing an invoice also serializes each Order in
 * its list, so Order must be serializable too.
 */
public class Invoice extends Bean {

    private String id;                              //	 发票id
    private String companyInvoiceName;	    //	发票抬头
    private String companyInvoiceNumber;	//	纳税人识别号
    private String companyInvoiceAddress;	//	公司地址
    private String companyInvoicePhone;	    //	企业电话
    private String companyInvoiceBankName;	//	开户银行
    private String companyInvoiceBankCard;	//	银行账号
    private String transactionCode;		    //	交易码
    private String createTime;		        //	申请时间
    private String billingTime;		        //	开票时间
    /**
     * Held as text, like freightFee and realFreightFee. Nothing here checks that these amounts
     * agree or that they are numeric.
     */
    private String invoiceMoney;		    //	开票金额
    /**
     * Free text, with no set of allowed states enforced here.
     */
    private String status;		            //	发票状态
    private String invoiceCode;		        //	开票账单编号
    /**
     * A count held as text and set separately from orderDetailList, so it need not match that
     * list's size.
     */
    private String orderCount;		        //	订单数量
    private String freightFee;		        //	运费金额
    private String realFreightFee;	        //	实开运费
    /**
     * Stored independently of status, and nothing here ties it to any particular state.
     */
    private String refuseReason;	        //	拒绝理由
    /**
     * Null until setOrderDetailList is called, because no empty list is created by default.
     */
    private ArrayList<Order> orderDetailList;
    /**
     * Set separately from companyInvoiceName; neither value is copied from the other.
     */
    private String companyName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyInvoiceName() {
        return companyInvoiceName;
    }

    public void setCompanyInvoiceName(String companyInvoiceName) {
        this.companyInvoiceName = companyInvoiceName;
    }

    public String getCompanyInvoiceNumber() {
        return companyInvoiceNumber;
    }

    public void setCompanyInvoiceNumber(String companyInvoiceNumber) {
        this.companyInvoiceNumber = companyInvoiceNumber;
    }

    public String getCompanyInvoiceAddress() {
        return companyInvoiceAddress;
    }

    public void setCompanyInvoiceAddress(String companyInvoiceAddress) {
        this.companyInvoiceAddress = companyInvoiceAddress;
    }

    public String getCompanyInvoicePhone() {
        return companyInvoicePhone;
    }

    public void setCompanyInvoicePhone(String companyInvoicePhone) {
        this.companyInvoicePhone = companyInvoicePhone;
    }

    public String getCompanyInvoiceBankName() {
        return companyInvoiceBankName;
    }

    public void setCompanyInvoiceBankName(String companyInvoiceBankName) {
        this.companyInvoiceBankName = companyInvoiceBankName;
    }

    public String getCompanyInvoiceBankCard() {
        return companyInvoiceBankCard;
    }

    public void setCompanyInvoiceBankCard(String companyInvoiceBankCard) {
        this.companyInvoiceBankCard = companyInvoiceBankCard;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBillingTime() {
        return billingTime;
    }

    public void setBillingTime(String billingTime) {
        this.billingTime = billingTime;
    }

    public String getInvoiceMoney() {
        return invoiceMoney;
    }

    public void setInvoiceMoney(String invoiceMoney) {
        this.invoiceMoney = invoiceMoney;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getFreightFee() {
        return freightFee;
    }

    public void setFreightFee(String freightFee) {
        this.freightFee = freightFee;
    }

    public String getRealFreightFee() {
        return realFreightFee;
    }

    public void setRealFreightFee(String realFreightFee) {
        this.realFreightFee = realFreightFee;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    /**
     * Returns the stored list itself, so adding or removing orders through it changes this
     * invoice.
     */
    public ArrayList<Order> getOrderDetailList() {
        return orderDetailList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, and passing null clears the orders.
     */
    public void setOrderDetailList(ArrayList<Order> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public String toString() {
        // Prints all nineteen fields, with strings quoted and unset values shown as null. The
        // order list prints through each Order's own toString, and the bank account and tax number
        // appear in full.
        return "Invoice{" +
                "id='" + id + '\'' +
                ", companyInvoiceName='" + companyInvoiceName + '\'' +
                ", companyInvoiceNumber='" + companyInvoiceNumber + '\'' +
                ", companyInvoiceAddress='" + companyInvoiceAddress + '\'' +
                ", companyInvoicePhone='" + companyInvoicePhone + '\'' +
                ", companyInvoiceBankName='" + companyInvoiceBankName + '\'' +
                ", companyInvoiceBankCard='" + companyInvoiceBankCard + '\'' +
                ", transactionCode='" + transactionCode + '\'' +
                ", createTime='" + createTime + '\'' +
                ", billingTime='" + billingTime + '\'' +
                ", invoiceMoney='" + invoiceMoney + '\'' +
                ", status='" + status + '\'' +
                ", invoiceCode='" + invoiceCode + '\'' +
                ", orderCount='" + orderCount + '\'' +
                ", freightFee='" + freightFee + '\'' +
                ", realFreightFee='" + realFreightFee + '\'' +
                ", refuseReason='" + refuseReason + '\'' +
                ", orderDetailList=" + orderDetailList +
                ", companyName='" + companyName + '\'' +
                '}';
    }

}
