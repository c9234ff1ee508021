/*
 * A PostEvent subtype with no fields; only its type carries meaning.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

public class HomeEvent extends PostEvent {
    public HomeEvent() {
    }

}
