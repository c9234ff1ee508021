/*
 * Carries the Order to be edited for resending. The field is set only in the constructor and has
 * no setter.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

import cn.cytadex.ddd.artery.consigner.model.net.order.Order;

/**
 * 重发订单编辑跳转到订单编辑页
 */

public class OrderSendAgainEditEvent extends PostEvent {
    private Order oder;
    public OrderSendAgainEditEvent(Order oder) {
        this.oder = oder;
    }
    public Order getOder() {
        return oder;
    }
}
