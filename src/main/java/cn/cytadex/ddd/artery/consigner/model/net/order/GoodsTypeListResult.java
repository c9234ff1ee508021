/*
 * Wraps a list of GoodsType entries as the data of a Result response. The list is null until
 * setData is called, and toString prints it.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

import java.util.ArrayList;

public class GoodsTypeListResult extends Result {
    private ArrayList<GoodsType> data;

    public ArrayList<GoodsType> getData() {
        return data;
    }

    public void setData(ArrayList<GoodsType> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GoodsTypeListResult{" +
                "data=" + data +
                '}';
    }
}
