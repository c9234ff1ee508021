/*
 * Holds two independent double figures, a remaining amount and a used loan amount, through plain
 * accessors. Neither value is computed from the other, and both read as 0.0 when unset.
 */
package cn.cytadex.ddd.artery.consigner.model.net.loan;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * 货主贷款详情
 */
public class LoanUsedBean extends Bean {
    private double remainCash;// 剩余保费
    private double loanUsed;// 已用贷款金额

    public double getRemainCash() {
        return remainCash;
    }

    public void setRemainCash(double remainCash) {
        this.remainCash = remainCash;
    }

    public double getLoanUsed() {
        return loanUsed;
    }

    public void setLoanUsed(double loanUsed) {
        this.loanUsed = loanUsed;
    }
}
