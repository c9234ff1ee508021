/*
 * Wraps a list of UnitBean entries as the data of a Result. It has no toString override of its
 * own, so it uses whatever it inherits.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

import java.util.ArrayList;

public class UnitResult extends Result {
    private ArrayList<UnitBean> data;

    public ArrayList<UnitBean> getData() {
        return data;
    }

    public void setData(ArrayList<UnitBean> data) {
        this.data = data;
    }
}
