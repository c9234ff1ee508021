/*
 * Holds, as strings, a vehicle's id, name and plate, its driver's account and two statuses, its
 * type and length each as a text and an id, and the driver's bank name, code, card and cardholder.
 * Setters store values unchecked, and getters return them as last set.
 */
package cn.cytadex.ddd.artery.consigner.model.net.driver;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * A familiar vehicle with its driver and the driver's bank card.
 */
public class VehicleListBean extends Bean {

    private String vehicleId;
    private String name;
    private String plateNumber;
    private String driverAccount;
    /**
     * driverStatus and workStatus are strings, so tests against status codes must use equals, not
     * ==, because == compares references.
     */
    private String driverStatus;
    private String workStatus;
    /**
     * Order has vehicleTypeId, vehicleLengthId and vehicleLength with the same names and String
     * type, so these values can be copied into an order directly.
     */
    private String vehicleType;
    private String vehicleTypeId;
    private String vehicleLength;
    private String vehicleLengthId;
    /**
     * The four bank fields share names and String types with Order's bankName, bankCode, bankCard
     * and cardholder, so they can be copied to an order field for field.
     */
    private String bankName;
    private String bankCode;
    private String bankCard;
    private String cardholder;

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

    public String getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public String getVehicleLengthId() {
        return vehicleLengthId;
    }

    public void setVehicleLengthId(String vehicleLengthId) {
        this.vehicleLengthId = vehicleLengthId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }
}
