/*
 * Bundles four order-search criteria as plain strings: sender phone, receiver phone, plate number
 * and electronic code. Every field has a getter and a setter. Nothing here validates format or
 * treats null differently from empty, so the reader of the event decides how blank criteria affect
 * filtering.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * 订单列表高级搜索
 */

public class OrderSearchEvent extends PostEvent {

    /**
     * 订单发货人电话
     */
    private String senderPhone;
    /**
     * 订单收货人电话
     */
    private String recevicePhone;
    /**
     * 订单车牌号
     */
    private String plateNum;
    /**
     * 电子凭证号
     */
    private String electronicCode;

    /**
     * All four parameters are Strings, so the order matters. Passing receiver before sender, for
     * example, still compiles, and the phones end up swapped without warning.
     */
    public OrderSearchEvent(String senderPhone, String recevicePhone, String plateNum, String electronicCode) {
        this.senderPhone = senderPhone;
        this.recevicePhone = recevicePhone;
        this.plateNum = plateNum;
        this.electronicCode = electronicCode;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    /**
     * The setters let one event object be reused or adjusted after construction, and subscribers
     * see whatever values are current when they read it.
     */
    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getRecevicePhone() {
        return recevicePhone;
    }

    public void setRecevicePhone(String recevicePhone) {
        this.recevicePhone = recevicePhone;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getElectronicCode() {
        return electronicCode;
    }

    public void setElectronicCode(String electronicCode) {
        this.electronicCode = electronicCode;
    }
}
