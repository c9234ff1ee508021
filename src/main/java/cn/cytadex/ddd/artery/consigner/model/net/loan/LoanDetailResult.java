package cn.cytadex.ddd.artery.consigner.model.net.loan;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * Result whose data is the loan detail.
 */
public class LoanDetailResult extends Result {

    /**
     * Null until setData is called.
     */
    private LoanDetail data;

    public LoanDetail getData() {
        return data;
    }

    public void setData(LoanDetail data) {
        this.data = data;
    }
}
