/*
 * Wraps a list of BankListBean entries as the data payload of a Result; getData returns null until
 * setData runs.
 */
package cn.cytadex.ddd.artery.consigner.model.net.banklist;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

import java.util.ArrayList;

public class BankListResult extends Result {

    private ArrayList<BankListBean> data;

    public ArrayList<BankListBean> getData() {
        return data;
    }

    public void setData(ArrayList<BankListBean> data) {
        this.data = data;
    }
}
