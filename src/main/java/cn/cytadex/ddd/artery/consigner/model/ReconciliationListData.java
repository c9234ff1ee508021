/*
 * Holds a list of Reconciliation records on top of the fields of ResultData. The list is null
 * until set and is shared by reference, not copied.
 */
package cn.cytadex.ddd.artery.consigner.model;

import cn.cytadex.ddd.artery.consigner.model.net.ResultData;

import java.util.ArrayList;

public class ReconciliationListData extends ResultData {

    private ArrayList<Reconciliation> list;

    public ArrayList<Reconciliation> getList() {
        return list;
    }

    public void setList(ArrayList<Reconciliation> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ReconciliationListData{" +
                "list=" + list +
                '}';
    }
}
