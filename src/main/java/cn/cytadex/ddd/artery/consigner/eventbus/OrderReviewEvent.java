/*
 * A deprecated PostEvent subclass with no fields; only its type is meaningful.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * 用于更新订单列表项
 */
@Deprecated
public class OrderReviewEvent extends PostEvent {

    public OrderReviewEvent() {
    }

}
