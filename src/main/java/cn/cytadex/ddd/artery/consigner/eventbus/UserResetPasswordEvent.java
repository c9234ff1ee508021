/*
 * Subclasses the EventBus class itself rather than PostEvent, and adds no members.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

import de.greenrobot.event.EventBus;

public class UserResetPasswordEvent extends EventBus {
}
