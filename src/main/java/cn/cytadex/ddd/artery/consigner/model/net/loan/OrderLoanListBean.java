/*
 * Extends Bean rather than Result and wraps a list of OrderLoanList deals, which is null until set
 * and returned by reference.
 */
package cn.cytadex.ddd.artery.consigner.model.net.loan;

import cn.cytadex.ddd.artery.consigner.model.Bean;

import java.util.ArrayList;

/**
 * A page of order loan deals.
 */
public class OrderLoanListBean extends Bean {

    private ArrayList<OrderLoanList> list;

    public ArrayList<OrderLoanList> getList() {
        return list;
    }

    public void setList(ArrayList<OrderLoanList> list) {
        this.list = list;
    }
}
