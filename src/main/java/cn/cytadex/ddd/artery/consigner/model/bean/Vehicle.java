/*
 * Holds one vehicle model record: identity and name, a type value, status, load, width and length,
 * a picture path, starting and waiting-time pricing figures, an identifying label and a creation
 * time. Every field is a String passed through plain getters and setters, so numbers and times
 * arrive as text and are neither parsed nor validated here. toString joins all fifteen fields in
 * declaration order, each in single quotes.
 */
package cn.cytadex.ddd.artery.consigner.model.bean;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * The block below pairs each key with an example value; the numbers shown there, such as 9.6 or
 * 450, are stored as text.
 */
public class Vehicle extends Bean{

    /**
     * id : b38caecf078d44e69ac9e1e6a40d0c42
     * name : 小挂车
     * type : 10ea46267ca64e45a573f951e85c7583
     * status : 1
     * vehicleLoad : 9.6
     * vehicleWidth : 2.3
     * vehicleLength : 6.8
     * vehiclePic : /storage/ glideFile/750370e5bdee480db558338e9facddf3
     * startingPrice : 450
     * startingKilometers : 120
     * freeWaitingTime : 30
     * goBeyondStarting : 10
     * goBeyondFreeWaitingTime : 15
     * modelsIdentification : 六点八米小挂车
     * createTime : 2016-12-22 10:23:24
     */

    private String id;
    private String name;
    private String type;
    /**
     * status is text even though the sample shows 1, so compare it with "1" rather than with an
     * int.
     */
    private String status;
    /**
     * Load, width and length need parsing before use: Double.parseDouble("9.6") gives 9.6, while a
     * null value throws NullPointerException and an empty one throws NumberFormatException.
     */
    private String vehicleLoad;
    private String vehicleWidth;
    private String vehicleLength;
    /**
     * Kept as the raw path string; nothing here resolves or checks it.
     */
    private String vehiclePic;
    /**
     * The five pricing fields from startingPrice to goBeyondFreeWaitingTime carry no unit or
     * formula here, so any fare built from them is computed by callers after parsing each value.
     */
    private String startingPrice;
    private String startingKilometers;
    private String freeWaitingTime;
    private String goBeyondStarting;
    private String goBeyondFreeWaitingTime;
    private String modelsIdentification;
    /**
     * createTime is a formatted date-time string. Parse it with a matching pattern such as
     * yyyy-MM-dd HH:mm:ss before comparing times, since text order only matches time order while
     * the format stays fixed.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVehicleLoad() {
        return vehicleLoad;
    }

    public void setVehicleLoad(String vehicleLoad) {
        this.vehicleLoad = vehicleLoad;
    }

    public String getVehicleWidth() {
        return vehicleWidth;
    }

    public void setVehicleWidth(String vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public String getVehiclePic() {
        return vehiclePic;
    }

    public void setVehiclePic(String vehiclePic) {
        this.vehiclePic = vehiclePic;
    }

    public String getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(String startingPrice) {
        this.startingPrice = startingPrice;
    }

    public String getStartingKilometers() {
        return startingKilometers;
    }

    public void setStartingKilometers(String startingKilometers) {
        this.startingKilometers = startingKilometers;
    }

    public String getFreeWaitingTime() {
        return freeWaitingTime;
    }

    public void setFreeWaitingTime(String freeWaitingTime) {
        this.freeWaitingTime = freeWaitingTime;
    }

    public String getGoBeyondStarting() {
        return goBeyondStarting;
    }

    public void setGoBeyondStarting(String goBeyondStarting) {
        this.goBeyondStarting = goBeyondStarting;
    }

    public String getGoBeyondFreeWaitingTime() {
        return goBeyondFreeWaitingTime;
    }

    public void setGoBeyondFreeWaitingTime(String goBeyondFreeWaitingTime) {
        this.goBeyondFreeWaitingTime = goBeyondFreeWaitingTime;
    }

    public String getModelsIdentification() {
        return modelsIdentification;
    }

    public void setModelsIdentification(String modelsIdentification) {
        this.modelsIdentification = modelsIdentification;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "Vehicle{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", vehicleLoad='" + vehicleLoad + '\'' +
                ", vehicleWidth='" + vehicleWidth + '\'' +
                ", vehicleLength='" + vehicleLength + '\'' +
                ", vehiclePic='" + vehiclePic + '\'' +
                ", startingPrice='" + startingPrice + '\'' +
                ", startingKilometers='" + startingKilometers + '\'' +
                ", freeWaitingTime='" + freeWaitingTime + '\'' +
                ", goBeyondStarting='" + goBeyondStarting + '\'' +
                ", goBeyondFreeWaitingTime='" + goBeyondFreeWaitingTime + '\'' +
                ", modelsIdentification='" + modelsIdentification + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
