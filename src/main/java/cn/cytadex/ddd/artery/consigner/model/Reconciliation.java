/*
 * Serializable record of one account reconciliation period. It holds the start, end, creation and
 * completion times, a status, and the money moved in that period, split into recharge, deduction,
 * payment, withdrawal, fee, rollback and transfer amounts, plus totals. All amounts and times are
 * Strings exactly as received. No field is derived here, so income, expenditure and accountAmount
 * are not summed from the other amounts and may disagree with them. The per-entry detail lives in
 * list as Recording objects. A record reaches callers either alone inside
 * ReconciliationDetailResult or among many inside ReconciliationListData.
 */
package cn.cytadex.ddd.artery.consigner.model;

import cn.cytadex.ddd.artery.consigner.model.net.account.Recording;

import java.util.ArrayList;

/**
 * Gains Serializable through Bean. Serializing a record also serializes every Recording in list,
 * so Recording must be serializable as well.
 */
public class Reconciliation extends Bean {

    private String id;	                            // 对账记录id
    private String rechargeAmount;	                // 充值金额
    private String systemRechargeAmount;	        // 系统充值金额
    /**
     * Stored as the given text. Whether outgoing amounts carry a minus sign is decided by whoever
     * fills the field, not here.
     */
    private String deductionAmount;	                // 扣款金额
    private String paymentAmount;                   // 付款金额
    private String withdrawAmount;	                // 提现金额
    private String withdrawHandlingFee;	            // 提现手续费
    /**
     * Each rollback amount is a separate field from the amount it reverses, so both values are
     * kept side by side and never netted here.
     */
    private String withdrawRollBackAmount;	        // 提现回滚金额
    private String withdrawHandlingFeeRollBackAmount;// 提现手续费回滚金额
    /**
     * Has no description of its own; it is treated like the other String amounts and printed by
     * toString.
     */
    private String toDriverAmount;
    private String accountAmount;	                // 账户总额
    private String income;	                        // 总计收入
    private String expenditure;	                    // 总计支出
    private String reconciliationCompleteTime;	    // 对账完成时间
    /**
     * Free text with no allowed values checked, and it is set independently of
     * reconciliationCompleteTime.
     */
    private String reconciliationStatus;	        // 对账状态
    /**
     * A timestamp string in whatever format the source sends; it is not parsed or compared here.
     */
    private String createTime;	                    // 创建时间
    /**
     * Start and end are separate strings, and nothing checks that start comes before end or that
     * both are set.
     */
    private String startTime;	                    // 开始时间
    private String endTime;	                        // 结束时间
    private String orderCheckRollBackAmount;        // 单据对账回退金额
    private String orderCloseRollBackAmount;        // 关单回退金额
    /**
     * Null until setList is called. The getter and setter share the same list object rather than a
     * copy.
     */
    private ArrayList<Recording> list;      // 对账条目列表

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getSystemRechargeAmount() {
        return systemRechargeAmount;
    }

    public void setSystemRechargeAmount(String systemRechargeAmount) {
        this.systemRechargeAmount = systemRechargeAmount;
    }

    public String getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(String deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getWithdrawHandlingFee() {
        return withdrawHandlingFee;
    }

    public void setWithdrawHandlingFee(String withdrawHandlingFee) {
        this.withdrawHandlingFee = withdrawHandlingFee;
    }

    public String getWithdrawRollBackAmount() {
        return withdrawRollBackAmount;
    }

    public void setWithdrawRollBackAmount(String withdrawRollBackAmount) {
        this.withdrawRollBackAmount = withdrawRollBackAmount;
    }

    public String getWithdrawHandlingFeeRollBackAmount() {
        return withdrawHandlingFeeRollBackAmount;
    }

    public void setWithdrawHandlingFeeRollBackAmount(String withdrawHandlingFeeRollBackAmount) {
        this.withdrawHandlingFeeRollBackAmount = withdrawHandlingFeeRollBackAmount;
    }

    public String getToDriverAmount() {
        return toDriverAmount;
    }

    public void setToDriverAmount(String toDriverAmount) {
        this.toDriverAmount = toDriverAmount;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public String getReconciliationCompleteTime() {
        return reconciliationCompleteTime;
    }

    public void setReconciliationCompleteTime(String reconciliationCompleteTime) {
        this.reconciliationCompleteTime = reconciliationCompleteTime;
    }

    public String getReconciliationStatus() {
        return reconciliationStatus;
    }

    public void setReconciliationStatus(String reconciliationStatus) {
        this.reconciliationStatus = reconciliationStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public ArrayList<Recording> getList() {
        return list;
    }

    /**
     * Stores the caller's list as is, so later changes to that list show up in this record.
     */
    public void setList(ArrayList<Recording> list) {
        this.list = list;
    }

    public String getOrderCheckRollBackAmount() {
        return orderCheckRollBackAmount;
    }

    public void setOrderCheckRollBackAmount(String orderCheckRollBackAmount) {
        this.orderCheckRollBackAmount = orderCheckRollBackAmount;
    }

    public String getOrderCloseRollBackAmount() {
        return orderCloseRollBackAmount;
    }

    public void setOrderCloseRollBackAmount(String orderCloseRollBackAmount) {
        this.orderCloseRollBackAmount = orderCloseRollBackAmount;
    }

    @Override
    public String toString() {
        // Prints all twenty-one fields in declaration order. list is rendered through
        // ArrayList.toString and each Recording's own toString, so the output grows long when
        // there are many entries.
        return "Reconciliation{" +
                "id='" + id + '\'' +
                ", rechargeAmount='" + rechargeAmount + '\'' +
                ", systemRechargeAmount='" + systemRechargeAmount + '\'' +
                ", deductionAmount='" + deductionAmount + '\'' +
                ", paymentAmount='" + paymentAmount + '\'' +
                ", withdrawAmount='" + withdrawAmount + '\'' +
                ", withdrawHandlingFee='" + withdrawHandlingFee + '\'' +
                ", withdrawRollBackAmount='" + withdrawRollBackAmount + '\'' +
                ", withdrawHandlingFeeRollBackAmount='" + withdrawHandlingFeeRollBackAmount + '\'' +
                ", toDriverAmount='" + toDriverAmount + '\'' +
                ", accountAmount='" + accountAmount + '\'' +
                ", income='" + income + '\'' +
                ", expenditure='" + expenditure + '\'' +
                ", reconciliationCompleteTime='" + reconciliationCompleteTime + '\'' +
                ", reconciliationStatus='" + reconciliationStatus + '\'' +
                ", createTime='" + createTime + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", orderCheckRollBackAmount='" + orderCheckRollBackAmount + '\'' +
                ", orderCloseRollBackAmount='" + orderCloseRollBackAmount + '\'' +
                ", list=" + list +
                '}';
    }

}
