/*
 * Holds one repayment's int ids, order code, three double amounts, two long times and an int
 * status. The primitive fields read 0 when never set.
 */
package cn.cytadex.ddd.artery.consigner.model.net.loan;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * One loan repayment of an order; amounts in cents, times in milliseconds.
 */
public class ListBean extends Bean {

    private int id;
    /**
     * This is an int, while Order.id is a String, so matching a repayment to an order needs a
     * conversion such as String.valueOf(orderId).
     */
    private int orderId;
    private String orderCode;
    /**
     * Amounts are in cents, so payment 10050.0 means 100.50 once divided by 100.
     */
    private double payment;
    private double interestPayment;
    private double overdueInterestPayment;
    private long createTime;
    /**
     * Stays 0 when no time is set, so 0 cannot be told apart from an unset repayTime.
     */
    private long repayTime;
    /**
     * Primitive int, so a missing status reads 0 and looks the same as a real status 0.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public double getPayment() {
        return payment;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public double getInterestPayment() {
        return interestPayment;
    }

    public void setInterestPayment(double interestPayment) {
        this.interestPayment = interestPayment;
    }

    public double getOverdueInterestPayment() {
        return overdueInterestPayment;
    }

    public void setOverdueInterestPayment(double overdueInterestPayment) {
        this.overdueInterestPayment = overdueInterestPayment;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(long repayTime) {
        this.repayTime = repayTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
