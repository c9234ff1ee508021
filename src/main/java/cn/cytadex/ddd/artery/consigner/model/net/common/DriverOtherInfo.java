/*
 * Holds a driver's aggregate figures: order count, successful orders, income, review count and
 * approval rate. Each is a String with a plain getter and setter, so callers parse the values
 * before doing arithmetic.
 */
package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * No constructor is declared, so all five fields start null until their setters run.
 */
public class DriverOtherInfo extends Bean {

    /**
     * 接单量
     */
    private String orderCount   ;
    /**
     * 成功量
     */
    private String orderSuccCount;
    /**
     * 收入
     */
    private String incomeCount ;
    /**
     * 评价数量
     */
    private String reviewCount;
    /**
     * 好评率
     */
    private String applauseRate  ;



    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getOrderSuccCount() {
        return orderSuccCount;
    }

    public void setOrderSuccCount(String orderSuccCount) {
        this.orderSuccCount = orderSuccCount;
    }

    public String getIncomeCount() {
        return incomeCount;
    }

    public void setIncomeCount(String incomeCount) {
        this.incomeCount = incomeCount;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    /**
     * Returned as the stored text; no unit or format, such as a percent sign, is added or checked
     * here.
     */
    public String getApplauseRate() {
        return applauseRate;
    }

    public void setApplauseRate(String applauseRate) {
        this.applauseRate = applauseRate;
    }

    @Override
    public String toString() {
        // Prints the five fields in reverse declaration order, starting with applauseRate; unset
        // fields show as 'null'.
        return "DriverOtherInfo{" +
                "applauseRate='" + applauseRate + '\'' +
                ", reviewCount='" + reviewCount + '\'' +
                ", incomeCount='" + incomeCount + '\'' +
                ", orderSuccCount='" + orderSuccCount + '\'' +
                ", orderCount='" + orderCount + '\'' +
                '}';
    }
}
