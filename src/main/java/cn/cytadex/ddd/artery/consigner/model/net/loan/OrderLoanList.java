/*
 * Holds one loan deal's int id and type, double amount and long creation time. All are primitives,
 * so unset values read 0 and are never null.
 */
package cn.cytadex.ddd.artery.consigner.model.net.loan;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * One loan deal of an order; amount in cents, createTime in milliseconds.
 */
public class OrderLoanList extends Bean {

    private int id;
    private int type;
    /**
     * Amounts are in cents, so 5000.0 is 50.00 after dividing by 100.
     */
    private double amount;
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
