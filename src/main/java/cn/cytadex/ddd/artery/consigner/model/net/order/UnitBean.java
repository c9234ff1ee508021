/*
 * Describes one goods unit by number id, text id, name, digit rule and decimal flag, each stored
 * as given.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * A goods unit: how many digits it takes and whether decimals are allowed.
 */
public class UnitBean extends Bean {

    /**
     * Numeric id, separate from the text unitId; both are kept and neither is derived from the
     * other.
     */
    private int id;
    private String unitId;
    private String name;
    /**
     * Digit limit as text, so it must be parsed before use.
     */
    private String digit;
    /**
     * A boolean field defaults to false, so a unit whose flag was never set allows no decimals.
     */
    private boolean decimalEnabled;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDigit() {
        return digit;
    }

    public void setDigit(String digit) {
        this.digit = digit;
    }

    public boolean isDecimalEnabled() {
        return decimalEnabled;
    }

    public void setDecimalEnabled(boolean decimalEnabled) {
        this.decimalEnabled = decimalEnabled;
    }
}
