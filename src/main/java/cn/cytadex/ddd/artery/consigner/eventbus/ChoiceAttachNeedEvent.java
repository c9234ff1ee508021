/*
 * Carries one attachNeed string to subscribers; setAttachNeed can replace it after construction,
 * so readers get the last value set.
 */
package cn.cytadex.ddd.artery.consigner.eventbus;

public class ChoiceAttachNeedEvent extends PostEvent {
    private String attachNeed;

    public ChoiceAttachNeedEvent(String attachNeed) {
        this.attachNeed = attachNeed;
    }

    public String getAttachNeed() {
        return attachNeed;
    }

    public void setAttachNeed(String attachNeed) {
        this.attachNeed = attachNeed;
    }
}
