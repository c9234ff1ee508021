/*
 * Holds one search hit's vehicle id, name, plate number and driver account as strings.
 */
package cn.cytadex.ddd.artery.consigner.model.net.driver;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * A vehicle found by a search.
 */
public class SearchVehicleBean extends Bean {

    /**
     * These have the same names and String types as the first four fields of VehicleListBean, so a
     * search hit can be copied into that class field for field, leaving its other fields null.
     */
    private String vehicleId;
    private String name;
    private String plateNumber;
    private String driverAccount;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getDriverAccount() {
        return driverAccount;
    }

    public void setDriverAccount(String driverAccount) {
        this.driverAccount = driverAccount;
    }
}
