/*
 * Pairs an order status with the pictures taken at it; both are plain text, stored and returned as
 * given.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * A photo of an order, taken at one order status.
 */
public class OrderPhoto extends Bean {

    private String orderStatus;
    /**
     * One string, whatever number of pictures it names; its format is not parsed here.
     */
    private String pics;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }
}
