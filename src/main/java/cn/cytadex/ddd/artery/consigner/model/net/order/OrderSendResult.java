package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * Result whose data is the order sent.
 */
public class OrderSendResult extends Result {

    /**
     * The order sent back. Null until set.
     */
    private Order data;

    public Order getData() {
        return data;
    }

    public void setData(Order data) {
        this.data = data;
    }
}
