/*
 * Holds a transport plan as five text fields set one by one, with no checks, defaults or links
 * between them.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * A transport plan.
 */
public class TransportPlan extends Bean {

    private String createTime;
    /**
     * Freight kept as text; callers must parse it before any sums.
     */
    private String expectFreight;
    /**
     * A count kept as text; nothing here checks that it is a number or that it fits goodsUnit.
     */
    private String goodsNumber;
    private String goodsUnit;
    /**
     * User has a field of the same name; the two are not linked here.
     */
    private String orderPicType;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpectFreight() {
        return expectFreight;
    }

    public void setExpectFreight(String expectFreight) {
        this.expectFreight = expectFreight;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getOrderPicType() {
        return orderPicType;
    }

    public void setOrderPicType(String orderPicType) {
        this.orderPicType = orderPicType;
    }
}
