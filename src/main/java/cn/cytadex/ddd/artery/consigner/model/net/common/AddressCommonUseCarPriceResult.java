/*
 * Pairs a Result with one AddressCommonUseCarPrice payload in data. toString shows only data,
 * through its own toString or as null, and leaves out inherited Result fields.
 */
package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

public class AddressCommonUseCarPriceResult extends Result {

    private AddressCommonUseCarPrice data;

    public AddressCommonUseCarPrice getData() {
        return data;
    }

    public void setData(AddressCommonUseCarPrice data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AddressCommonUseCarPriceResult{" +
                "data=" + data +
                '}';
    }
}
