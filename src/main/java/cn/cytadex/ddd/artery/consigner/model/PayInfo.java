/*
 * Serializable payment summary that mixes numeric and text values: loanAmount is a double and
 * loanAmountEnough an int, while every other amount, code, count and flag is a String. The numeric
 * fields default to zero when never set, whereas the String fields default to null, so an unset
 * loan looks the same as a zero loan. Nothing here computes or cross-checks values, and each pair
 * of accessors only stores and returns its field.
 */
package cn.cytadex.ddd.artery.consigner.model;

public class PayInfo extends Bean {

    /**
     * Binary floating point, so sums of fractional amounts may round, while the String amounts
     * keep their given text exactly.
     */
    private double loanAmount;
    /**
     * An int, unlike the String remainCashEnough. The meaning of its values is not fixed here.
     */
    private int loanAmountEnough;
    private String amount;	        // 支付费用
    private String finalPayment;	// 尾款
    private String remainCash;	    // 剩余金额
    private String orderCode;	    // 订单号
    private String orderCount;	    // 订单数量
    private String remainCashEnough;	// 余额是否足够
    private String oilFee;	// 油费
    /**
     * Has no description of its own and is stored and printed like the other String amounts.
     */
    private String ruleFeePayment;
    private String overdueFee;	// 逾期费用

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public int getLoanAmountEnough() {
        return loanAmountEnough;
    }

    public void setLoanAmountEnough(int loanAmountEnough) {
        this.loanAmountEnough = loanAmountEnough;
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

    public String getOilFee() {
        return oilFee;
    }

    public void setOilFee(String oilFee) {
        this.oilFee = oilFee;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFinalPayment() {
        return finalPayment;
    }

    public void setFinalPayment(String finalPayment) {
        this.finalPayment = finalPayment;
    }

    public String getRemainCash() {
        return remainCash;
    }

    public void setRemainCash(String remainCash) {
        this.remainCash = remainCash;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getRemainCashEnough() {
        return remainCashEnough;
    }

    public void setRemainCashEnough(String remainCashEnough) {
        this.remainCashEnough = remainCashEnough;
    }

    @Override
    public String toString() {
        // Prints eight of the eleven fields. loanAmount, loanAmountEnough and overdueFee are left
        // out, so they won't appear in logs.
        return "PayInfo{" +
                "amount='" + amount + '\'' +
                ", finalPayment='" + finalPayment + '\'' +
                ", remainCash='" + remainCash + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", orderCount='" + orderCount + '\'' +
                ", remainCashEnough='" + remainCashEnough + '\'' +
                ", oilFee='" + oilFee + '\'' +
                ", ruleFeePayment='" + ruleFeePayment + '\'' +
                '}';
    }

}
