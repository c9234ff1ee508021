/*
 * Adds an AccountBean as data to Result's action and state; data stays null until setData is
 * called.
 */
package cn.cytadex.ddd.artery.consigner.model.net.account;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * Result whose data is the account.
 */
public class AccountResult extends Result {

    private AccountBean data;

    public AccountBean getData() {
        return data;
    }

    public void setData(AccountBean data) {
        this.data = data;
    }
}
