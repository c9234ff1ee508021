/*
 * Carries a Bank reference that is set once in the constructor; it has no setter and is not a
 * PostEvent subtype.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

import cn.cytadex.ddd.artery.consigner.model.Bank;

public class OpeningBankChoiceEvent {

    private Bank bank;

    public OpeningBankChoiceEvent(Bank bank) {
        this.bank = bank;
    }

    public Bank getBank() {
        return bank;
    }
}
