/*
 * Describes one driver and vehicle entry from a driver search. It covers who the driver is, the
 * plate, the vehicle type and length, a work status, order counts, whether the vehicle matches,
 * and the driver's bank details. All state sits in private fields reached through getters and
 * setters, and nothing is computed or validated. The int and boolean fields fall back to the Java
 * defaults 0 and false whenever they are never set.
 */
package cn.cytadex.ddd.artery.consigner.model.bean;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * The block below shows sample keys and values, some of them blank; driverPhone, name and the four
 * bank fields are not listed there.
 */
public class SearchDriver extends Bean{

    /**
     * plateNumber : jing-ABC123
     * driverId :
     * vehicleTypeId :
     * vehicleLengthId :
     * vehicleWorkStatus : 1
     * vehicleType : 平板
     * vehicleLength : 17米
     * userOrderCount : 3
     * totleOrderCount : 834
     * vehicleMatching : true
     * vehicleId :
     */

    private String driverPhone;
    private String name;
    private String plateNumber;
    /**
     * driverId, vehicleTypeId and vehicleLengthId are strings and may be empty, as in the sample,
     * so check for empty text as well as null.
     */
    private String driverId;
    private String vehicleTypeId;
    private String vehicleLengthId;
    /**
     * A primitive int, so a missing status reads as 0 rather than null; the sample value is 1.
     */
    private int vehicleWorkStatus;
    private String vehicleType;
    private String vehicleLength;
    /**
     * userOrderCount and totleOrderCount are separate counters stored as given, e.g. 3 and 834 in
     * the sample; no relation between them is enforced.
     */
    private int userOrderCount;
    private int totleOrderCount;
    /**
     * Defaults to false when never set, which reads the same as an explicit no-match.
     */
    private boolean vehicleMatching;
    /**
     * Unlike driverId this id is an int, so an unset value reads as 0.
     */
    private int vehicleId;

    /**
     * The four bank fields are plain text with no format checks and travel with the rest of the
     * entry.
     */
    private String bankName;
    private String bankCode;
    private String bankCard;
    private String cardholder;

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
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

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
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

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public int getVehicleWorkStatus() {
        return vehicleWorkStatus;
    }

    public void setVehicleWorkStatus(int vehicleWorkStatus) {
        this.vehicleWorkStatus = vehicleWorkStatus;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public int getUserOrderCount() {
        return userOrderCount;
    }

    public void setUserOrderCount(int userOrderCount) {
        this.userOrderCount = userOrderCount;
    }

    public int getTotleOrderCount() {
        return totleOrderCount;
    }

    public void setTotleOrderCount(int totleOrderCount) {
        this.totleOrderCount = totleOrderCount;
    }

    public boolean isVehicleMatching() {
        return vehicleMatching;
    }

    public void setVehicleMatching(boolean vehicleMatching) {
        this.vehicleMatching = vehicleMatching;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Builds the text from the driver and vehicle fields only and leaves out the four bank fields.
     * Ids and vehicleLength are printed without quotes, so an empty driverId shows as
     * "driverId=,".
     */
    @Override
    public String toString() {
        return "SearchDriver{" +
                "driverPhone='" + driverPhone + '\'' +
                ", name='" + name + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", driverId=" + driverId +
                ", vehicleTypeId=" + vehicleTypeId +
                ", vehicleLengthId=" + vehicleLengthId +
                ", vehicleWorkStatus=" + vehicleWorkStatus +
                ", vehicleType='" + vehicleType + '\'' +
                ", vehicleLength=" + vehicleLength +
                ", userOrderCount=" + userOrderCount +
                ", totleOrderCount=" + totleOrderCount +
                ", vehicleMatching=" + vehicleMatching +
                ", vehicleId=" + vehicleId +
                '}';
    }
}
