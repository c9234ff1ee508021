/*
 * Adds one LoanInfoBean as the data payload on top of the inherited Result fields, through a plain
 * getter and setter.
 */
package cn.cytadex.ddd.artery.consigner.model.net.loan;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

/**
 * 货主贷款信息请求结果实体
 */
public class LoanInfoResult extends Result {
    private LoanInfoBean data;

    public LoanInfoBean getData() {
        return data;
    }

    public void setData(LoanInfoBean data) {
        this.data = data;
    }
}
