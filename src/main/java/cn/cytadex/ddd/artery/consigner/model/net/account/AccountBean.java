/*
 * Holds an account summary: income and expenditure as text, and a set of amounts as doubles. The
 * doubles cover withdrawals, recharges, deductions, payments, an account amount, system top-ups,
 * rollbacks, driver payouts and a withdrawal fee. A list of records and a nested PageInfoBean of
 * paging counters complete it. Everything is plain state behind getters and setters, and no total
 * is derived from the parts, so any consistency check is up to callers. Unset doubles and ints
 * read as 0, and the list and pageInfo read as null.
 */
package cn.cytadex.ddd.artery.consigner.model.net.account;

import cn.cytadex.ddd.artery.consigner.model.Bean;

import java.util.ArrayList;

/**
 * The block below lists keys with example values; withdrawAmount, list and the fields from
 * systemRechargeAmount down are not in it.
 */
public class AccountBean extends Bean {

    /**
     * income : 456
     * expenditure : 34234
     * rechargeAmount : 8
     * deductionAmount : 9
     * paymentAmount : 10
     * accountAmount : 11
     * pageInfo : {"pageCount":21,"totlePage":12,"totleCount":11,"pageId":32}
     */
    private String income;
    /**
     * expenditure and income are strings while every other amount is a double, so combining them
     * needs parsing first, e.g. Double.parseDouble("456") gives 456.0.
     */
    private String expenditure;
    /**
     * No unit is stated for withdrawAmount or the four amounts after it. The fields commented
     * further down are in fen, where 12345 means 123.45 once divided by 100.
     */
    private double withdrawAmount;
    private double rechargeAmount;
    private double deductionAmount;
    private double paymentAmount;
    private double accountAmount;
    private PageInfoBean pageInfo;
    /**
     * Stays null until set; getList returns the stored list itself, so changes made through it
     * show in this object.
     */
    private ArrayList<Recording> list;
    /**
     * Whole fen values are exact in a double up to 2^53, so rounding can only appear once they are
     * divided by 100 for display.
     */
    private double systemRechargeAmount;   //系统补充金额（分）
    private double withdrawRollBackAmount; //提现回滚金额（分）
    private double toDriverAmount; //已付司机（运费）（分）
    private double orderCloseRollBackAmount; //订单回滚（分）
    private double orderCheckRollBackAmount; //稽核回滚 （分）
    /**
     * Unlike the fields above it, this fee has no unit noted.
     */
    private double withdrawHandlingFee;//提现手续费

    public double getOrderCloseRollBackAmount() {
        return orderCloseRollBackAmount;
    }

    public void setOrderCloseRollBackAmount(double orderCloseRollBackAmount) {
        this.orderCloseRollBackAmount = orderCloseRollBackAmount;
    }

    public double getOrderCheckRollBackAmount() {
        return orderCheckRollBackAmount;
    }

    public void setOrderCheckRollBackAmount(double orderCheckRollBackAmount) {
        this.orderCheckRollBackAmount = orderCheckRollBackAmount;
    }

    public double getWithdrawHandlingFee() {
        return withdrawHandlingFee;
    }

    public void setWithdrawHandlingFee(double withdrawHandlingFee) {
        this.withdrawHandlingFee = withdrawHandlingFee;
    }

    public ArrayList<Recording> getList() {
        return list;
    }

    public void setList(ArrayList<Recording> list) {
        this.list = list;
    }

    public String getIncome() {
        return income;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public double getSystemRechargeAmount() {
        return systemRechargeAmount;
    }

    public void setSystemRechargeAmount(double systemRechargeAmount) {
        this.systemRechargeAmount = systemRechargeAmount;
    }

    public double getWithdrawRollBackAmount() {
        return withdrawRollBackAmount;
    }

    public void setWithdrawRollBackAmount(double withdrawRollBackAmount) {
        this.withdrawRollBackAmount = withdrawRollBackAmount;
    }

    public double getToDriverAmount() {
        return toDriverAmount;
    }

    public void setToDriverAmount(double toDriverAmount) {
        this.toDriverAmount = toDriverAmount;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public double getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(double rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public double getDeductionAmount() {
        return deductionAmount;
    }

    public void setDeductionAmount(double deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public double getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Static, so paging info can be created and filled without an enclosing AccountBean. Its four
     * int counters default to 0 and are stored as given, with nothing tying pageId to totlePage.
     */
    public static class PageInfoBean {
        /**
         * pageCount : 21
         * totlePage : 12
         * totleCount : 11
         * pageId : 32
         */
        private int pageCount;
        private int totlePage;
        private int totleCount;
        private int pageId;

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getTotlePage() {
            return totlePage;
        }

        public void setTotlePage(int totlePage) {
            this.totlePage = totlePage;
        }

        public int getTotleCount() {
            return totleCount;
        }

        public void setTotleCount(int totleCount) {
            this.totleCount = totleCount;
        }

        public int getPageId() {
            return pageId;
        }

        public void setPageId(int pageId) {
            this.pageId = pageId;
        }
    }
}
