/*
 * Carries a list of ShipperManager entries as the data payload of a Result.
 */
package cn.cytadex.ddd.artery.consigner.model.net.user;

import cn.cytadex.ddd.artery.consigner.model.net.Result;
import cn.cytadex.ddd.artery.consigner.model.net.common.ShipperManager;

import java.util.ArrayList;

public class MarketOperatorResult extends Result {

    /**
     * The list reference is stored and returned as given, and is null until set.
     */
    private ArrayList<ShipperManager> data;

    public ArrayList<ShipperManager> getData() {
        return data;
    }

    public void setData(ArrayList<ShipperManager> data) {
        this.data = data;
    }
}
