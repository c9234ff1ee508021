/*
 * Adds one LoanUsedBean as the data payload on top of the inherited Result fields, through a plain
 * getter and setter.
 */
package cn.cytadex.ddd.artery.consigner.model.net.loan;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * 货主贷款详情结果
 */
public class LoanUsedResult extends Result {
    private LoanUsedBean data;

    public LoanUsedBean getData() {
        return data;
    }

    public void setData(LoanUsedBean data) {
        this.data = data;
    }
}
