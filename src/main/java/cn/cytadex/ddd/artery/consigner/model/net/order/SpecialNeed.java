/*
 * Holds a driver message, special-needs text and a collection fee, all as strings, and extends
 * Bean. The fee getter substitutes "0" when the stored fee is null or empty, so anyone reading it
 * through the getter gets a non-empty value.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import android.text.TextUtils;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * 特殊需求信息
 */

public class SpecialNeed extends Bean {
    private String driverMessage;
    private String specialNeeds;
    private String collectionFee;

    public String getDriverMessage() {
        return driverMessage;
    }

    public void setDriverMessage(String driverMessage) {
        this.driverMessage = driverMessage;
    }

    public String getSpecialNeeds() {
        return specialNeeds;
    }

    public void setSpecialNeeds(String specialNeeds) {
        this.specialNeeds = specialNeeds;
    }

    public String getCollectionFee() {
        // The substitution writes back to the field. After one getCollectionFee call, toString
        // shows collectionFee='0' instead of 'null'.
        if (TextUtils.isEmpty(collectionFee)) {
            collectionFee = "0";
        }
        return collectionFee;
    }

    public void setCollectionFee(String collectionFee) {
        this.collectionFee = collectionFee;
    }

    @Override
    public String toString() {
        return "SpecialNeed{" +
                "driverMessage='" + driverMessage + '\'' +
                ", specialNeeds='" + specialNeeds + '\'' +
                ", collectionFee='" + collectionFee + '\'' +
                '}';
    }
}
