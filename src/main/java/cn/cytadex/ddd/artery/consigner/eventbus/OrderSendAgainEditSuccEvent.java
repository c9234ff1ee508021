package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * 重发订单编辑成功刷新我的订单
 */

public class OrderSendAgainEditSuccEvent extends PostEvent {
}
