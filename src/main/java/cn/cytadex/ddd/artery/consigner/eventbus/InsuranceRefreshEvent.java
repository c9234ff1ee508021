/*
 * A stateless PostEvent subclass; subscribers react to the type alone.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

public class InsuranceRefreshEvent extends PostEvent {
    public InsuranceRefreshEvent() {
    }
}
