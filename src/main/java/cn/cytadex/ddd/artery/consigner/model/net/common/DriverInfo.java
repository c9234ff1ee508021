/*
 * Holds a driver's profile as twenty String fields: identity and account, city and status, order
 * and review counters, truck and plate, license numbers, document photos and a level. Every getter
 * returns its field as stored, and every setter replaces it without checks, so null or empty
 * values pass straight through. Counters are text, so callers must parse them before any
 * arithmetic. toString prints every field.
 */
package cn.cytadex.ddd.artery.consigner.model.net.common;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * No constructor is declared, so each field starts null and changes only through its setter.
 */
public class DriverInfo extends Bean {
    private String id;
    private String name;
    private String avatar;
    /**
     * Spelled with an underscore unlike the other fields; getUser_account and setUser_account
     * carry the same spelling, so renaming the field means renaming both.
     */
    private String user_account;
    private String cityId;
    private String driverStatus;
    /**
     * This count and the next two are Strings: a count of 12 arrives as the text 12 and must go
     * through Integer.parseInt before comparing or summing, and non-numeric text would make that
     * parse throw NumberFormatException.
     */
    private String historyOrderCount;
    /**
     * The accessors repeat this exact spelling, so renaming the field changes
     * getOrderfSuccessCount and setOrderfSuccessCount as well.
     */
    private String orderfSuccessCount;
    private String reviewCount;
    /**
     * The type id and truckName are stored separately, and nothing here keeps them consistent;
     * setting one leaves the other as it was.
     */
    private String truckTypeId;
    private String truckName;
    private String licensePlateNumber;
    private String driverNumber;
    private String drivingLicenseNumber;

    /**
     * 登记证
     */
    private String registrationPic;
    /**
     * 身份证照片
     */
    private String cardPic;
    /**
     * 车照片
     */
    private String platePic;
    /**
     * 行驶证
     */
    private String drivingLicense;

    /**
     * 司机等级
     */
    private String level;

    /**
     * Set independently of cardPic; nothing links the two values, and toString prints this field
     * first.
     */
    private String card;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public String getHistoryOrderCount() {
        return historyOrderCount;
    }

    public void setHistoryOrderCount(String historyOrderCount) {
        this.historyOrderCount = historyOrderCount;
    }

    public String getOrderfSuccessCount() {
        return orderfSuccessCount;
    }

    public void setOrderfSuccessCount(String orderfSuccessCount) {
        this.orderfSuccessCount = orderfSuccessCount;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public void setTruckTypeId(String truckTypeId) {
        this.truckTypeId = truckTypeId;
    }

    public String getTruckName() {
        return truckName;
    }

    public void setTruckName(String truckName) {
        this.truckName = truckName;
    }

    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public String getDrivingLicenseNumber() {
        return drivingLicenseNumber;
    }

    public void setDrivingLicenseNumber(String drivingLicenseNumber) {
        this.drivingLicenseNumber = drivingLicenseNumber;
    }

    public String getRegistrationPic() {
        return registrationPic;
    }

    public void setRegistrationPic(String registrationPic) {
        this.registrationPic = registrationPic;
    }

    public String getCardPic() {
        return cardPic;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    public String getPlatePic() {
        return platePic;
    }

    public void setPlatePic(String platePic) {
        this.platePic = platePic;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    /**
     * Returned as stored text; no range or ordering of levels is enforced here.
     */
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    @Override
    public String toString() {
        // Prints all twenty fields, card first and then the rest in declaration order. Null fields
        // appear as null in quotes, such as name='null', and the photo fields print their stored
        // strings, not image data.
        return "DriverInfo{" +
                "card='" + card + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", user_account='" + user_account + '\'' +
                ", cityId='" + cityId + '\'' +
                ", driverStatus='" + driverStatus + '\'' +
                ", historyOrderCount='" + historyOrderCount + '\'' +
                ", orderfSuccessCount='" + orderfSuccessCount + '\'' +
                ", reviewCount='" + reviewCount + '\'' +
                ", truckTypeId='" + truckTypeId + '\'' +
                ", truckName='" + truckName + '\'' +
                ", licensePlateNumber='" + licensePlateNumber + '\'' +
                ", driverNumber='" + driverNumber + '\'' +
                ", drivingLicenseNumber='" + drivingLicenseNumber + '\'' +
                ", registrationPic='" + registrationPic + '\'' +
                ", cardPic='" + cardPic + '\'' +
                ", platePic='" + platePic + '\'' +
                ", drivingLicense='" + drivingLicense + '\'' +
                ", level='" + level + '\'' +
                '}';
    }




}
