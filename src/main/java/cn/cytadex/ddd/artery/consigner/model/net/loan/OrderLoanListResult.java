/*
 * Adds one OrderLoanListBean as the data payload on top of the inherited Result fields, through a
 * plain getter and setter.
 */
package cn.cytadex.ddd.artery.consigner.model.net.loan;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * 货主订单贷款支付 列表结果
 */
public class OrderLoanListResult extends Result {
    private OrderLoanListBean data;

    public OrderLoanListBean getData() {
        return data;
    }

    public void setData(OrderLoanListBean data) {
        this.data = data;
    }
}
