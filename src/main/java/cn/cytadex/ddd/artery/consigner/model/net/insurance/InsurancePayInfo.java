/*
 * Holds the summary figures for paying insurance on an order: a rate, an order code, an order
 * count, a balance flag and two totals. Each field is set and returned as is through plain
 * accessors. Nothing relates the totals to orderCount or insuranceRate, so the sender has to keep
 * them consistent. It defines no toString, so printing it uses the inherited one.
 */
package cn.cytadex.ddd.artery.consigner.model.net.insurance;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * 我的订单保险投保信息实体
 * <p>
 * 包括以下字段：
 * <p>
 * insuranceRate [保费],
 * orderCode [货主端生成订单号],
 * orderCount [订单数量],
 * remainCashEnough [货主保险余额是否足够 (0是, 1否)],
 * totalInsuranceEntryFee [总投保费],
 * totalInsurancePayment [总保险赔付额]
 */
public class InsurancePayInfo extends Bean {
    private double insuranceRate;
    private String orderCode;
    private int orderCount;
    /**
     * Kept as a raw int rather than a boolean, so any integer is accepted and callers must compare
     * it against the documented codes themselves.
     */
    private int remainCashEnough;
    private double totalInsuranceEntryFee;
    private double totalInsurancePayment;

    public double getTotalInsuranceEntryFee() {
        return totalInsuranceEntryFee;
    }

    public void setTotalInsuranceEntryFee(double totalInsuranceEntryFee) {
        this.totalInsuranceEntryFee = totalInsuranceEntryFee;
    }

    public double getTotalInsurancePayment() {
        return totalInsurancePayment;
    }

    public void setTotalInsurancePayment(double totalInsurancePayment) {
        this.totalInsurancePayment = totalInsurancePayment;
    }

    public double getInsuranceRate() {
        return insuranceRate;
    }

    public void setInsuranceRate(double insuranceRate) {
        this.insuranceRate = insuranceRate;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getRemainCashEnough() {
        return remainCashEnough;
    }

    public void setRemainCashEnough(int remainCashEnough) {
        this.remainCashEnough = remainCashEnough;
    }
}
