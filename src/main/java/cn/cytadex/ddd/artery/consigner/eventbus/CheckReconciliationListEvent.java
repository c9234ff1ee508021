package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * 选择对账列表页
 */

public class CheckReconciliationListEvent {
}
