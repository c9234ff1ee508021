package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * 新增开票单通知
 */

public class InvoiceOrderChoiceEvent extends PostEvent {
}
