/*
 * Wraps one OrderPoll as the data of a Result response. toString shows only that data, not any
 * fields inherited from Result.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

public class OrderPollResult extends Result {
    private OrderPoll data;

    public OrderPoll getData() {
        return data;
    }

    public void setData(OrderPoll data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OrderPollResult{" +
                "data=" + data +
                '}';
    }
}
