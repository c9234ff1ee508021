package cn.cytadex.ddd.artery.consigner.eventbus;

import cn.cytadex.ddd.artery.consigner.model.ShipAddress;

/**
 * Carries the chosen shipping address. The setter allows replacing it, so a subscriber sees
 * whatever was last set.
 */
public class ChoiceShipAddressEvent extends PostEvent {
    private ShipAddress shipAddress;

    public ChoiceShipAddressEvent(ShipAddress shipAddress) {
        this.shipAddress = shipAddress;
    }

    public ShipAddress getShipAddress() {
        return shipAddress;
    }

    public void setShipAddress(ShipAddress shipAddress) {
        this.shipAddress = shipAddress;
    }
}
