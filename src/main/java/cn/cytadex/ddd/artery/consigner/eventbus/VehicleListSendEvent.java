/*
 * Holds the same orderType and VehicleListBean pair as VehicleListEvent but is a separate class.
 * It is neither Serializable nor a PostEvent, so subscribers register for it on their own.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

import cn.cytadex.ddd.artery.consigner.model.net.driver.VehicleListBean;

public class VehicleListSendEvent {

    private String orderType;
    private VehicleListBean driver;

    /**
     * orderType comes first and the bean second. The bean is stored in the field named driver, and
     * getDriver returns it.
     */
    public VehicleListSendEvent(String orderType, VehicleListBean driver) {
        this.orderType = orderType;
        this.driver = driver;
    }

    public VehicleListBean getDriver() {
        return driver;
    }

    public void setDriver(VehicleListBean driver) {
        this.driver = driver;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
