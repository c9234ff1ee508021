/*
 * A stateless parent type whose subclasses add their own payload fields or none at all.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

/**
 * EventBus 事件的基类
 */

public class PostEvent {

    public PostEvent() {
    }
}
