/*
 * Holds an order's insurance id, rate, entry fee and payment as strings. Order keeps one in its
 * orderInsurance field, which is null when none is set.
 */
package cn.cytadex.ddd.artery.consigner.model.net.insurance;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * The insurance of an order.
 */
public class OrderInsurance extends Bean {

    private String insuranceId;
    /**
     * Rate, fee and payment are strings, so any computation from them needs parsing first; the
     * class derives none of them from the others.
     */
    private String insuranceRate;
    private String insuranceEntryFee;
    private String insurancePayment;

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getInsuranceRate() {
        return insuranceRate;
    }

    public void setInsuranceRate(String insuranceRate) {
        this.insuranceRate = insuranceRate;
    }

    public String getInsuranceEntryFee() {
        return insuranceEntryFee;
    }

    public void setInsuranceEntryFee(String insuranceEntryFee) {
        this.insuranceEntryFee = insuranceEntryFee;
    }

    public String getInsurancePayment() {
        return insurancePayment;
    }

    public void setInsurancePayment(String insurancePayment) {
        this.insurancePayment = insurancePayment;
    }
}
