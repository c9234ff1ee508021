/*
 * Carries a BankListBean outside the PostEvent hierarchy. Its twin,
 * ReceiptsAccountOrderDetailEvent, holds identical data, so only the class tells the two apart.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

import cn.cytadex.ddd.artery.consigner.model.net.banklist.BankListBean;

public class ReceiptsAccountOrderListEvent {

    private BankListBean bankListBean;

    public ReceiptsAccountOrderListEvent(BankListBean bankListBean) {
        this.bankListBean = bankListBean;
    }

    public BankListBean getBankListBean() {
        return bankListBean;
    }

    /**
     * Lets the bean be swapped after construction, and nothing rejects null.
     */
    public void setBankListBean(BankListBean bankListBean) {
        this.bankListBean = bankListBean;
    }
}
