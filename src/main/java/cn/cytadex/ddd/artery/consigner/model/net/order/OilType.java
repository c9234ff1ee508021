/*
 * Carries an id, a cargoOwnerId and two fee values, all kept as strings with no parsing or checks,
 * so any numeric handling is left to the reader. RateListResult holds a list of these as its data.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.Bean;

public class OilType extends Bean {
    private String id;
    private String cargoOwnerId;
    /**
     * Stored as text, so a fee that was never set stays null rather than becoming zero.
     */
    private String ruleFee;
    private String oilFee;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCargoOwnerId() {
        return cargoOwnerId;
    }

    public void setCargoOwnerId(String cargoOwnerId) {
        this.cargoOwnerId = cargoOwnerId;
    }

    public String getRuleFee() {
        return ruleFee;
    }

    public void setRuleFee(String ruleFee) {
        this.ruleFee = ruleFee;
    }

    public String getOilFee() {
        return oilFee;
    }

    public void setOilFee(String oilFee) {
        this.oilFee = oilFee;
    }

    @Override
    public String toString() {
        return "OilType{" +
                "id='" + id + '\'' +
                ", cargoOwnerId='" + cargoOwnerId + '\'' +
                ", ruleFee='" + ruleFee + '\'' +
                ", oilFee='" + oilFee + '\'' +
                '}';
    }
}
