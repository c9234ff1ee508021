package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * One step of an order's time line: when it happened and where.
 */
public class TimeLine extends Bean {

    private String acceptTime;
    private String acceptStation;

    /**
     * There are no setters, so both values are fixed here and change only by building a new step.
     */
    public TimeLine(String acceptTime, String acceptStation) {
        this.acceptTime = acceptTime;
        this.acceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getAcceptStation() {
        return acceptStation;
    }
}
