/*
 * Carries an Order together with a resend count. Both are fixed at construction because there are
 * no setters.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

import cn.cytadex.ddd.artery.consigner.model.net.order.Order;

/**
 * 重发多件跳转订单界面
 */

public class OrderSendAgainMultiEvent extends PostEvent {
    private Order oder;
    /**
     * The count is kept as text; nothing here parses it or checks that it is a positive number.
     */
    private String count;

    public OrderSendAgainMultiEvent(Order oder,String count) {
        this.oder = oder;
        this.count = count;
    }

    public Order getOder() {
        return oder;
    }

    public String getCount() {
        return count;
    }
}
