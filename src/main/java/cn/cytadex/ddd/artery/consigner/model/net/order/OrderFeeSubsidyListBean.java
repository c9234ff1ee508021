/*
 * Holds one named subsidy line of an order fee; the getters and setters only store values, so
 * reading subsidyType and subsidyFee is left to callers.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * One subsidy of an order fee: subsidyType 0 adds subsidyFee (in cents), 1 takes it off.
 */
public class OrderFeeSubsidyListBean extends Bean {

    private String name;
    private int subsidyType;
    /**
     * Kept as text, so callers must parse it before adding or taking it off; a null or non-number
     * value is not checked here.
     */
    private String subsidyFee;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSubsidyType() {
        return subsidyType;
    }

    public void setSubsidyType(int subsidyType) {
        this.subsidyType = subsidyType;
    }

    public String getSubsidyFee() {
        return subsidyFee;
    }

    public void setSubsidyFee(String subsidyFee) {
        this.subsidyFee = subsidyFee;
    }
}
