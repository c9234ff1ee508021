/*
 * Wraps one page of orders as a list that callers read and replace whole.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.Bean;

import java.util.ArrayList;

/**
 * A page of orders.
 */
public class OrderListData extends Bean {

    /**
     * May be null until set; nothing here creates an empty list.
     */
    private ArrayList<Order> orderList;

    public ArrayList<Order> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<Order> orderList) {
        this.orderList = orderList;
    }
}
