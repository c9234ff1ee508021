/*
 * Holds one transaction's code, integer operation type, amount and creation time, each filled
 * through its setter.
 */
package cn.cytadex.ddd.artery.consigner.model.net.account;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * One account transaction; amount in cents, createTime in milliseconds.
 */
public class Recording extends Bean {

    private String transactionCode;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int operType;
    /**
     * A boxed Double, so unlike the other numbers it can be null, and unboxing a null amount into
     * a double throws NullPointerException. For example, 1250.0 cents is 12.50.
     */
    private Double amount;
    private long createTime;

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
