package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * 选择支付方式
 */

public class OrderPayChoiceEvent extends PostEvent {
}
