package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * 提交出款申请后通知
 */

public class LoanPayChoiceEvent extends PostEvent {
}
