/*
 * An empty type that does not extend PostEvent; its class alone is the signal.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

public class RefreshReconciliationListEvent {
}
