/*
 * Wraps a single OrderFee as the data of a Result response. The data is null until it is set.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

public class OrderFeeResult extends Result {
    private OrderFee data;

    public OrderFee getData() {
        return data;
    }

    public void setData(OrderFee data) {
        this.data = data;
    }
}
