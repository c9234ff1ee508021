/*
 * Carries a list of AddressCommonUse entries in data alongside Result. The list is stored and
 * returned as the same reference, so changes made through getData show up in this object.
 */
package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

import java.util.ArrayList;

public class AddressCommonUseResult extends Result {

    private ArrayList<AddressCommonUse> data;

    public ArrayList<AddressCommonUse> getData() {
        return data;
    }

    public void setData(ArrayList<AddressCommonUse> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AddressCommonUseResult{" +
                "data=" + data +
                '}';
    }
}
