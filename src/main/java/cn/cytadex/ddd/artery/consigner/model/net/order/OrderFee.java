/*
 * Fee figures for an order, delivered inside OrderFeeResult: four double amounts plus a list of
 * rule ids and a list of subsidy entries. The doubles default to 0.0, so an amount that was never
 * set cannot be told apart from a real zero. The two lists stay null until they are set. No method
 * here computes the amounts or checks how they relate; the setters store numbers and list
 * references exactly as given.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.Bean;

import java.util.ArrayList;

/**
 * 订单费用
 */
public class OrderFee extends Bean {
    private double carriageFee;
    private double platformFee;
    private double subsidyFee;
    private double endOrderFee;
    /**
     * Integer ids held in an ArrayList. The getter returns the stored list itself, so a caller's
     * changes to it show up in this object.
     */
    private ArrayList<Integer> ruleId;
    private ArrayList<OrderFeeSubsidyListBean> orderFeeSubsidyList;

    public double getCarriageFee() {
        return carriageFee;
    }

    public void setCarriageFee(double carriageFee) {
        this.carriageFee = carriageFee;
    }

    public double getPlatformFee() {
        return platformFee;
    }

    public void setPlatformFee(double platformFee) {
        this.platformFee = platformFee;
    }

    public double getSubsidyFee() {
        return subsidyFee;
    }

    public void setSubsidyFee(double subsidyFee) {
        this.subsidyFee = subsidyFee;
    }

    public double getEndOrderFee() {
        return endOrderFee;
    }

    public void setEndOrderFee(double endOrderFee) {
        this.endOrderFee = endOrderFee;
    }

    public ArrayList<Integer> getRuleId() {
        return ruleId;
    }

    public void setRuleId(ArrayList<Integer> ruleId) {
        this.ruleId = ruleId;
    }

    public ArrayList<OrderFeeSubsidyListBean> getOrderFeeSubsidyList() {
        return orderFeeSubsidyList;
    }

    public void setOrderFeeSubsidyList(ArrayList<OrderFeeSubsidyListBean> orderFeeSubsidyList) {
        this.orderFeeSubsidyList = orderFeeSubsidyList;
    }

    @Override
    public String toString() {
        return "OrderFee{" +
                "carriageFee=" + carriageFee +
                ", platformFee=" + platformFee +
                ", subsidyFee=" + subsidyFee +
                ", endOrderFee=" + endOrderFee +
                ", ruleId=" + ruleId +
                ", orderFeeSubsidyList=" + orderFeeSubsidyList +
                '}';
    }
}
