/*
 * Holds a goods type's int id and name. Order stores goodsTypeId as a String, so id 3 goes into an
 * order as "3" through String.valueOf.
 */
package cn.cytadex.ddd.artery.consigner.model.net.order;

import cn.cytadex.ddd.artery.consigner.model.Bean;

/**
 * A goods type.
 */
public class GoodsType extends Bean {

    private int id;
    private String goodsTypeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }
}
