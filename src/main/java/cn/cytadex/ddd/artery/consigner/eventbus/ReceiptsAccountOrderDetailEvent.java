/*
 * Carries a BankListBean and does not extend PostEvent. It has the same shape as
 * ReceiptsAccountOrderListEvent, but because it is a separate class, subscribers to one do not
 * receive the other.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

import cn.cytadex.ddd.artery.consigner.model.net.banklist.BankListBean;

public class ReceiptsAccountOrderDetailEvent {

    private BankListBean bankListBean;

    public ReceiptsAccountOrderDetailEvent(BankListBean bankListBean) {
        this.bankListBean = bankListBean;
    }

    public BankListBean getBankListBean() {
        return bankListBean;
    }

    /**
     * Replaces the carried bean after construction; no null check is made.
     */
    public void setBankListBean(BankListBean bankListBean) {
        this.bankListBean = bankListBean;
    }
}
