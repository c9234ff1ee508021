/*
 * Adds one SearchVehicleDataResult payload to the inherited Result fields, through a plain getter
 * and setter that do no checks.
 */
package cn.cytadex.ddd.artery.consigner.model.net.driver;

import cn.cytadex.ddd.artery.consigner.model.net.Result;

public class SearchVehicleResult extends Result {
    private SearchVehicleDataResult data;

    public SearchVehicleDataResult getData() {
        return data;
    }

    public void setData(SearchVehicleDataResult data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints only the payload, using its own toString, and a null payload prints as "null".
        return "SearchVehicleResult{" +
                "data=" + data +
                '}';
    }
}
