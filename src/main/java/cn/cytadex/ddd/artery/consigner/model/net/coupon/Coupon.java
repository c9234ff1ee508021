/*
 * Holds a coupon's discount type id, rate, cash discount, cap and worked-out cash, all as strings.
 */
package cn.cytadex.ddd.artery.consigner.model.net.coupon;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * A coupon: a discount by rate or by cash, up to maxCash; cash is the discount worked out for an order.
 */
public class Coupon extends Bean {

    /**
     * No code in this class chooses between discountRate and discountCash by this id.
     */
    private String discountTypeId;
    /**
     * All money and rate fields are strings, so comparing with maxCash or adding to a price needs
     * parsing first. Comparing the strings themselves sorts "9" after "10".
     */
    private String discountRate;
    private String discountCash;
    private String maxCash;
    private String cash;

    public String getDiscountTypeId() {
        return discountTypeId;
    }

    public void setDiscountTypeId(String discountTypeId) {
        this.discountTypeId = discountTypeId;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public String getDiscountCash() {
        return discountCash;
    }

    public void setDiscountCash(String discountCash) {
        this.discountCash = discountCash;
    }

    public String getMaxCash() {
        return maxCash;
    }

    public void setMaxCash(String maxCash) {
        this.maxCash = maxCash;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }
}
