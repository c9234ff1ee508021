/*
 * Carries one PushMessage reference to subscribers. It is assigned only in the constructor and
 * exposed through a getter with no setter.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

import cn.cytadex.ddd.artery.consigner.model.push.PushMessage;

public class PushMessageEvent extends PostEvent {
    private PushMessage mPushMessage;

    public PushMessageEvent(PushMessage pushMessage) {
        mPushMessage = pushMessage;
    }

    public PushMessage getPushMessage() {
        return mPushMessage;
    }
}
