/*
 * Carries a GoodsInfo reference to subscribers, and setGoodsInfo can swap it after the event is
 * built.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

import cn.cytadex.ddd.artery.consigner.model.net.order.GoodsInfo;

public class ChoiceGoodsInfoEvent extends PostEvent {

    private GoodsInfo mGoodsInfo;

    public ChoiceGoodsInfoEvent(GoodsInfo goodsInfo) {
        this.mGoodsInfo = goodsInfo;
    }

    public GoodsInfo getGoodsInfo() {
        return mGoodsInfo;
    }

    public void setGoodsInfo(GoodsInfo mGoodsInfo) {
        // The parameter shadows the field, so the this. prefix is what makes this assignment take
        // effect.
        this.mGoodsInfo = mGoodsInfo;
    }
}
