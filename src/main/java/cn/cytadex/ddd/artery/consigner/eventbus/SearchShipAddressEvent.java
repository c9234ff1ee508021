/*
 * Carries a ShipAddress. It has the same shape as ChoiceShipAddressEvent but is a distinct type,
 * so subscribers to one are not handed the other.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

import cn.cytadex.ddd.artery.consigner.model.ShipAddress;

public class SearchShipAddressEvent extends PostEvent {
    private ShipAddress shipAddress;

    public SearchShipAddressEvent(ShipAddress shipAddress) {
        this.shipAddress = shipAddress;
    }

    public ShipAddress getShipAddress() {
        return shipAddress;
    }

    /**
     * The setter replaces the carried address; subscribers read whichever value is current.
     */
    public void setShipAddress(ShipAddress shipAddress) {
        this.shipAddress = shipAddress;
    }
}
