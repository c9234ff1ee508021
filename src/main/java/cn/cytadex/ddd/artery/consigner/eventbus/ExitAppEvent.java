/*
 * An empty marker type whose class alone is the message; it does not extend PostEvent.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

public class ExitAppEvent {
    public ExitAppEvent() {
    }
}
