/*
 * Wraps an OrderPayPrice from the bean package as the data of a Result response. setData stores
 * the reference as given, and toString prints only the data field.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.bean.OrderPayPrice;
import cn.cytadex.ddd.artery.consigner.model.net.Result;

public class OrderPayPriceResult extends Result {
    private OrderPayPrice data;

    public OrderPayPrice getData() {
        return data;
    }

    public void setData(OrderPayPrice data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OrderPayPriceResult{" +
                "data=" + data +
                '}';
    }
}
