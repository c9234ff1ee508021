/*
 * Extends Bean rather than Result. It wraps the page's list of ListBean repayments, which is null
 * until set and returned by reference.
 */
package cn.cytadex.ddd.artery.consigner.model.net.loan;

import cn.cytadex.ddd.artery.consigner.model.Bean;

import java.util.ArrayList;

/**
 * A page of loan repayments.
 */
public class LoanDetail extends Bean {

    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }
}
