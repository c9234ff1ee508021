/*
 * Pairs a vehicle length entry's own id with a vehicleLengthId and its display text, all as
 * strings set and read through plain accessors. The last two names match fields on SearchDriver,
 * and toString prints all three quoted.
 */
package cn.cytadex.ddd.artery.consigner.model.bean;

import cn.cytadex.ddd.artery.consigner.model.Bean;

public class VehicleLength extends Bean{

    private String id;
    /**
     * Kept apart from id, so the two values may differ.
     */
    private String vehicleLengthId;
    private String vehicleLength;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicleLengthId() {
        return vehicleLengthId;
    }

    public void setVehicleLengthId(String vehicleLengthId) {
        this.vehicleLengthId = vehicleLengthId;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    @Override
    public String toString() {
        return "VehicleLength{" +
                "id='" + id + '\'' +
                ", vehicleLengthId='" + vehicleLengthId + '\'' +
                ", vehicleLength='" + vehicleLength + '\'' +
                '}';
    }
}
