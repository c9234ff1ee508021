package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * 我的订单Fragment在收到Push信息后，根据情况进行刷新操作
 */

public class PushMessageOrderRefreshEvent extends PostEvent {
}
