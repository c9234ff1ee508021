package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * 还款后刷新账单列表
 */

public class BillRepaymentEvent extends PostEvent {
}
