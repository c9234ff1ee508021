package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * Result whose data is a page of orders.
 */
public class OrderListResult extends Result {

    /**
     * Null until set. The orders sit one level down, in orderList.
     */
    private OrderListData data;

    public OrderListData getData() {
        return data;
    }

    public void setData(OrderListData data) {
        this.data = data;
    }
}
