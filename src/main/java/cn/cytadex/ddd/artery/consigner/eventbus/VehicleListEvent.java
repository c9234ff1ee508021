/*
 * Pairs an orderType string with a VehicleListBean held in a field named driver. Both can be
 * replaced through setters, and the class does not extend PostEvent.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

import cn.cytadex.ddd.artery.consigner.model.net.driver.VehicleListBean;

import java.io.Serializable;

/**
 * Serializable only works if the carried VehicleListBean is serializable too. If a
 * non-serializable bean is present, writing the event throws NotSerializableException at runtime.
 */
public class VehicleListEvent implements Serializable{

    private String orderType;
    private VehicleListBean driver;

    public VehicleListEvent(String orderType, VehicleListBean driver) {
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
